package all.universal.tv.remote.control.cast.jaku.core;

/**
 * Raw bytes of a successful reply; parsers decode them.
 */
public class Response {
    /**
     * Null until set; POSTRequest always sets it, to an empty array when the reply has no body.
     */
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
