/*
 * Reads the connected device's host from saved preferences and returns an empty string if any
 * exception occurs, such as a null device.
 */
package all.universal.tv.remote.control.cast.utils;

import android.content.Context;

public abstract class CommandHelper {
    public static String getDeviceURL(Context mContext) {
        try {
            return PreferenceUtils.getConnectedDevice(mContext).getHost();
        } catch (Exception e) {
            return "";
        }
    }
}
