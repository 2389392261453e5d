/*
 * Wraps one untyped parsed result; callers cast getResponseData() to the type their parser
 * produced, such as a Device.
 */
package all.universal.tv.remote.control.cast.jaku.core;

public class JakuResponse {
    public Object jakuResponseData;

    public JakuResponse(Object responseData) {
        this.jakuResponseData = responseData;
    }

    public Object getResponseData() {
        return this.jakuResponseData;
    }
}
