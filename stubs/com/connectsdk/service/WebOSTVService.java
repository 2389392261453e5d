// Stand-in for the Connect SDK (not served): an LG webOS TV, reached over SSAP (JSON messages on a WebSocket to the TV).
package com.connectsdk.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * connect() opens ws://TV:3000/ (the port can be set by the system property
 * connectsdk.webos.port) and registers. With the client key the TV gave last time, the TV answers
 * "registered" at once; without one it asks the user to confirm on its screen (PROMPT) or shows a
 * PIN to type here (PIN), then answers "registered" with a client key, kept in preferences for the
 * next connection. A request {"type":"request","id","uri","payload"} is answered by a "response"
 * with the same id (payload.returnValue false means it failed) or by an "error". Buttons go over
 * the pointer socket the TV names when asked, as "type:button\nname:NAME\n\n"; those pressed
 * before it is open are sent, in order, once it is.
 */
public class WebOSTVService extends DeviceService implements PowerControl, VolumeControl, KeyControl, MouseControl, MediaControl, MediaPlayer, Launcher {

    public static final String ID = "webOS TV";

    private static final String REGISTER_ID = "register";
    private static final String PIN_ID = "pin";
    private static final String[] PERMISSIONS = {"LAUNCH", "READ_INSTALLED_APPS", "CONTROL_AUDIO", "CONTROL_POWER",
            "CONTROL_INPUT_MEDIA_PLAYBACK", "CONTROL_MOUSE_AND_KEYBOARD"};

    private enum State {
        INITIAL,
        CONNECTING,
        PAIRING,
        REGISTERED
    }

    private State state = State.INITIAL;
    private WebSocket socket;
    private WebSocket pointer;
    private boolean pointerRequested;
    private final List<String> buttons = new ArrayList<>();
    private final Map<String, ServiceCommand<?>> requests = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();

