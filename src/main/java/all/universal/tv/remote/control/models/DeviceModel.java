/*
 * Plain record of a ConnectableDevice with its IP, name and series strings.
 */
package all.universal.tv.remote.control.models;

import com.connectsdk.device.ConnectableDevice;

public class DeviceModel {

    public ConnectableDevice connectableDevice;
    public String deviceIp;
    public String name;
    public String series;
}
