package all.universal.tv.remote.control.cast.jaku.core;

/**
 * Remote keys sent with ECP keypress; the value is the key name in the request path.
 */
public enum KeypressKeyValues {
    PLAY("Play"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown");

    /**
     * Used verbatim after /keypress/ in the request path, so spelling and case must match the ECP
     * key name exactly.
     */
    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
