/*
 * Static helpers that query a device at a base URL. Each pairs request data with a matching parser
 * inside a JakuRequest, sends it, and casts the parsed response data to a Device or a raw List.
 */
package all.universal.tv.remote.control.cast.jaku.api;

import all.universal.tv.remote.control.cast.jaku.core.JakuRequest;
import all.universal.tv.remote.control.cast.jaku.model.Device;
import all.universal.tv.remote.control.cast.jaku.parser.AppsParser;
import all.universal.tv.remote.control.cast.jaku.parser.DeviceParser;
import all.universal.tv.remote.control.cast.jaku.request.QueryAppsRequest;
import all.universal.tv.remote.control.cast.jaku.request.QueryDeviceInfoRequest;

import java.util.List;

public abstract class QueryRequests {

    public static final Device queryDeviceInfo(String deviceUrl) {
        return (Device) new JakuRequest(new QueryDeviceInfoRequest(deviceUrl), new DeviceParser()).send().getResponseData();
    }

    /**
     * The list is untyped; its elements are whatever AppsParser produces.
     */
    public static final List queryAppsRequest(String deviceUrl) {
        return (List) new JakuRequest(new QueryAppsRequest(deviceUrl), new AppsParser()).send().getResponseData();
    }
}
