/*
 * Describes a GET request to the /query/device-info path on the device at the given IP, differing
 * from the apps query only by path.
 */
package all.universal.tv.remote.control.cast.jaku.request;

import all.universal.tv.remote.control.cast.jaku.core.JakuRequestData;

public class QueryDeviceInfoRequest extends JakuRequestData {


    public QueryDeviceInfoRequest(String mIp) {
        super(mIp);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getPath() {
        return "/query/device-info";
    }
}
