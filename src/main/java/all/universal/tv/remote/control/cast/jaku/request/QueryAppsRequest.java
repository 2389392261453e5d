/*
 * Describes a GET request to the /query/apps path on the device at the given IP address, with the
 * address stored by the base class.
 */
package all.universal.tv.remote.control.cast.jaku.request;

import all.universal.tv.remote.control.cast.jaku.core.JakuRequestData;

public class QueryAppsRequest extends JakuRequestData {
    public QueryAppsRequest(String mIp) {
        super(mIp);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getPath() {
        return "/query/apps";
    }
}
