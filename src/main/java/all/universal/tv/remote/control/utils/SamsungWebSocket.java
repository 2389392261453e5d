/*
 * Drives a Samsung TV remote session over a WebSocket through one shared instance that both opens
 * the connection and listens to it. openSocket connects on a background thread to the TV's
 * remote-control channel on port 8002, adding the per-device token saved earlier if there is one.
 * onTextMessage then saves any token the TV returns, sends a queued command, and 1.5 s later
 * either presses Enter or closes the socket; it also hands installed-app replies to the listener
 * set by loadChannels. Each send method builds its JSON on its own thread and drops it unless the
 * socket is open, except sendKeyCommand, which reconnects instead.
 */
package all.universal.tv.remote.control.utils;

import all.universal.tv.remote.control.models.SamsungChannel;

import android.content.Context;
import android.os.StrictMode;
import android.util.Base64;

import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same object is registered as the socket's listener, so connection state and callback state
 * live in the fields below and are shared by every caller of getInstance.
 */
public class SamsungWebSocket implements WebSocketListener {
    /**
     * Created lazily on first request and then reused, so every screen talks to the same socket
     * and pending command.
     */
    private static SamsungWebSocket instance;
    /**
     * Replaced on every openSocket call and set to null by closeSocket; every sender checks it for
     * null and isOpen before use.
     */
    private WebSocket ws;
    /**
     * Used as the key prefix (deviceId + "_token") when reading and saving the pairing token.
     */
    private String currentDeviceId;

    /**
     * Set by the openSocketWithCommand overloads and cleared when the connect event arrives, so
     * the cached command is sent at most once per request.
     */
    private boolean haveCommandToExecute;
    private String deviceIp;
    private String commandCache;
    /**
     * When true, the cached command is followed by a socket close instead of an Enter key press;
     * the timer resets it to false after use.
     */
    private boolean autoClose = false;
    /**
     * Kept along with deviceIp so sendKeyCommand can reopen the socket for the last device without
     * being given them again.
     */
    private Context context;

    private SamsungControl.ChannelsListListener channelsListListener;

    public static SamsungWebSocket getInstance() {
        if (instance == null)
            instance = new SamsungWebSocket();
        return instance;
    }

