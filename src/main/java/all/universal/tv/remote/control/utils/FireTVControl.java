package all.universal.tv.remote.control.utils;

import android.content.Context;

/**
 * Controls a Fire TV over ADB: shell commands such as "input keyevent N\n" are written to a shell
 * stream, and while receiving is on, the replies are broadcast to the app (for example
 * "APPS_LIST" for "pm list packages -3").
 */
public class FireTVControl {
    private static FireTVControl instance;
    private static Context context;

    private String host;
    private boolean connected = false;
    private boolean receiving = false;

    public static FireTVControl getInstance(Context context) {
        FireTVControl.context = context;
        if (instance == null) {
            instance = new FireTVControl();
        }
        return instance;
    }

    /**
     * Prepares the ADB key pair used to authorise with the device.
     */
    public void initADB() {
        throw new UnsupportedOperationException("Fire TV ADB control");
    }

    public void connectTo(String host) {
        this.host = host;
        throw new UnsupportedOperationException("Fire TV ADB control");
    }

    /**
     * Connects again to the last host given to connectTo.
     */
    public void reconnect() {
        throw new UnsupportedOperationException("Fire TV ADB control");
    }

    public void sendCommand(String command) {
        throw new UnsupportedOperationException("Fire TV ADB control");
    }

    public boolean isNotConnected() {
        return !connected;
    }

    public void startReceiving() {
        receiving = true;
    }

    public void stopReceiving() {
        receiving = false;
    }

    /**
     * Drops the connection state; nothing is open until connectTo succeeds.
     */
    public void closeADB() {
        connected = false;
        receiving = false;
    }
}
