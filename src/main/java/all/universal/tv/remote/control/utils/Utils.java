package all.universal.tv.remote.control.utils;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.adUtils.UniversalTvRemoteConstants;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

public class Utils {

    public static final String PRIVACY_POLICY = UniversalTvRemoteConstants.PRIVACY_POLICY;
    // No terms address exists among the app's constants; this sits beside the privacy policy page.
    public static final String TERM_OF_SERVICE = "https://privacy.example/terms";

    private static final String UNIQUE_ID_KEY = "unique_id";
    /**
     * One Random is shared by all callers of getRandomNumber.
     */
    private static final Random random = new Random();
    private static String uniqueId;

    /**
     * Returns the first non-loopback address of this device, IPv4 when useIPv4 is true and IPv6
     * otherwise (without the "%interface" zone suffix), or "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Any exception while listing interfaces or addresses ends the search with "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    if (host == null) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4) {
                        if (isIPv4) {
                            return host;
                        }
                    } else if (!isIPv4) {
                        // IPv6 text can end in a scope such as "%wlan0". "fe80::1%wlan0" comes
                        // back as "FE80::1".
                        int zone = host.indexOf('%');
                        return zone < 0 ? host.toUpperCase() : host.substring(0, zone).toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * A random id made once and kept in EPreferences, so the same id is reported on every launch.
     * Without an application context it lives only for this process.
     */
    public static synchronized String uniqueID() {
        if (uniqueId == null) {
            EPreferences preferences = MyApplication.context != null ? EPreferences.getInstance(MyApplication.context) : null;
            if (preferences != null) {
                uniqueId = preferences.getStr(UNIQUE_ID_KEY, null);
            }
            // A new UUID is made only when none is cached and none is stored.
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                if (preferences != null) {
                    preferences.setStr(UNIQUE_ID_KEY, uniqueId);
                }
            }
        }
        return uniqueId;
    }

    /**
     * Returns a random number between min and max, both included.
     */
    public static int getRandomNumber(int min, int max) {
        // For min 1 and max 6, nextInt(6) gives 0..5 and adding 1 gives 1..6. When max equals min
        // the result is min. When max is below min the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return random.nextInt(max - min + 1) + min;
    }
}
