// Stand-in for the Connect SDK (not served): a Philips TV worked through its JointSpace HTTP API.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/** Each key is a POST of {"key": name} to /1/input/key on port 1925; the API takes no pairing. */
public class PhilipsService extends RemoteKeyService {

    public static final String ID = "Philips";
    private static final int PORT = 1925;

    private static final Map<UniversalKeyCode, String> KEYS = new EnumMap<>(UniversalKeyCode.class);

    static {
        // Standby toggles, so it serves for both power keys.
        KEYS.put(UniversalKeyCode.POWER, "Standby");
        KEYS.put(UniversalKeyCode.POWER_ON, "Standby");
        KEYS.put(UniversalKeyCode.KEY_UP, "CursorUp");
        KEYS.put(UniversalKeyCode.KEY_DOWN, "CursorDown");
        KEYS.put(UniversalKeyCode.KEY_LEFT, "CursorLeft");
        KEYS.put(UniversalKeyCode.KEY_RIGHT, "CursorRight");
        KEYS.put(UniversalKeyCode.CONFIRM, "Confirm");
        KEYS.put(UniversalKeyCode.BACK, "Back");
        KEYS.put(UniversalKeyCode.HOME, "Home");
        KEYS.put(UniversalKeyCode.MENU, "Options");
        // Leaves whatever is on screen for the TV picture.
        KEYS.put(UniversalKeyCode.EXIT, "WatchTV");
        KEYS.put(UniversalKeyCode.VOLUME_UP, "VolumeUp");
        KEYS.put(UniversalKeyCode.VOLUME_DOWN, "VolumeDown");
        KEYS.put(UniversalKeyCode.PLAY, "PlayPause");
        KEYS.put(UniversalKeyCode.PAUSE, "Pause");
        KEYS.put(UniversalKeyCode.REWIND, "Rewind");
        KEYS.put(UniversalKeyCode.FAST_FORWARD, "FastForward");
        for (int i = 0; i <= 9; i++) {
            KEYS.put(UniversalKeyCode.valueOf("NUM_" + i), "Digit" + i);
        }
    }

    public PhilipsService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
    }

    /** A media renderer whose maker is Philips. */
    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:schemas-upnp-org:device:MediaRenderer:1", "Philips");
    }

    @Override
    public void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
        String key = KEYS.get(keyCode);
        if (key == null) {
            notSupported(listener);
            return;
        }
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this,
                "http://" + serviceDescription.getIpAddress() + ":" + PORT + "/1/input/key",
                "{\"key\":" + JSONObject.quote(key) + "}", listener);
        command.setHeader("Content-Type", "application/json");
        command.send();
    }
}
