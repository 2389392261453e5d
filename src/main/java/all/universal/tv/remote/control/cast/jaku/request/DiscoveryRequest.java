/*
 * Describes a discovery request to the given IP address, using the method name DISCOVERY and an
 * empty path instead of a query path.
 */
package all.universal.tv.remote.control.cast.jaku.request;

import all.universal.tv.remote.control.cast.jaku.core.JakuRequestData;

public class DiscoveryRequest extends JakuRequestData {


    public DiscoveryRequest(String ipAddress) {
        super(ipAddress);
    }

    @Override
    public String getMethod() {
        return "DISCOVERY";
    }

    @Override
    public String getPath() {
        return "";
    }


}
