/*
 * Reports whether the device's currently active network, as returned by ConnectivityManager,
 * carries traffic over Wi-Fi.
 */
package all.universal.tv.remote.control.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network wifiNetwork = cm.getActiveNetwork();
        // With no active network, or no capabilities reported for it, the answer is false rather
        // than an exception.
        if (wifiNetwork == null)
            return false;

        NetworkCapabilities nc = cm.getNetworkCapabilities(wifiNetwork);
        if (nc == null)
            return false;

        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            return true;

        return false;
    }
}
