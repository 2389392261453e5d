/*
 * Holds the one TV the app is currently connected to, as a process-wide singleton, and sends
 * content to it. Callers store a ConnectableDevice with setDevice. The show, play and streaming
 * methods then each check that it is still connected and advertises the needed Connect SDK
 * capability before building a MediaInfo and handing it to the MediaPlayer capability.
 * Samsung-style targets take a different route and open the TV's browser through SamsungWebSocket.
 * The is... checks classify the stored device by lowercase substrings of its manufacturer or
 * connected service names.
 */
package all.universal.tv.remote.control.utils;

import android.content.Context;
import android.util.Log;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Timer;
import java.util.TimerTask;

public class StreamingManager {
    private ConnectableDevice device;
    private boolean isScreenStreaming = false;
    /**
     * Public flags kept on the shared instance, so every caller that obtains it through
     * getInstance sees the same values.
     */
    public boolean needReloadRemote = false, isIRMode = false;
    /**
     * Static and replaced on every getInstance call; inside this class it is read only by
     * streamVideoWithSocket.
     */
    private static Context context;

    private static StreamingManager instance;

    /**
     * Creates the instance lazily on the first call. Every call, including later ones, overwrites
     * the stored context, so the most recent caller's context is the one used for socket
     * streaming.
     */
    public static StreamingManager getInstance(Context context){
        StreamingManager.context = context;
        if (instance == null) {
            instance = new StreamingManager();
        }

        return instance;
    }

    public ConnectableDevice getDevice(){
        return device;
    }

    /**
     * Unlike disconnect, this always clears the stored device, even when it was already
     * disconnected, so no stale device survives the call.
     */
    public void releaseDevice() {
        if (device != null && device.isConnected()) {
            device.disconnect();
        }

        device = null;
    }

    public boolean isScreenStreaming() {
        return isScreenStreaming;
    }

    public void setScreenStreaming(boolean screenStreaming) {
        isScreenStreaming = screenStreaming;
    }

    public void setDevice(ConnectableDevice device) {
        this.device = device;
    }

