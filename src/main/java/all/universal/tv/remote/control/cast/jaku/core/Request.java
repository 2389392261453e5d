package all.universal.tv.remote.control.cast.jaku.core;

/**
 * One HTTP call to a device. Subclasses pick the method; send returns null when the call fails.
 */
public abstract class Request {
    protected String url;
    protected byte[] body;

    public Request(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    /**
     * Returns null on failure instead of throwing, so callers must check the result.
     */
    public abstract Response send();
}
