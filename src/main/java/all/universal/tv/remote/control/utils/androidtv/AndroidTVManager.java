package all.universal.tv.remote.control.utils.androidtv;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.utils.androidtv.keystore.AsyncKeystore;
import all.universal.tv.remote.control.utils.androidtv.keystore.KeyStoreManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Talks to Android TV devices over the Android TV remote protocol: the older one, which takes
 * voice input, or the newer one (isNewAndroid) that also reports the focused text field of the TV.
 * Pairing asks for a code shown on the TV, passed in through setSecret.
 * <p>
 * Both run over TLS with the client certificate of KeyStoreManager: the remote channel on the
 * port the TV announces, pairing on the port after it. A TV that does not know the certificate
 * ends the remote channel, and pairing starts. The code the TV then shows is hex: its first byte
 * must equal the first byte of the secret, a SHA-256 over the client's and the TV's RSA modulus
 * and exponent and the code's remaining bytes. The newer protocol frames protobuf messages with a
 * varint length, for pairing and remote alike. The older one pairs with JSON messages behind a
 * 4-byte length, and its remote packets are version 1, a type, a 2-byte length and the payload.
 * Network work runs on a worker thread in call order, and what the TV sends on a reader thread;
 * listener calls come from those threads.
 */
public class AndroidTVManager {
    private static AndroidTVManager instance;
    private static Context context;

    private volatile ConnectionListener listener;
    private boolean isNewAndroid = false;

    // State of the text field focused on the TV, as last reported by a newer device.
    private String textLabel = "";
    private String textValue = "";
    private int textStart = 0;
    private boolean activeTextField = false;

    private static final String SERVICE_NAME = "androidtvremote";
    private static final int STATUS_OK = 200;
    /** Remote features this app uses: ping, keys, text input, power, volume and app links. */
    private static final long FEATURES = 1 | 2 | 4 | 32 | 64 | 512;
    // Packet types of the older remote protocol.
    private static final int V1_CONFIGURE = 0, V1_KEY = 2, V1_CONFIGURED = 7, V1_INTENT = 16,
            V1_VOICE_BEGIN = 20, V1_VOICE_PAYLOAD = 21, V1_VOICE_END = 22;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private KeyStoreManager keys;
    private SSLContext ssl;
    private String host;
    private int port;
    private SSLSocket pairing;
    private volatile SSLSocket remote;
    private DataOutputStream remoteOut;
    private boolean ready;
    private long features = FEATURES;
    private int imeCounter, imeFieldCounter;
    private long v1Events;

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

    /**
     * Opens the remote channel; pairing first if the TV asks for it. The listener hears
     * onPinRequested, then onConnected or onConnectionFailed.
     */
    public void connect(String ip, int port, boolean isAndroidTV2) {
        isNewAndroid = isAndroidTV2;
        worker.execute(() -> {
            SSLSocket old = remote;
            remote = null;
            close(old);
            close(pairing);
            ready = false;
            host = ip;
            this.port = port;
            try {
                keys = new AsyncKeystore().doInBackground(context);
                ssl = keys.getSSLContext();
                if (!startRemote(socket(port))) {
                    pairing = socket(port + 1);
                    pairing.setSoTimeout(10000);
                    pairingStep(10, 11, new Proto().str(1, SERVICE_NAME).str(2, context.getString(R.string.app_name)),
                            new JSONObject().put("service_name", SERVICE_NAME).put("client_name", context.getString(R.string.app_name)));
                    int symbols = isNewAndroid ? 6 : 4;
                    Proto encoding = new Proto().num(1, 3).num(2, symbols);
                    JSONObject jsonEncoding = new JSONObject().put("type", 3).put("symbol_length", symbols);
                    pairingStep(20, 20, new Proto().msg(1, encoding).num(3, 1),
                            new JSONObject().put("input_encodings", new JSONArray().put(jsonEncoding))
                                    .put("output_encodings", new JSONArray().put(jsonEncoding)).put("preferred_role", 1));
                    pairingStep(30, 31, new Proto().msg(1, encoding).num(2, 1),
                            new JSONObject().put("encoding", jsonEncoding).put("client_role", 1));
                    ConnectionListener l = listener;
                    if (l != null) {
                        l.onPinRequested();
                    }
                }
            } catch (Exception e) {
                failed();
            }
        });
    }

