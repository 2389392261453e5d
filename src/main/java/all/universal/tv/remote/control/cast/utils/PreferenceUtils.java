package all.universal.tv.remote.control.cast.utils;

import all.universal.tv.remote.control.cast.jaku.model.Device;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

/**
 * Access to the device the app is connected to, in the shape the ECP (jaku) requests need.
 */
public abstract class PreferenceUtils {
    /** Port of the Roku External Control Protocol service. */
    public static final int ECP_PORT = 8060;

    /**
     * The device held by StreamingManager as a jaku Device whose host is its ECP base URL,
     * e.g. "http://<ip>:8060"; other fields are left unset. Returns null when no device is held
     * or it has no IP address.
     */
    public static Device getConnectedDevice(Context context) {
        // Read on every call with nothing cached here, so each call returns a new Device for the
        // current connection.
        ConnectableDevice connectableDevice = StreamingManager.getInstance(context).getDevice();
        if (connectableDevice == null) {
            return null;
        }
        String ip = connectableDevice.getIpAddress();
        if (ip == null || ip.isEmpty()) {
            return null;
        }
        // IPv6 literals need brackets inside a URL.
        String host = ip.contains(":") ? "[" + ip + "]" : ip;
        Device device = new Device();
        // The fixed ECP_PORT is used, not any port the device reports. No trailing slash is added,
        // because request paths such as "/keypress/Play" begin with one.
        device.setHost("http://" + host + ":" + ECP_PORT);
        return device;
    }
}
