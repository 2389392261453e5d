/*
 * Holds a broadcast action string and an enum of five Wi-Fi hotspot states, and the private
 * constructor prevents instances.
 */
package all.universal.tv.remote.control.cast.utils;

public class Constants {

    private Constants() {
    }

    public static final String UPDATE_DEVICE_BROADCAST = "wseemann.media.romote.UPDATE_DEVICE";

    public enum WIFI_AP_STATE {
        WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING, WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED
    }
}