    /**
     * Sends the pairing code the user read off the TV.
     */
    public void setSecret(String secret) {
        worker.execute(() -> {
            try {
                byte[] code = new byte[secret.length() / 2];
                for (int i = 0; i < code.length; i++) {
                    code[i] = (byte) Integer.parseInt(secret.substring(2 * i, 2 * i + 2), 16);
                }
                RSAPublicKey client = keys.getPublicKey();
                RSAPublicKey tv = (RSAPublicKey) pairing.getSession().getPeerCertificates()[0].getPublicKey();
                MessageDigest sha = MessageDigest.getInstance("SHA-256");
                sha.update(unsigned(client.getModulus()));
                sha.update(unsigned(client.getPublicExponent()));
                sha.update(unsigned(tv.getModulus()));
                sha.update(unsigned(tv.getPublicExponent()));
                sha.update(code, 1, code.length - 1);
                byte[] hash = sha.digest();
                if (hash[0] != code[0]) {
                    throw new IOException("Not the code the TV shows");
                }
                pairingStep(40, 41, new Proto().bytes(1, hash),
                        new JSONObject().put("secret", Base64.encodeToString(hash, Base64.NO_WRAP)));
                close(pairing);
                pairing = null;
                if (!startRemote(socket(port))) {
                    failed();
                }
            } catch (Exception e) {
                failed();
            }
        });
    }

    public void disconnect() {
        worker.execute(() -> {
            SSLSocket open = remote;
            remote = null;
            close(open);
            close(pairing);
            pairing = null;
        });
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
        if (isNewAndroid) {
            // Key inject: the key code and a short press.
            send(new Proto().msg(10, new Proto().num(1, keyCode).num(2, 3)).frame());
        } else {
            send(v1Key(0, keyCode), v1Key(1, keyCode));
        }
    }