    /**
     * Does nothing when no device is set, it is disconnected, or it lacks image display. The
     * listeners are empty and exceptions are swallowed, so the caller gets no signal of success or
     * failure.
     */
    public void showContent(String title, String mimeType, String url){
        try {
            if (device != null && device.isConnected()) {
                if (device.hasCapability("MediaPlayer.Display.Image")) {
                    MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                    MediaInfo mediaInfo = new MediaInfo.Builder(url, mimeType).setTitle(title).build();
                    mediaPlayer.displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
                        @Override
                        public void onError(ServiceCommandError error) {

                        }

                        @Override
                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {

                        }
                    });
                }
            }
        }
        catch (Exception ignored){

        }
    }

    /**
     * Follows the same flow as showContent but requires video playback. The false passed to
     * playMedia asks for no looping, and exceptions are only printed, not rethrown.
     */
    public void playMedia(String title, String mimeType, String url){
        Log.e("playMedia>", "playMedia");
        try {
            if (device != null && device.isConnected()) {
                if (device.hasCapability("MediaPlayer.Play.Video")) {
                    MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                    MediaInfo mediaInfo = new MediaInfo.Builder(url, mimeType).setTitle(title).build();
                    mediaPlayer.playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                        @Override
                        public void onError(ServiceCommandError error) {

                        }

                        @Override
                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {

                        }
                    });
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isDeviceConnected(){
        return device != null && device.isConnected();
    }

    /**
     * Clears the device only when it is connected. A stored but already disconnected device stays
     * set, so getDevice can still return it while isDeviceConnected is false.
     */
    public void disconnect() {
        if (device != null && device.isConnected()) {
            device.disconnect();
            device = null;
        }
    }

    /**
     * Audio counterpart of playMedia, gated on audio playback capability. It has no try block, so
     * an exception from the SDK reaches the caller.
     */
    public void playAudio(String title, String mimeType, String url){
        if (device != null && device.isConnected()) {
            if (device.hasCapability("MediaPlayer.Play.Audio")) {
                MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                MediaInfo mediaInfo = new MediaInfo.Builder(url, mimeType).setTitle(title).build();
                mediaPlayer.playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                    @Override
                    public void onError(ServiceCommandError error) {

                    }

                    @Override
                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {

                    }
                });
            }
        }
    }

    public void startStreaming(String url){
        if (device != null && device.isConnected()) {
            // isDirectCast is true for any service set without Fire TV, webOS, Roku or Chromecast,
            // so this branch covers more than Samsung sets. For example, a device whose only
            // service is DLNA also comes here.
            if (isDirectCast() || isDeviceSamsung()) {
                // Open the URL in the TV's browser, then confirm with ENTER
                SamsungWebSocket.getInstance().sendMessage("{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.apps.launch\", \"to\":\"host\", \"data\":{\"appId\":\"org.tizen.browser\",\"action_type\":\"NATIVE_LAUNCH\",\"metaTag\":\"" + url + "\"}}}");
                // The 1500 ms delay gives the browser time to open before ENTER is sent. The Timer
                // runs that task on its own background thread.
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        SamsungWebSocket.getInstance().sendKeyCommand("KEY_ENTER");
                    }
                }, 1500);
            } else {
                // The URL is offered as a JPEG image titled Screen Mirroring whatever it points
                // to, so the TV must be able to fetch it as an image.
                if (device.hasCapability("MediaPlayer.Display.Image")) {
                    MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                    MediaInfo mediaInfo = new MediaInfo.Builder(url, "image/jpeg").setTitle("Screen Mirroring").build();
                    mediaPlayer.displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
                        @Override
                        public void onError(ServiceCommandError error) {

                        }

                        @Override
                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Requires a stored device, because its id and IP address are read directly. The socket is
     * opened with the stored context and carries the same browser-launch message as
     * startStreaming.
     */
    public void streamVideoWithSocket(String url) {
        SamsungWebSocket.getInstance().openSocketWithCommand(context, device.getId(), device.getIpAddress(), "{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.apps.launch\", \"to\":\"host\", \"data\":{\"appId\":\"org.tizen.browser\",\"action_type\":\"NATIVE_LAUNCH\",\"metaTag\":\"" + url + "\"}}}", true);
    }

    public boolean isDeviceSamsung(){
        // The match ignores case and accepts any manufacturer containing the word, so "Samsung
        // Electronics" also counts.
        if (device != null && device.getManufacturer() != null && device.getManufacturer().toLowerCase().contains("samsung")) {
            return true;
        }

        return false;
    }

    /**
     * Each service check below returns false when no device is stored or its service names are
     * null, and otherwise tests a lowercase substring. A device that exposes several services can
     * therefore match more than one check.
     */
    public boolean isDeviceVizio(){
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("vizio");
            }
        }

        return false;
    }

    /**
     * Defaults to true when there is no device or no service names, the reverse of the other
     * checks. It is false only when a Fire TV, webOS, Roku or Chromecast service is present.
     */
    public final boolean isDirectCast() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return !device.getConnectedServiceNames().toLowerCase().contains("firetv")
                        && !device.getConnectedServiceNames().toLowerCase().contains("webos")
                        && !device.getConnectedServiceNames().toLowerCase().contains("roku")
                        && !device.getConnectedServiceNames().toLowerCase().contains("chromecast");
            }
        }

        return true;
    }

    public final boolean isRoku() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("roku");
            }
        }

        return false;
    }

    /**
     * The manufacturer wins when present: if it is set but lacks "lg", the webOS service name is
     * never consulted and the result is false.
     */
    public final boolean isLG() {
        if (device != null) {
            if (device.getManufacturer() != null) {
                return device.getManufacturer().toLowerCase().contains("lg");
            } else {
                if (device.getConnectedServiceNames() != null) {
                    return device.getConnectedServiceNames().toLowerCase().contains("webos");
                }
            }
        }

        return false;
    }

    public final boolean isSony() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("sony");
            }
        }

        return false;
    }

    public boolean isFireTV() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("firetv");
            }
        }

        return false;
    }

    public boolean isAndroidTV() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("androidtv");
            }
        }

        return false;
    }

    public boolean isPanasonic() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("panasonic");
            }
        }

        return false;
    }

    /**
     * Looks for the substring "philips" in the service names, not the spelling used in the method
     * name.
     */
    public boolean isPhillips() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null) {
                return device.getConnectedServiceNames().toLowerCase().contains("philips");
            }
        }
        return false;
    }

    /**
     * True only when DLNA is the sole connected service name (compared ignoring case) and that
     * service's model description contains vidaa_support=1.
     */
    public boolean isVidaa() {
        if (device != null) {
            if (device.getConnectedServiceNames() != null && device.getConnectedServiceNames().equalsIgnoreCase("dlna")
                    && device.getServiceByName("DLNA").getServiceDescription() != null
                    && device.getServiceByName("DLNA").getServiceDescription().getModelDescription() != null
                    && device.getServiceByName("DLNA").getServiceDescription().getModelDescription().contains("vidaa_support=1")) {
                return true;
            }
        }
        return false;
    }
}
