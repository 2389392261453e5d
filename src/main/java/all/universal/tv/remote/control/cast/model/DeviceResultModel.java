/*
 * Holds one device result as a mutable record of IP address, hardware address, device label and
 * reachability flag. Each value is read and replaced through its own getter and setter.
 */
package all.universal.tv.remote.control.cast.model;

public class DeviceResultModel {
    private String IpAddr;


    private String HWAddr;


    private String Device;


    private boolean isReachable;

    /**
     * Stores the arguments as given, with no null or format checks, and setReachable can change
     * the flag later.
     */
    public DeviceResultModel(String ipAddr, String HWAddr, String device, boolean isReachable) {
        IpAddr = ipAddr;
        this.HWAddr = HWAddr;
        Device = device;
        this.isReachable = isReachable;
    }

    public String getIpAddr() {
        return IpAddr;
    }

    public void setIpAddr(String ipAddr) {
        IpAddr = ipAddr;
    }

    public String getHWAddr() {
        return HWAddr;
    }

    public void setHWAddr(String HWAddr) {
        this.HWAddr = HWAddr;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public boolean isReachable() {
        return isReachable;
    }

    public void setReachable(boolean reachable) {
        isReachable = reachable;
    }
}
