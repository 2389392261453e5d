/*
 * Completion callback: onSuccess carries no data, and onFail receives an Error.
 */
package all.universal.tv.remote.control.cast.callbacks;

public interface ResultCallback {
    void onSuccess();

    void onFail(Error error);
}
