package all.universal.tv.remote.control.cast.utils;

/**
 * Kind of ECP request handed to RxRequestTask.
 */
public enum RokuRequestTypes {
    /**
     * RxRequestTask uses this only in its log messages; it does not change what is sent.
     */
    keypress
}
