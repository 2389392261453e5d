// Stand-in for the Connect SDK (not served): a Panasonic Viera TV worked through its SOAP remote control.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import java.util.EnumMap;
import java.util.Map;

/** Each key is an X_SendKey action posted to /nrc/control_0 on port 55000; the TV takes no pairing. */
public class PanasonicService extends RemoteKeyService {

    public static final String ID = "Panasonic";
    private static final String URN = "urn:panasonic-com:service:p00NetworkControl:1";
    private static final int PORT = 55000;

    /** The middle of each NRC_…-ONOFF key name. */
    private static final Map<UniversalKeyCode, String> KEYS = new EnumMap<>(UniversalKeyCode.class);

    static {
        // The power key toggles, so it serves for both power keys.
        KEYS.put(UniversalKeyCode.POWER, "POWER");
        KEYS.put(UniversalKeyCode.POWER_ON, "POWER");
        KEYS.put(UniversalKeyCode.KEY_UP, "UP");
        KEYS.put(UniversalKeyCode.KEY_DOWN, "DOWN");
        KEYS.put(UniversalKeyCode.KEY_LEFT, "LEFT");
        KEYS.put(UniversalKeyCode.KEY_RIGHT, "RIGHT");
        KEYS.put(UniversalKeyCode.CONFIRM, "ENTER");
        KEYS.put(UniversalKeyCode.BACK, "RETURN");
        KEYS.put(UniversalKeyCode.HOME, "HOME");
        KEYS.put(UniversalKeyCode.MENU, "MENU");
        KEYS.put(UniversalKeyCode.EXIT, "CANCEL");
        KEYS.put(UniversalKeyCode.VOLUME_UP, "VOLUP");
        KEYS.put(UniversalKeyCode.VOLUME_DOWN, "VOLDOWN");
        KEYS.put(UniversalKeyCode.PLAY, "PLAY");
        KEYS.put(UniversalKeyCode.PAUSE, "PAUSE");
        KEYS.put(UniversalKeyCode.REWIND, "REW");
        KEYS.put(UniversalKeyCode.FAST_FORWARD, "FF");
        for (int i = 0; i <= 9; i++) {
            KEYS.put(UniversalKeyCode.valueOf("NUM_" + i), "D" + i);
        }
    }

    public PanasonicService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, URN);
    }

    @Override
    public void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
        String key = KEYS.get(keyCode);
        if (key == null) {
            notSupported(listener);
            return;
        }
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:X_SendKey xmlns:u=\"" + URN + "\"><X_KeyEvent>NRC_" + key + "-ONOFF</X_KeyEvent></u:X_SendKey>"
                + "</s:Body></s:Envelope>";
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this,
                "http://" + serviceDescription.getIpAddress() + ":" + PORT + "/nrc/control_0", body, listener);
        command.setHeader("Content-Type", "text/xml; charset=\"utf-8\"");
        command.setHeader("SOAPACTION", "\"" + URN + "#X_SendKey\"");
        command.send();
    }
}
