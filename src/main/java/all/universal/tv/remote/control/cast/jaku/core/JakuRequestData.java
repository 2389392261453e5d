package all.universal.tv.remote.control.cast.jaku.core;

/**
 * Holds the device base URL; subclasses supply the method and path.
 */
public abstract class JakuRequestData implements RequestParameters {
    public String url;

    public JakuRequestData(String url) {
        this.url = url;
    }

    /**
     * Plain concatenation, with no separator added between url and path.
     */
    public String getEndpointUrl() {
        return this.url + getPath();
    }
}