    /**
     * Sends one typed character together with the whole current text.
     */
    public void sendTextNew(String character, String text) {
        if (isNewAndroid) {
            // Batch edit of the TV's field: the whole text, cursor at its last character.
            Proto value = new Proto().num(1, text.length() - 1).num(2, text.length() - 1).str(3, text);
            send(new Proto().msg(21, new Proto().num(1, imeCounter).num(2, imeFieldCounter)
                    .msg(3, new Proto().num(1, 1).msg(2, value))).frame());
        }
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
        if (isNewAndroid) {
            send(new Proto().msg(90, new Proto().str(1, link)).frame());
        } else {
            send(v1(V1_INTENT, link.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /**
     * Voice goes over the older protocol: 16-bit mono PCM at 8000 Hz between a begin and an end.
     */
    public void startVoiceNew() {
        if (!isNewAndroid) {
            send(v1(V1_VOICE_BEGIN, new byte[0]));
        }
    }

    public void sendVoiceNew(byte[] bytes) {
        if (!isNewAndroid) {
            send(v1(V1_VOICE_PAYLOAD, bytes.clone()));
        }
    }

    public void stopVoiceNew() {
        if (!isNewAndroid) {
            send(v1(V1_VOICE_END, new byte[0]));
        }
    }

    private SSLSocket socket(int port) throws IOException {
        SSLSocket socket = (SSLSocket) ssl.getSocketFactory().createSocket();
        socket.connect(new InetSocketAddress(host, port), 10000);
        return socket;
    }

    /**
     * Opens the remote channel on socket. False when the TV ends it at once: the TV does not know
     * this app's certificate.
     */
    private boolean startRemote(SSLSocket socket) {
        boolean v2 = isNewAndroid;
        DataInputStream in;
        Object first;
        try {
            socket.setSoTimeout(10000);
            in = new DataInputStream(socket.getInputStream());
            remoteOut = new DataOutputStream(socket.getOutputStream());
            if (!v2) {
                // Configure: as this protocol's TVs take it, ending with this app's name.
                byte[] name = context.getString(R.string.app_name).getBytes(StandardCharsets.UTF_8);
                ByteArrayOutputStream payload = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(payload);
                data.writeInt(1);
                data.writeInt(1);
                data.write(new byte[]{32, 3, 0, 0, 0, 0, 0, 0, (byte) name.length});
                data.write(name);
                remoteOut.write(v1(V1_CONFIGURE, payload.toByteArray()));
            }
            first = v2 ? readV2(in) : readV1(in);
            socket.setSoTimeout(0);
        } catch (IOException e) {
            close(socket);
            return false;
        }
        remote = socket;
        Thread reader = new Thread(() -> {
            try {
                for (Object message = first; ; message = v2 ? readV2(in) : readV1(in)) {
                    if (v2) {
                        onV2((byte[]) message);
                    } else {
                        onV1((int[]) message);
                    }
                }
            } catch (IOException e) {
                lost(socket);
            }
        }, "AndroidTV");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    /** A remote message from a newer TV. */
    private void onV2(byte[] message) throws IOException {
        Map<Integer, Object> m = Proto.read(message);
        if (m.containsKey(1)) {
            // Configure: answered with the features both sides have and this device.
            features = FEATURES & Proto.num(Proto.msg(m, 1), 1);
            Proto device = new Proto().str(1, Build.MODEL).str(2, Build.MANUFACTURER).num(3, 1).str(4, "1")
                    .str(5, context.getPackageName()).str(6, "1");
            send(new Proto().msg(1, new Proto().num(1, features).msg(2, device)).frame());
        } else if (m.containsKey(2)) {
            send(new Proto().msg(2, new Proto().num(1, features)).frame());
        } else if (m.containsKey(8)) {
            send(new Proto().msg(9, new Proto().num(1, Proto.num(Proto.msg(m, 8), 1))).frame());
        } else if (m.containsKey(40)) {
            connected();
        } else if (m.containsKey(22)) {
            // The TV shows its keyboard: the field's counter, value, cursor and label.
            Map<Integer, Object> field = Proto.msg(Proto.msg(m, 22), 2);
            imeFieldCounter = (int) Proto.num(field, 1);
            textValue = Proto.str(field, 2);
            textStart = (int) Proto.num(field, 3);
            textLabel = Proto.str(field, 6);
            activeTextField = true;
            broadcast("ANDROID_START_TYPING");
        } else if (m.containsKey(21)) {
            // The text in the TV's field changed.
            Map<Integer, Object> edit = Proto.msg(m, 21);
            imeCounter = (int) Proto.num(edit, 1);
            imeFieldCounter = (int) Proto.num(edit, 2);
            Map<Integer, Object> value = Proto.msg(Proto.msg(edit, 3), 2);
            textValue = Proto.str(value, 3);
            textStart = (int) Proto.num(value, 1);
            broadcast("ANDROID_TEXT_UPDATED");
        }
    }

    /** A remote packet from an older TV: its type and payload. */
    private void onV1(int[] packet) {
        if (packet[0] == V1_CONFIGURED) {
            connected();
        } else if (packet[0] == V1_VOICE_END) {
            broadcast("ANDROID_STOP_VOICE");
        }
    }

    private void connected() {
        ConnectionListener l = listener;
        if (!ready && l != null) {
            ready = true;
            l.onConnected();
        }
    }

    private void failed() {
        close(pairing);
        pairing = null;
        ConnectionListener l = listener;
        if (l != null) {
            l.onConnectionFailed();
        }
    }

    /** The TV ended the remote channel, unless disconnect() did. */
    private void lost(SSLSocket socket) {
        close(socket);
        synchronized (this) {
            if (remote != socket) {
                return;
            }
            remote = null;
        }
        disconnect();
        broadcast("ANDROID_RECONNECT");
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    /** Writes the frames in order on the worker; nothing goes out without a remote channel. */
    private void send(byte[]... frames) {
        worker.execute(() -> {
            SSLSocket socket = remote;
            if (socket == null) {
                return;
            }
            try {
                for (byte[] frame : frames) {
                    remoteOut.write(frame);
                }
                remoteOut.flush();
            } catch (IOException e) {
                lost(socket);
            }
        });
    }

    /**
     * One pairing round: sends the message (field request of the newer protocol's outer message,
     * or the JSON payload of that type) and reads the TV's answer, which must be of type answer
     * with an OK status.
     */
    private void pairingStep(int request, int answer, Proto message, JSONObject json) throws Exception {
        DataInputStream in = new DataInputStream(pairing.getInputStream());
        if (isNewAndroid) {
            pairing.getOutputStream().write(new Proto().num(1, 2).num(2, STATUS_OK).msg(request, message).frame());
            Map<Integer, Object> reply = Proto.read(readV2(in));
            if (Proto.num(reply, 2) != STATUS_OK || !reply.containsKey(answer)) {
                throw new IOException("TV said " + Proto.num(reply, 2));
            }
        } else {
            byte[] out = new JSONObject().put("protocol_version", 1).put("payload", json).put("type", request)
                    .put("status", STATUS_OK).toString().getBytes(StandardCharsets.UTF_8);
            DataOutputStream data = new DataOutputStream(pairing.getOutputStream());
            data.writeInt(out.length);
            data.write(out);
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            JSONObject reply = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            if (reply.getInt("status") != STATUS_OK || reply.getInt("type") != answer) {
                throw new IOException("TV said " + reply.getInt("status"));
            }
        }
    }

    private byte[] v1Key(int action, int keyCode) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(payload);
        try {
            data.writeLong(v1Events++);
            data.writeInt(action);
            data.writeInt(keyCode);
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return v1(V1_KEY, payload.toByteArray());
    }

    private static byte[] v1(int type, byte[] payload) {
        byte[] packet = new byte[4 + payload.length];
        packet[0] = 1;
        packet[1] = (byte) type;
        packet[2] = (byte) (payload.length >> 8);
        packet[3] = (byte) payload.length;
        System.arraycopy(payload, 0, packet, 4, payload.length);
        return packet;
    }

    /** An older TV's packet as its type; the payload is read past. */
    private static int[] readV1(DataInputStream in) throws IOException {
        in.readUnsignedByte();
        int type = in.readUnsignedByte();
        in.readFully(new byte[in.readUnsignedShort()]);
        return new int[]{type};
    }

    private static byte[] readV2(DataInputStream in) throws IOException {
        byte[] message = new byte[(int) Proto.varint(in)];
        in.readFully(message);
        return message;
    }

    /** The number's big-endian bytes, without a sign byte. */
    private static byte[] unsigned(BigInteger number) {
        byte[] bytes = number.toByteArray();
        return bytes[0] == 0 && bytes.length > 1 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static void close(SSLSocket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** A protobuf message being written, and the reading of one into its fields. */
    private static final class Proto {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Proto num(int field, long value) {
            varint(field << 3);
            varint(value);
            return this;
        }

        Proto bytes(int field, byte[] value) {
            varint(field << 3 | 2);
            varint(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        Proto str(int field, String value) {
            return bytes(field, value.getBytes(StandardCharsets.UTF_8));
        }

        Proto msg(int field, Proto value) {
            return bytes(field, value.out.toByteArray());
        }

        /** The message behind its varint length. */
        byte[] frame() {
            Proto frame = new Proto();
            frame.varint(out.size());
            frame.out.write(out.toByteArray(), 0, out.size());
            return frame.out.toByteArray();
        }

        private void varint(long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) (value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write((int) value);
        }

        /** Field number to its last value: a Long for varints, a byte[] for length-delimited. */
        static Map<Integer, Object> read(byte[] message) throws IOException {
            Map<Integer, Object> fields = new HashMap<>();
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
            while (in.available() > 0) {
                long key = varint(in);
                int type = (int) (key & 7);
                if (type == 0) {
                    fields.put((int) (key >>> 3), varint(in));
                } else if (type == 2) {
                    byte[] value = new byte[(int) varint(in)];
                    in.readFully(value);
                    fields.put((int) (key >>> 3), value);
                } else if (type == 1 || type == 5) {
                    in.readFully(new byte[type == 1 ? 8 : 4]);
                } else {
                    throw new IOException("Wire type " + type);
                }
            }
            return fields;
        }

        static long varint(InputStream in) throws IOException {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.read();
                if (b < 0) {
                    throw new EOFException();
                }
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
        }

        static long num(Map<Integer, Object> fields, int field) {
            Object value = fields.get(field);
            return value instanceof Long ? (Long) value : 0;
        }

        static Map<Integer, Object> msg(Map<Integer, Object> fields, int field) throws IOException {
            Object value = fields.get(field);
            return value instanceof byte[] ? read((byte[]) value) : new HashMap<>();
        }

        static String str(Map<Integer, Object> fields, int field) {
            Object value = fields.get(field);
            return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : "";
        }
    }
}
