// Stand-in for the Connect SDK wrapper the cast screens use (not served): the connected TV and shared cast state.
package com.connectsdk;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.models.MessageEvent;
import all.universal.tv.remote.control.utils.StreamingManager;

/**
 * The connected TV is the device StreamingManager holds. Whenever that device is seen to change,
 * this follows it and posts MessageEvent "connect" on the default EventBus when it is (or
 * becomes) ready, and "disconnect" when it disconnects or disconnect() is called here.
 */
public class TVConnectController {

    private static TVConnectController instance;

    public boolean isCast = false;
    /** Volume the cast screen last set on the TV, 0.0 to 1.0; the TV's own level is never read, so it starts mid-scale. */
    public float volume = 0.5f;
    public int numberStartCastTier1 = 0;
    public int numberPremiumSaleStartCastTier1 = 0;

    private MediaControl mediaControl;
    private ConnectableDevice watchedDevice;

    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            post("connect");
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            post("disconnect");
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        }
    };

    private TVConnectController() {
    }

    public static synchronized TVConnectController getInstance() {
        if (instance == null) {
            instance = new TVConnectController();
        }
        return instance;
    }

    public ConnectableDevice getConnectableDevice() {
        ConnectableDevice device = streamingManager().getDevice();
        watch(device);
        return device;
    }

    public boolean isConnected() {
        ConnectableDevice device = getConnectableDevice();
        return device != null && device.isConnected();
    }

    /** The connected TV's friendly name, or null when there is none. */
    public String getDeviveName() {
        ConnectableDevice device = getConnectableDevice();
        return device == null ? null : device.getFriendlyName();
    }

    /** The controls of the media last launched on the TV; dropped on disconnect. */
    public void setMediaControl(MediaControl mediaControl) {
        this.mediaControl = mediaControl;
    }

    public void disconnect() {
        watch(null);
        mediaControl = null;
        streamingManager().disconnect();
        post("disconnect");
    }

    private synchronized void watch(ConnectableDevice device) {
        if (device == watchedDevice) {
            return;
        }
        if (watchedDevice != null) {
            watchedDevice.removeListener(deviceListener);
        }
        watchedDevice = device;
        if (device != null) {
            device.addListener(deviceListener);
            if (device.isConnected()) {
                post("connect");
            }
        }
    }

    private static StreamingManager streamingManager() {
        return StreamingManager.getInstance(MyApplication.instance);
    }

    private static void post(String message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }
}