    public WebOSTVService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
        pairingType = PairingType.FIRST_SCREEN;
    }

    /** webOS TVs answer SSDP searches for their second-screen service. */
    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:lge-com:service:webos-second-screen:1");
    }

    @Override
    public boolean isConnectable() {
        return true;
    }

    @Override
    public synchronized boolean isConnected() {
        return state == State.REGISTERED;
    }

    @Override
    public void connect() {
        final WebSocket ws;
        synchronized (this) {
            if (state != State.INITIAL) {
                return;
            }
            try {
                ws = new WebSocketFactory().setConnectionTimeout(10000).createSocket("ws://"
                        + serviceDescription.getIpAddress() + ":" + Integer.getInteger("connectsdk.webos.port", 3000) + "/");
            } catch (Exception e) {
                reportFailure(new ServiceCommandError(0, e.getMessage(), e));
                return;
            }
            state = State.CONNECTING;
            socket = ws;
        }
        ws.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) throws JSONException {
                onMessage(websocket, new JSONObject(text));
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                lost(websocket, new ServiceCommandError(0, "The TV closed the connection", null));
            }
        });
        Util.runInBackground(() -> {
            try {
                ws.connect();
            } catch (Exception e) {
                lost(ws, new ServiceCommandError(0, e.getMessage(), e));
                return;
            }
            synchronized (this) {
                if (ws != socket) {
                    ws.disconnect(); // disconnect() came first
                    return;
                }
            }
            ws.sendText(json("type", "register", "id", REGISTER_ID, "payload", json(
                    "forcePairing", false,
                    "pairingType", pairingType == PairingType.PIN_CODE ? "PIN" : "PROMPT",
                    "client-key", preferences().getString(clientKeyName(), null),
                    "manifest", json("manifestVersion", 1, "permissions", new JSONArray(Arrays.asList(PERMISSIONS)))))
                    .toString());
        });
    }

    @Override
    public void disconnect() {
        reset();
    }

    /** The PIN the TV shows; only used while the TV waits for one. */
    @Override
    public void sendPairingKey(String pairingKey) {
        WebSocket ws;
        synchronized (this) {
            ws = state == State.PAIRING ? socket : null;
        }
        if (ws != null) {
            ws.sendText(json("type", "request", "id", PIN_ID, "uri", "ssap://pairing/setPin",
                    "payload", json("pin", pairingKey)).toString());
        }
    }

    private void onMessage(WebSocket ws, JSONObject message) {
        String type = message.optString("type");
        String id = message.optString("id");
        JSONObject payload = message.optJSONObject("payload");
        if ("error".equals(type)) {
            String text = message.optString("error");
            ServiceCommandError error = new ServiceCommandError(text.matches("\\d+ .*")
                    ? Integer.parseInt(text.substring(0, text.indexOf(' '))) : 0, text, payload);
            if (REGISTER_ID.equals(id) || PIN_ID.equals(id)) {
                // The user refused on the TV, or the PIN was wrong.
                lost(ws, error);
            } else {
                ServiceCommand<?> command = requests.remove(id);
                if (command != null) {
                    Util.postError(command.getResponseListener(), error);
                }
            }
        } else if (REGISTER_ID.equals(id)) {
            if ("registered".equals(type) && payload != null) {
                registered(ws, payload.optString("client-key"));
            } else if ("response".equals(type) && payload != null && payload.has("pairingType")) {
                synchronized (this) {
                    if (ws != socket) {
                        return;
                    }
                    state = State.PAIRING;
                }
                final PairingType asked = "PIN".equals(payload.optString("pairingType")) ? PairingType.PIN_CODE : PairingType.FIRST_SCREEN;
                Util.runOnUI(() -> {
                    if (listener != null) {
                        listener.onPairingRequired(this, asked, null);
                    }
                });
            }
        } else if ("response".equals(type)) {
            ServiceCommand<?> command = requests.remove(id);
            if (command == null) {
                return;
            }
            if (payload != null && !payload.optBoolean("returnValue", true)) {
                Util.postError(command.getResponseListener(), new ServiceCommandError(0, payload.optString("errorText"), payload));
            } else {
                Util.postSuccess(command.getResponseListener(), payload);
            }
        }
    }

    private void registered(WebSocket ws, String clientKey) {
        synchronized (this) {
            if (ws != socket) {
                return;
            }
            state = State.REGISTERED;
            pointerRequested = true;
        }
        preferences().edit().putString(clientKeyName(), clientKey).apply();
        reportConnected(true);
        openPointer();
    }

    /** Asks the TV for its pointer socket and opens it; buttons pressed meanwhile are sent then. */
    private void openPointer() {
        request("ssap://com.webos.service.networkinput/getPointerInputSocket", null, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object payload) {
                final String path = ((JSONObject) payload).optString("socketPath");
                Util.runInBackground(() -> {
                    WebSocket ptr;
                    try {
                        ptr = new WebSocketFactory().setConnectionTimeout(10000).createSocket(path);
                        ptr.addListener(new WebSocketAdapter() {
                            @Override
                            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                                synchronized (WebOSTVService.this) {
                                    if (pointer == websocket) {
                                        pointer = null;
                                        pointerRequested = false;
                                    }
                                }
                            }
                        });
                        ptr.connect();
                    } catch (Exception e) {
                        onError(new ServiceCommandError(0, e.getMessage(), e));
                        return;
                    }
                    synchronized (WebOSTVService.this) {
                        if (state != State.REGISTERED) {
                            ptr.disconnect();
                            return;
                        }
                        pointer = ptr;
                        for (String name : buttons) {
                            ptr.sendText(buttonMessage(name));
                        }
                        buttons.clear();
                    }
                });
            }

            @Override
            public void onError(ServiceCommandError error) {
                synchronized (WebOSTVService.this) {
                    pointerRequested = false;
                }
            }
        });
    }

    /** The TV went away, refused the pairing or could not be reached on socket ws. */
    private void lost(WebSocket ws, final ServiceCommandError error) {
        synchronized (this) {
            if (ws != socket) {
                return;
            }
        }
        if (reset() == State.REGISTERED) {
            Util.runOnUI(() -> {
                if (listener != null) {
                    listener.onDisconnect(this, error);
                }
            });
        } else {
            reportFailure(error);
        }
    }

    private void reportFailure(final ServiceCommandError error) {
        Util.runOnUI(() -> {
            if (listener != null) {
                listener.onConnectionFailure(this, error);
            }
        });
    }

    /** Closes both sockets and forgets what waited on them; returns the state it left. */
    private State reset() {
        State was;
        WebSocket ws;
        WebSocket ptr;
        synchronized (this) {
            was = state;
            ws = socket;
            ptr = pointer;
            state = State.INITIAL;
            socket = null;
            pointer = null;
            pointerRequested = false;
            buttons.clear();
        }
        requests.clear();
        if (ws != null) {
            ws.disconnect();
        }
        if (ptr != null) {
            ptr.disconnect();
        }
        return was;
    }

    @Override
    public void sendCommand(ServiceCommand<?> command) {
        WebSocket ws;
        synchronized (this) {
            ws = state == State.REGISTERED ? socket : null;
        }
        if (ws == null) {
            Util.postError(command.getResponseListener(), new ServiceCommandError(0, "Not connected", null));
            return;
        }
        String id = "request_" + nextId.incrementAndGet();
        requests.put(id, command);
        ws.sendText(json("type", "request", "id", id, "uri", command.getTarget(), "payload", command.getPayload()).toString());
    }

    private void request(String uri, JSONObject payload, ResponseListener<Object> listener) {
        new ServiceCommand<>(this, uri, payload, listener).send();
    }

    /** A JSON object of the given names and values; a null value leaves its name out. */
    private static JSONObject json(Object... namesAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                object.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static SharedPreferences preferences() {
        return Util.getApplicationContext().getSharedPreferences("connectsdk", Context.MODE_PRIVATE);
    }

    private String clientKeyName() {
        return "webos_client_key_" + serviceConfig.getServiceUUID();
    }

    private static String buttonMessage(String name) {
        return "type:button\nname:" + name + "\n\n";
    }

    // MouseControl

    /** Presses a remote button by its webOS name, e.g. "ENTER", "EXIT", "MENU", "MUTE", "0"-"9". */
    @Override
    public void button(String name) {
        boolean ask = false;
        synchronized (this) {
            if (pointer != null) {
                pointer.sendText(buttonMessage(name));
                return;
            }
            buttons.add(name);
            if (state == State.REGISTERED && !pointerRequested) {
                pointerRequested = true;
                ask = true;
            }
        }
        if (ask) {
            openPointer();
        }
    }

    private void key(String name, ResponseListener<Object> listener) {
        button(name);
        Util.postSuccess(listener, null);
    }

    // KeyControl

    @Override
    public KeyControl getKeyControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getKeyControlCapabilityLevel() {
        return CapabilityPriorityLevel.NORMAL;
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        key("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        key("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        key("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        key("RIGHT", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        key("ENTER", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        key("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        key("HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        // This stub refuses every key code, whereas the Connect SDK's webOS service sends the
        // number keys to the TV as remote buttons.
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    // PowerControl

    @Override
    public PowerControl getPowerControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getPowerControlCapabilityLevel() {
        return CapabilityPriorityLevel.NORMAL;
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        request("ssap://system/turnOff", null, listener);
    }

    /** A TV that is off has no socket to ask. */
    @Override
    public void powerOn(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    // VolumeControl

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        request("ssap://audio/volumeUp", null, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        request("ssap://audio/volumeDown", null, listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    // MediaControl

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return CapabilityPriorityLevel.NORMAL;
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        request("ssap://media.controls/play", null, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        request("ssap://media.controls/pause", null, listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        request("ssap://media.controls/rewind", null, listener);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        request("ssap://media.controls/fastForward", null, listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void previous(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void next(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void getDuration(DurationListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void getPosition(PositionListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        return null;
    }

    // MediaPlayer

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        openMedia(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        openMedia(mediaInfo, shouldLoop, listener);
    }

    /** The TV's media viewer fetches the URL and shows it; its media controls then act on it. */
    private void openMedia(MediaInfo mediaInfo, boolean loop, final LaunchListener listener) {
        request("ssap://media.viewer/open", json("target", mediaInfo.getUrl(), "mimeType", mediaInfo.getMimeType(),
                "title", mediaInfo.getTitle(), "description", mediaInfo.getDescription(), "loop", loop), new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object payload) {
                listener.onSuccess(new MediaLaunchObject(new LaunchSession(), WebOSTVService.this, null));
            }

            @Override
            public void onError(ServiceCommandError error) {
                listener.onError(error);
            }
        });
    }

    // Launcher

    /** The TV's installed apps, by id and title. */
    @Override
    public void getAppList(final AppListListener listener) {
        request("ssap://com.webos.applicationManager/listApps", null, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object payload) {
                JSONArray apps = ((JSONObject) payload).optJSONArray("apps");
                List<AppInfo> list = new ArrayList<>();
                for (int i = 0; apps != null && i < apps.length(); i++) {
                    JSONObject app = apps.optJSONObject(i);
                    list.add(new AppInfo(app.optString("id"), app.optString("title")));
                }
                listener.onSuccess(list);
            }

            @Override
            public void onError(ServiceCommandError error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void launchApp(String appId, final AppLaunchListener listener) {
        request("ssap://system.launcher/launch", json("id", appId), listener == null ? null : new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object payload) {
                listener.onSuccess(new LaunchSession());
            }

            @Override
            public void onError(ServiceCommandError error) {
                listener.onError(error);
            }
        });
    }
}
