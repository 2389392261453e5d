// Stand-in for the Connect SDK (not served): a Vizio SmartCast TV worked through its HTTPS API, paired with a PIN.
package com.connectsdk.service;

import android.os.Build;

import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * connect() asks the TV to show a PIN (PUT /pairing/start); the PIN entered goes to /pairing/pair,
 * and the AUTH token the TV answers with makes the service connected. Keys are PUT to
 * /key_command/ with that token. Every answer carries STATUS.RESULT, "SUCCESS" when it went well.
 */
public class VizioService extends RemoteKeyService {

    public static final String ID = "Vizio";
    private static final int PORT = 7345;

    /** Code set and code of each key; digits are code set 0 with the digit's character code. */
    private static final Map<UniversalKeyCode, int[]> KEYS = new EnumMap<>(UniversalKeyCode.class);

    static {
        KEYS.put(UniversalKeyCode.POWER, new int[]{11, 0});
        KEYS.put(UniversalKeyCode.POWER_ON, new int[]{11, 1});
        KEYS.put(UniversalKeyCode.KEY_DOWN, new int[]{3, 0});
        KEYS.put(UniversalKeyCode.KEY_LEFT, new int[]{3, 1});
        KEYS.put(UniversalKeyCode.CONFIRM, new int[]{3, 2});
        KEYS.put(UniversalKeyCode.KEY_RIGHT, new int[]{3, 7});
        KEYS.put(UniversalKeyCode.KEY_UP, new int[]{3, 8});
        KEYS.put(UniversalKeyCode.BACK, new int[]{4, 0});
        KEYS.put(UniversalKeyCode.MENU, new int[]{4, 8});
        KEYS.put(UniversalKeyCode.HOME, new int[]{4, 15});
        KEYS.put(UniversalKeyCode.EXIT, new int[]{9, 0});
        KEYS.put(UniversalKeyCode.VOLUME_DOWN, new int[]{5, 0});
        KEYS.put(UniversalKeyCode.VOLUME_UP, new int[]{5, 1});
        KEYS.put(UniversalKeyCode.FAST_FORWARD, new int[]{2, 0});
        KEYS.put(UniversalKeyCode.REWIND, new int[]{2, 1});
        KEYS.put(UniversalKeyCode.PAUSE, new int[]{2, 2});
        KEYS.put(UniversalKeyCode.PLAY, new int[]{2, 3});
        for (int i = 0; i <= 9; i++) {
            KEYS.put(UniversalKeyCode.valueOf("NUM_" + i), new int[]{0, '0' + i});
        }
    }

    private String authToken;
    /** The TV's challenge while it shows a PIN, else null. */
    private Integer pairingRequest;
    private int challengeType;

    public VizioService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
        pairingType = PairingType.PIN_CODE;
    }

    /** SmartCast TVs answer as a Kinoma shell device. */
    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:schemas-kinoma-com:device:shell:1");
    }

    @Override
    public boolean isConnectable() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return authToken != null;
    }

    @Override
    public void connect() {
        request("/pairing/start", "{\"DEVICE_ID\":" + JSONObject.quote(Util.uniqueID())
                + ",\"DEVICE_NAME\":" + JSONObject.quote(Build.MODEL) + "}", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object answer) {
                JSONObject item = item(answer);
                if (item == null) {
                    fail("The TV refused to pair");
                    return;
                }
                pairingRequest = item.optInt("PAIRING_REQ_TOKEN");
                challengeType = item.optInt("CHALLENGE_TYPE", 1);
                if (listener != null) {
                    listener.onPairingRequired(VizioService.this, pairingType, null);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                fail(error.getMessage());
            }
        });
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        if (pairingRequest == null) {
            return;
        }
        String body = "{\"DEVICE_ID\":" + JSONObject.quote(Util.uniqueID()) + ",\"CHALLENGE_TYPE\":" + challengeType
                + ",\"RESPONSE_VALUE\":" + JSONObject.quote(pairingKey) + ",\"PAIRING_REQ_TOKEN\":" + pairingRequest + "}";
        pairingRequest = null;
        request("/pairing/pair", body, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object answer) {
                JSONObject item = item(answer);
                if (item == null || item.optString("AUTH_TOKEN", "").isEmpty()) {
                    fail("The TV refused the PIN");
                } else {
                    authToken = item.optString("AUTH_TOKEN");
                    reportConnected(true);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                fail(error.getMessage());
            }
        });
    }

    @Override
    public void disconnect() {
        authToken = null;
        pairingRequest = null;
    }

    @Override
    public void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
        int[] key = KEYS.get(keyCode);
        if (key == null) {
            notSupported(listener);
            return;
        }
        request("/key_command/", "{\"KEYLIST\":[{\"CODESET\":" + key[0] + ",\"CODE\":" + key[1]
                + ",\"ACTION\":\"KEYPRESS\"}]}", listener);
    }

    private void request(String path, String body, ResponseListener<Object> listener) {
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this,
                "https://" + serviceDescription.getIpAddress() + ":" + PORT + path, body, listener);
        command.setHttpMethod("PUT");
        command.setHeader("Content-Type", "application/json");
        if (authToken != null) {
            command.setHeader("AUTH", authToken);
        }
        command.send();
    }

    /** The ITEM of an answer whose STATUS.RESULT is SUCCESS, else null. */
    private static JSONObject item(Object answer) {
        try {
            JSONObject root = new JSONObject(String.valueOf(answer));
            return "SUCCESS".equalsIgnoreCase(root.getJSONObject("STATUS").getString("RESULT"))
                    ? root.optJSONObject("ITEM") : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private void fail(String message) {
        if (listener != null) {
            listener.onConnectionFailure(this, new Error(message));
        }
    }
}
