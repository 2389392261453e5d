/*
 * Returns the response's data unchanged as the parse result, with no conversion or checks.
 */
package all.universal.tv.remote.control.cast.jaku.parser;

import all.universal.tv.remote.control.cast.jaku.core.Response;

public class DeviceDiscoveryParser extends JakuParser{
    @Override
    public Object parse(Response response) {
        return response.getData();
    }
}
