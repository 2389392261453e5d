package all.universal.tv.remote.control.utils;

import all.universal.tv.remote.control.MyApplication;

import com.connectsdk.device.ConnectableDevice;

/**
 * Classifies a device the same way StreamingManager does: by a lowercase substring of its
 * connected service names, and by manufacturer for Samsung. The no-argument checks read the device
 * StreamingManager holds.
 */
public class TVType {

    public static final String ROKU = "Roku";
    public static final String FIRE_TV = "FireTV";
    public static final String ANDROID_TV = "AndroidTV";
    public static final String NEW_ANDROID_TV = "AndroidTV2";
    public static final String LG = "LG";
    public static final String SAMSUNG = "Samsung";
    public static final String CHROMECAST = "Chromecast";
    public static final String VIZIO = "Vizio";
    public static final String SONY = "Sony";
    public static final String PHILIPS = "Philips";
    public static final String PANASONIC = "Panasonic";
    public static final String DLNA = "DLNA";
    public static final String UNKNOWN = "Unknown";

    /**
     * Never returns null; a null device or one without service names is UNKNOWN unless its
     * manufacturer is Samsung.
     */
    public static String getTVType(ConnectableDevice device) {
        if (device == null) {
            return UNKNOWN;
        }
        // Lowercased once so every test below ignores case. A device with no service names gets
        // "", so only the manufacturer test can still match it.
        String services = device.getConnectedServiceNames() != null ? device.getConnectedServiceNames().toLowerCase() : "";
        if (services.contains("roku")) {
            return ROKU;
        }
        if (services.contains("firetv")) {
            return FIRE_TV;
        }
        // "androidtv2" also contains "androidtv", so it is tested first.
        if (services.contains("androidtv2")) {
            return NEW_ANDROID_TV;
        }
        if (services.contains("androidtv")) {
            return ANDROID_TV;
        }
        if (services.contains("webos")) {
            return LG;
        }
        // Order settles devices that match more than one test. A Samsung device that lists roku,
        // firetv, androidtv or webos is typed by that service, but one that lists chromecast or
        // dlna is SAMSUNG.
        if (device.getManufacturer() != null && device.getManufacturer().toLowerCase().contains("samsung")) {
            return SAMSUNG;
        }
        if (services.contains("chromecast")) {
            return CHROMECAST;
        }
        if (services.contains("vizio")) {
            return VIZIO;
        }
        if (services.contains("sony")) {
            return SONY;
        }
        if (services.contains("philips")) {
            return PHILIPS;
        }
        if (services.contains("panasonic")) {
            return PANASONIC;
        }
        if (services.contains("dlna")) {
            return DLNA;
        }
        return UNKNOWN;
    }

    public static boolean isRokuTV(ConnectableDevice device) {
        return ROKU.equals(getTVType(device));
    }

    /**
     * True for both Android TV protocols, like StreamingManager.isAndroidTV.
     */
    public static boolean isAndroidTV() {
        String services = connectedServiceNames();
        // "androidtv2" contains "androidtv", so this is also true for newer devices.
        return services != null && services.contains("androidtv");
    }

    public static boolean isNewAndroidTV() {
        String services = connectedServiceNames();
        return services != null && services.contains("androidtv2");
    }

    private static String connectedServiceNames() {
        // With no application context or no held device, both checks above return false.
        if (MyApplication.context == null) {
            return null;
        }
        ConnectableDevice device = StreamingManager.getInstance(MyApplication.context).getDevice();
        if (device == null || device.getConnectedServiceNames() == null) {
            return null;
        }
        return device.getConnectedServiceNames().toLowerCase();
    }
}
