package all.universal.tv.remote.control.utils.androidtv;

import android.content.Context;

/**
 * Talks to Android TV devices over the Android TV remote protocol: the older one, or the newer
 * one (isNewAndroid) that also reports the focused text field of the TV and takes voice input.
 * Pairing asks for a code shown on the TV, passed in through setSecret.
 */
public class AndroidTVManager {
    private static AndroidTVManager instance;
    private static Context context;

    private ConnectionListener listener;
    private boolean isNewAndroid = false;

    // State of the text field focused on the TV, as last reported by a newer device.
    private String textLabel = "";
    private String textValue = "";
    private int textStart = 0;
    private boolean activeTextField = false;

    public interface ConnectionListener {
        void onPinRequested();

        void onConnected();

        void onConnectionFailed();
    }

    public static AndroidTVManager getInstance(Context context) {
        AndroidTVManager.context = context;
        if (instance == null) {
            instance = new AndroidTVManager();
        }
        return instance;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void connect(String ip, int port, boolean isAndroidTV2) {
        isNewAndroid = isAndroidTV2;
        throw new UnsupportedOperationException("Android TV");
    }

    /**
     * Sends the pairing code the user read off the TV.
     */
    public void setSecret(String secret) {
        throw new UnsupportedOperationException("Android TV");
    }

    public void disconnect() {
        isNewAndroid = false;
        textLabel = "";
        textValue = "";
        textStart = 0;
        activeTextField = false;
    }

    public boolean isNewAndroid() {
        return isNewAndroid;
    }

    public void sendKeyPress(int keyCode) {
        throw new UnsupportedOperationException("Android TV");
    }

    /**
     * Sends one typed character together with the whole current text.
     */
    public void sendTextNew(String character, String text) {
        throw new UnsupportedOperationException("Android TV");
    }

    public String getTextLabel() {
        return textLabel;
    }

    public String getTextValue() {
        return textValue;
    }

    public int getTextStart() {
        return textStart;
    }

    public boolean hasActiveTextField() {
        return activeTextField;
    }

    public void openAppWithLink(String link) {
        throw new UnsupportedOperationException("Android TV");
    }

    public void startVoiceNew() {
        throw new UnsupportedOperationException("Android TV");
    }

    public void sendVoiceNew(byte[] bytes) {
        throw new UnsupportedOperationException("Android TV");
    }

    public void stopVoiceNew() {
        throw new UnsupportedOperationException("Android TV");
    }
}
