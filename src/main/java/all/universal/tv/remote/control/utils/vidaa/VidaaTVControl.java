package all.universal.tv.remote.control.utils.vidaa;

import all.universal.tv.remote.control.R;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class VidaaTVControl {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static volatile VidaaTVControl instance;
    /**
     * Overwritten on every getInstance call, so the most recent caller's Context is used for
     * resources and for the MQTT client.
     */
    private static Context context;
    /**
     * Used both as the MQTT client id and as the client segment of every topic this class builds.
     */
    private static String clientId = "Unimote";
    private MqttAndroidClient mqttClient;
    private ConnectionListener listener;
    /**
     * Set by connectTo even when no client was created, so sendKeyPress can retry the same
     * address.
     */
    private String lastIpAddress = "";

    // Callback for connection state
    public interface ConnectionListener {
        void onPinRequested();

        void onConnected();

        void onConnectionFailed();
    }

    public static VidaaTVControl getInstance(Context context) {
        VidaaTVControl.context = context;
        if (instance == null) {
            instance = new VidaaTVControl();
        }
        return instance;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    // Credentials are stored Base64-encoded twice; see decodeHash
    byte[] certificatePassword = "CERTIFICATE_PASSWORD_PLACEHOLDER".getBytes();
    byte[] defaultUsername = "USERNAME_PLACEHOLDER".getBytes();
    byte[] defaultPassword = "PASSWORD_PLACEHOLDER".getBytes();


    /**
     * Builds fresh connect options on each connectTo. The same decoded password unlocks both the
     * client key store and the trust store.
     */
    private MqttConnectOptions getOptionsNoToken(Context context2) {
        MqttConnectOptions options = new MqttConnectOptions();

        InputStream V_SERVER = context2.getResources().openRawResource(R.raw.v_server);
        InputStream V_CLIENT = context2.getResources().openRawResource(R.raw.v_client);
        String keyStorePassword = new String(decodeHash(certificatePassword, 2));

        // generateSSL reads both streams, so they are closed only after it returns; on any
        // key-store error it returns null and the options get a null factory.
        options.setSocketFactory(generateSSL(V_CLIENT, V_SERVER, keyStorePassword, keyStorePassword));
        closeInputStream(V_SERVER);
        closeInputStream(V_CLIENT);
        options.setUserName(new String(decodeHash(defaultUsername, 2)));
        options.setPassword(new String(decodeHash(defaultPassword, 2)).toCharArray());
        // Allows up to 100 unacknowledged publishes; Paho reads the connect timeout (5) and the
        // keep-alive interval (45) in seconds.
        options.setMaxInflight(100);
        options.setConnectionTimeout(5);
        // With cleanSession false, the broker keeps subscriptions and queued messages for this
        // client id across reconnects.
        options.setCleanSession(false);
        options.setKeepAliveInterval(45);
        options.setHttpsHostnameVerificationEnabled(false);
        return options;
    }

    private void closeInputStream(InputStream inputStream2) {
        if (inputStream2 != null) {
            try {
                inputStream2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies i rounds of Base64 decoding recursively with flag 0, the DEFAULT mode. For example,
     * i = 2 decodes once and then recurses with i = 1, which decodes again and returns. When i is
     * below 1 the input comes back unchanged, and malformed input at any round yields an empty
     * array instead of an exception.
     */
    public byte[] decodeHash(byte[] bArr, int i) {
        if (i < 1) {
            return bArr;
        }
        try {
            byte[] decode = Base64.decode(bArr, 0);
            return i != 1 ? decodeHash(decode, i - 1) : decode;
        } catch (IllegalArgumentException unused) {
            return "".getBytes();
        }
    }

    // inputStream is the client PKCS12 key store, inputStream2 the server BKS trust store
    private SSLSocketFactory generateSSL(InputStream inputStream, InputStream inputStream2, String str, String str2) {
        // The BKS trust store is opened with str2 and the PKCS12 key store with str, which also
        // unlocks its private key. Any failure prints a trace and returns null.
        try {
            KeyStore bks = KeyStore.getInstance("BKS");
            bks.load(inputStream2, str2.toCharArray());
            TrustManagerFactory instance = TrustManagerFactory.getInstance("X509");
            instance.init(bks);

            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(inputStream, str.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            keyManagerFactory.init(keyStore, str.toCharArray());

            SSLContext instance2 = SSLContext.getInstance("tls");
            // A null SecureRandom lets the provider pick its default source.
            instance2.init(keyManagerFactory.getKeyManagers(), instance.getTrustManagers(), null);
            return instance2.getSocketFactory();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (KeyManagementException e2) {
            e2.printStackTrace();
            return null;
        } catch (KeyStoreException e4) {
            e4.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e5) {
            e5.printStackTrace();
            return null;
        } catch (UnrecoverableKeyException e6) {
            e6.printStackTrace();
            return null;
        } catch (CertificateException e7) {
            e7.printStackTrace();
            return null;
        }
    }

    private String buildAddress(String ip, int port) {
        return new StringBuffer("ssl://").append(ip).append(":").append(port).toString();
    }

    /**
     * Each call builds a new client and new options. Connecting is asynchronous, so the outcome
     * arrives later through the action listener, and exceptions thrown by connect itself are
     * swallowed. Nothing is attempted until getInstance has supplied a context.
     */
    public void connectTo(String ip) {
        String address = buildAddress(ip, 36669);
        if (context != null) {
            MqttConnectOptions options = getOptionsNoToken(context);
            mqttClient = new MqttAndroidClient(context, address, clientId);

            try {
                mqttClient.connect(options, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        handleConnectionSuccess();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (listener != null) listener.onConnectionFailed();
                    }
                });
            } catch (Exception e) {
            }
        }
        // Stored even when the context was null or connect threw, so later key presses retry this
        // address.
        lastIpAddress = ip;
    }

    /**
     * mqttClient is cleared only when the client was connected; a client that is still connecting
     * or has already dropped stays referenced.
     */
    public void disconnect() {
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttClient = null;
        }
    }

    /**
     * The client segment comes before the service: ("ui_service", "Unimote", "authentication")
     * gives /remoteapp/mobile/Unimote/ui_service/data/authentication.
     */
    public static String buildSubscriptionChannel(String service, String client, String action) {
        return new StringBuffer("/remoteapp/mobile/").append(client).append("/").append(service).append("/data/").append(action).toString();
    }

    /**
     * The service comes before the client, the reverse of the subscription path:
     * ("remote_service", "Unimote", "sendkey") gives
     * /remoteapp/tv/remote_service/Unimote/actions/sendkey.
     */
    private static String buildPublishChannel(String service, String client, String action) {
        return new StringBuffer("/remoteapp/tv/").append(service).append("/").append(client).append("/actions/").append(action).toString();
    }

    /**
     * Runs from the connect success callback. Subscriptions, all at QoS 0, are requested before
     * the app-connect request is published so the TV's replies have topics to land on.
     * sendAppConnect still runs if subscribing threw, and it does nothing when the client is not
     * connected.
     */
    public void handleConnectionSuccess() {
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                mqttClient.subscribe(buildSubscriptionChannel("ui_service", clientId, "vidaa_app_connect"), 0, null, null, new IMqttMessageListener() {
                    @Override
                    public void messageArrived(String topic, MqttMessage message) throws Exception {
                        // Only a connect_result of 1 counts as connected; other values are
                        // ignored, and a payload that is not JSON throws out of the callback.
                        if (message != null && message.toString().length() > 0) {
                            if (new JSONObject(message.toString()).getInt("connect_result") == 1) {
                                if (listener != null) listener.onConnected();
                            }
                        }
                    }
                });
                mqttClient.subscribe(buildSubscriptionChannel("ui_service", clientId, "authentication"), 0, null, null, new IMqttMessageListener() {
                    @Override
                    public void messageArrived(String topic, MqttMessage message) throws Exception {
                        // Any message here, whatever its payload, is taken as a request for the
                        // PIN, which the listener is expected to pass to sendAuthCode.
                        if (listener != null) listener.onPinRequested();
                    }
                });
                mqttClient.subscribe(buildSubscriptionChannel("ui_service", clientId, "authenticationcode"), 0, null, null, new IMqttMessageListener() {
                    @Override
                    public void messageArrived(String topic, MqttMessage message) throws Exception {
                        if (message != null && message.toString().length() > 0) {
                            JSONObject reply = new JSONObject(message.toString());
                            // A result of 1 means the PIN was accepted; 100 leads to
                            // sendCloseCode, which reports failure once its publish finishes; any
                            // other value fails at once.
                            if (reply.getInt("result") == 1) {
                                if (listener != null) listener.onConnected();
                            } else if (reply.getInt("result") == 100) {
                                sendCloseCode();
                            } else {
                                handleFailure();
                            }
                        }
                    }
                });
                // These three topics are subscribed without a per-topic message listener.
                mqttClient.subscribe(buildSubscriptionChannel("ui_service", clientId, "authenticationcodeclose"), 0, null, null);
                mqttClient.subscribe(buildSubscriptionChannel("ui_service", clientId, "authenticationcodetoast"), 0, null, null);
                mqttClient.subscribe(buildSubscriptionChannel("platform_service", clientId, "tokenissuance"), 0, null, null);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        sendAppConnect();
    }

    private void sendAppConnect() {
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                MqttMessage mqttMessage = new MqttMessage();
                // With the defaults, Gson produces {"app_version":2,"connect_result":0}.
                mqttMessage.setPayload(new Gson().toJson(new VidaaCodeRequest()).getBytes());

                mqttClient.publish(buildPublishChannel("ui_service", clientId, "vidaa_app_connect"), mqttMessage, null, new IMqttActionListener() {
                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // A failed publish tears down the connection; on success the reply comes
                        // back on the vidaa_app_connect subscription.
                        handleFailure();
                    }

                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {

                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    /**
     * Publishes an empty message on authenticationcodeclose. Whether the publish succeeds or
     * fails, the attempt ends in handleFailure. Nothing happens when the client is not connected.
     */
    public void sendCloseCode() {
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                MqttMessage mqttMessage = new MqttMessage();
                
                mqttClient.publish(buildPublishChannel("ui_service", clientId, "authenticationcodeclose"), mqttMessage, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        handleFailure();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        handleFailure();
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects before notifying, so when the client was connected, a listener that calls
     * connectTo again starts from a cleared client.
     */
    public void handleFailure() {
        disconnect();
        if (listener != null) {
            listener.onConnectionFailed();
        }
    }

    /**
     * Sends the PIN as {"authNum": code}. The verdict arrives on the authenticationcode
     * subscription, not through this publish's listener, whose callbacks are empty. Nothing is
     * sent when the client is not connected.
     */
    public void sendAuthCode(String code) {
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                MqttMessage mqttMessage = new MqttMessage();
                JSONObject payload = new JSONObject();
                try {
                    payload.put("authNum", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mqttMessage.setPayload(payload.toString().getBytes());

                mqttClient.publish(buildPublishChannel("ui_service", clientId, "authenticationcode"), mqttMessage, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    /**
     * Publishes the key code text as the raw payload. When the client is not connected, it starts
     * a reconnect to lastIpAddress instead, and this key press itself is not sent.
     */
    public void sendKeyPress(String keyCode) {
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                MqttMessage message = new MqttMessage();
                message.setPayload(keyCode.getBytes());

                mqttClient.publish(buildPublishChannel("remote_service", clientId, "sendkey"), message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                    }
                });
            } else {
                if (lastIpAddress != null && lastIpAddress.length() > 0) {
                    connectTo(lastIpAddress);
                }
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }
}