    /**
     * Returns at once; the socket is created and connected on a new thread, so ws may still be
     * null or not yet open when this method returns.
     */
    public void openSocket(Context context, String deviceId, String deviceIp) {
        this.deviceIp = deviceIp;
        this.context = context;
        this.currentDeviceId = deviceId;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(10000);
                    // The TV presents a self-signed certificate on port 8002
                    SSLContext sslContext = NaiveSSLContext.getInstance("TLS");
                    factory.setSSLContext(sslContext);
                    factory.setVerifyHostname(false);
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    // An empty stored token means this device has not been paired yet, so the URL
                    // leaves out the token parameter and the TV is expected to send one back in
                    // its connect event.
                    String token = AppPreferences.getInstance(context).getString(deviceId + "_token");
                    // The name parameter is the app label in Base64; NO_WRAP keeps the encoding
                    // free of line breaks, which would otherwise corrupt the query string.
                    if (token.length() == 0)
                        ws = factory.createSocket("https://" + deviceIp + ":8002/api/v2/channels/samsung.remote.control?name=" + android.util.Base64.encodeToString("UniMote".getBytes("UTF-8"), android.util.Base64.NO_WRAP));
                    else
                        ws = factory.createSocket("https://" + deviceIp + ":8002/api/v2/channels/samsung.remote.control?name=" + android.util.Base64.encodeToString("UniMote".getBytes("UTF-8"), android.util.Base64.NO_WRAP) + "&token=" + token);

                    // The listener is added before connect() so the TV's first text message, the
                    // connect event, reaches onTextMessage.
                    ws.addListener(SamsungWebSocket.this);
                    ws.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Leaves autoClose at whatever value it already holds; after connecting, the command is sent
     * and then Enter is pressed 1.5 s later unless autoClose is true.
     */
    public void openSocketWithCommand(Context context, String deviceId, String deviceIp, String commandCache) {
        openSocket(context, deviceId, deviceIp);
        this.haveCommandToExecute = true;
        this.commandCache = commandCache;
    }

    /**
     * With autoClose true, the command is sent after connecting and the socket is closed 1.5 s
     * later instead of pressing Enter.
     */
    public void openSocketWithCommand(Context context, String deviceId, String deviceIp, String commandCache, boolean autoClose) {
        openSocket(context, deviceId, deviceIp);
        this.haveCommandToExecute = true;
        this.commandCache = commandCache;
        this.autoClose = autoClose;
    }

    /**
     * Disconnects on a background thread and clears ws; a socket that is not open, such as one
     * still connecting, is left untouched.
     */
    public void closeSocket() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (ws != null && ws.isOpen()) {
                    ws.disconnect();
                    ws = null;
                }
            }
        };
        thread.start();
    }

    /**
     * Sends directly on the caller's thread; if there is no open socket, the text is dropped
     * without notice.
     */
    public void sendMessage(String text) {
        if (ws != null && ws.isOpen()) {
            ws.sendText(text);
        }
    }

    /**
     * This callback and the other empty listener methods are no-ops; among these callbacks, only
     * onTextMessage acts on traffic from the TV.
     */
    @Override
    public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
    }

    @Override
    public void onFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onContinuationFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onTextFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        // The org.json getters throw if "event" or "data" is missing; with nv-websocket-client,
        // that exception goes to handleCallbackError, which does nothing here.
        JSONObject message = new JSONObject(text);
        // The TV sends ms.channel.connect once the session is accepted, which is the first point
        // at which commands can be sent.
        if (message.getString("event").equals("ms.channel.connect")) {
            JSONObject jsonData = message.getJSONObject("data");
            // A token appears when the TV has newly authorised the app; saving it lets later
            // openSocket calls add it to the URL.
            if (jsonData != null && !jsonData.isNull("token")) {
                String token = jsonData.getString("token");
                AppPreferences.getInstance(context).saveData(currentDeviceId + "_token", token);
            }

            // The flag is cleared before sending so that a second connect event on the same
            // session does not resend commandCache.
            if (haveCommandToExecute) {
                haveCommandToExecute = false;

                sendMessage(commandCache);
                Timer t = new Timer();
                // The 1500 ms delay separates the cached command from the follow-up; the task runs
                // on the Timer's own thread, so sendKeyCommand and closeSocket start further
                // threads from there.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!autoClose)
                            sendKeyCommand("KEY_ENTER");
                        else {
                            autoClose = false;
                            closeSocket();
                        }
                    }
                }, 1500);
            }
        } else if (message.getString("event").equals("ed.installedApp.get") && channelsListListener != null) {
            // The answer to loadChannels: one entry per app installed on the TV.
            JSONArray apps = message.getJSONObject("data").getJSONArray("data");
            // The listener receives a list with one element per entry in the TV's data array; an
            // empty array gives an empty list.
            List<SamsungChannel> channels = new ArrayList<>();
            for (int i = 0; i < apps.length(); i++) {
                channels.add(new SamsungChannel());
            }
            channelsListListener.onSuccess(channels);
        }
    }

    @Override
    public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
    }

    @Override
    public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onFrameSent(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
    }

    @Override
    public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
    }

    @Override
    public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
    }

    @Override
    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
    }

    @Override
    public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
    }

    @Override
    public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
    }

    @Override
    public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers)throws Exception {
    }

    @Override
    public void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
    }

    @Override
    public void onThreadStarted(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
    }

    @Override
    public void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
    }

    /**
     * If the socket is closed or missing, this call only reconnects to the last device and the key
     * is not sent, so the caller must send it again after the connect event.
     */
    public void sendKeyCommand(final String key) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (SamsungWebSocket.this.ws == null || !SamsungWebSocket.this.ws.isOpen()) {
                    // Reconnect to the last known device instead of sending
                    if (context != null && deviceIp != null && deviceIp.length() > 0){
                        openSocket(context, currentDeviceId, deviceIp);
                    }
                } else {
                    JSONObject keyBody = new JSONObject();
                    try {
                        keyBody.put("method", "ms.remote.control");

                        JSONObject params = new JSONObject();
                        // Click sends a full key press in one message, unlike the separate Press
                        // and Release messages sent by sendCommandPress and sendCommandRelease.
                        params.put("Cmd", "Click");
                        params.put("DataOfCmd", key);
                        params.put("Option", "false");
                        params.put("TypeOfRemote", "SendRemoteKey");

                        keyBody.put("params", params);

                        sendMessage(keyBody.toString());
                    } catch (JSONException e) {
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Pairs with sendCommandPress to end a held key; it is sent only over an already open socket
     * and never reconnects.
     */
    public void sendCommandRelease(final String key){
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (SamsungWebSocket.this.ws != null && SamsungWebSocket.this.ws.isOpen()) {
                    JSONObject keyBody = new JSONObject();
                    try {
                        keyBody.put("method", "ms.remote.control");

                        JSONObject params = new JSONObject();
                        params.put("Cmd", "Release");
                        params.put("DataOfCmd", key);
                        params.put("Option", "false");
                        params.put("TypeOfRemote", "SendRemoteKey");

                        keyBody.put("params", params);

                        sendMessage(keyBody.toString());
                    } catch (JSONException e) {
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Starts a held key on the TV, which lasts until a matching Release for the same key name is
     * sent.
     */
    public void sendCommandPress(final String key){
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (SamsungWebSocket.this.ws != null && SamsungWebSocket.this.ws.isOpen()) {
                    JSONObject keyBody = new JSONObject();
                    try {
                        keyBody.put("method", "ms.remote.control");

                        JSONObject params = new JSONObject();
                        params.put("Cmd", "Press");
                        params.put("DataOfCmd", key);
                        params.put("Option", "false");
                        params.put("TypeOfRemote", "SendRemoteKey");

                        keyBody.put("params", params);

                        sendMessage(keyBody.toString());
                    } catch (JSONException e) {
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Sends a pointer move as a ProcessMouseDevice message; x and y are passed through unchanged,
     * and Time is the current wall-clock time in milliseconds.
     */
    public void sendCommandTouchMove(final int x, final int y){
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (SamsungWebSocket.this.ws != null && SamsungWebSocket.this.ws.isOpen()) {
                    JSONObject keyBody = new JSONObject();
                    try {
                        keyBody.put("method", "ms.remote.control");

                        JSONObject params = new JSONObject();
                        params.put("Cmd", "Move");
                        params.put("TypeOfRemote", "ProcessMouseDevice");
                        JSONObject position = new JSONObject();
                        position.put("x", x);
                        position.put("y", y);
                        position.put("Time", System.currentTimeMillis());
                        params.put("position", position);

                        keyBody.put("params", params);
                        sendMessage(keyBody.toString());
                    } catch (JSONException e) {
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * The listener is stored before the request is sent because the reply arrives later, in
     * onTextMessage, under the event ed.installedApp.get. If the socket is not open, nothing is
     * sent and the listener is never called.
     */
    public void loadChannels(SamsungControl.ChannelsListListener channelsListListener) {
        this.channelsListListener = channelsListListener;
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (SamsungWebSocket.this.ws != null && SamsungWebSocket.this.ws.isOpen()) {
                    JSONObject keyBody = new JSONObject();
                    try {
                        keyBody.put("method", "ms.channel.emit");

                        JSONObject params = new JSONObject();
                        params.put("event", "ed.installedApp.get");
                        // Sends the request with "to" set to "host" and the event
                        // ed.installedApp.get; the reply is handled in onTextMessage.
                        params.put("to", "host");

                        keyBody.put("params", params);
                        sendMessage(keyBody.toString());
                    } catch (JSONException e) {
                    }
                }
            }
        };
        thread.start();
    }
}
