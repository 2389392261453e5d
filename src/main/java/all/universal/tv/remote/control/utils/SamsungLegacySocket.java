/*
 * Talks to older Samsung TVs over a raw TCP connection on port 55000. openSocket tears down any
 * previous connection, connects through an AsyncServer and writes an authentication frame as soon
 * as the connection is made. sendKeyCommand reconnects when needed and writes a key frame. Both
 * frames share one layout: a zero char, the app string written by writeString, then a payload
 * string written the same way. Inside each payload, fields are Base64 text, each prefixed by
 * writeString.
 */
package all.universal.tv.remote.control.utils;

import android.util.Base64;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.ConnectCallback;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class SamsungLegacySocket {

    private static SamsungLegacySocket instance;
    private AsyncServer server;
    private AsyncSocket socket;
    private String tvIp;

    public static SamsungLegacySocket getInstance() {
        if (instance == null) {
            instance = new SamsungLegacySocket();
        }
        return instance;
    }

    /**
     * Any running server is stopped and its socket closed before reconnecting. tvIp is remembered
     * so that sendKeyCommand can reconnect later.
     */
    public void openSocket(String ip) {
        if (server != null && server.isRunning()) {
            server.stop();
            if (socket != null && socket.isOpen()) {
                socket.close();
                socket = null;
            }
            server = null;
        }
        tvIp = ip;
        Util.SUPRESS_DEBUG_EXCEPTIONS = true;
        server = new AsyncServer();
        // The connect completes asynchronously, so socket stays null until this callback runs. A
        // failed connect, which passes a null socket, leaves it null without any report.
        server.connectSocket(ip, 55000, new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, AsyncSocket connectedSocket) {
                if (connectedSocket != null) {
                    socket = connectedSocket;
                    // The authentication frame is the first thing written on every new connection.
                    socket.write(new ByteBufferList(authenticationData().getBytes()));
                }
            }
        });
    }

    public void closeSocket() {
        if (server != null && server.isRunning()) {
            server.stop();
            if (socket != null && socket.isOpen()) {
                socket.close();
                socket = null;
            }
            server = null;
        }
    }

    public void sendCommandPress(String key) {
    }

    public void sendCommandRelease(String key) {
    }

    public void sendCommandTouchMove(int x, int y) {
    }


    /**
     * Frame: a zero char, the app string, then the authentication payload. It returns null if
     * building the payload throws IOException.
     */
    public String authenticationData() {
        String ip = Utils.getIPAddress(true);
        String macAddress = Utils.uniqueID();
        StringWriter stringWriter = new StringWriter();
        stringWriter.write(0);
        writeString(stringWriter, "iphone.iapp.samsung");
        String authParams = null;
        try {
            authParams = authenticationDataPayload(ip, macAddress, "UniMote");
            writeString(stringWriter, authParams);
            return stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null or empty key code; otherwise it builds the same outer layout as
     * authenticationData around the key payload.
     */
    public String remoteKeyCodeData(String keyCode) {

        if (keyCode == null || keyCode.length() == 0) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        stringWriter.write(0);
        writeString(stringWriter, "iphone.iapp.samsung");
        String remoteParams = remoteKeyCodeDataPayload(keyCode);
        writeString(stringWriter, remoteParams);
        return stringWriter.toString();
    }

    /**
     * The key payload is three zero chars followed by the Base64 key code.
     */
    private String remoteKeyCodeDataPayload(String keyCode) {
        StringWriter stringWriter = new StringWriter();
        stringWriter.write(0);
        stringWriter.write(0);
        stringWriter.write(0);
        writeBase64(stringWriter, keyCode);
        return stringWriter.toString();
    }

    /**
     * The auth payload starts with char 100 and a zero char, then the Base64 ip, id and name, each
     * written through writeString.
     */
    private String authenticationDataPayload(String ip, String macAddress, String name) throws IOException {
        StringWriter stringWriter = new StringWriter();
        stringWriter.write(100);
        stringWriter.write(0);
        writeBase64(stringWriter, ip);
        writeBase64(stringWriter, macAddress);
        writeBase64(stringWriter, name);
        stringWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Encodes UTF-8 bytes as single-line Base64. For example, "abc" becomes "YWJj", so writeString
     * emits char 4, char 0, then "YWJj".
     */
    private void writeBase64(Writer writer, String value) {
        byte[] valueData = value.getBytes(StandardCharsets.UTF_8);
        String text = Base64.encodeToString(valueData, Base64.NO_WRAP);
        writeString(writer, text);
    }

    /**
     * Each string is written as its length as one char, a zero char, then the text. A null text
     * writes nothing at all, not even a length.
     */
    private void writeString(Writer writer, String text) {
        if (text != null) {
            try {
                writer.write(text.length());
                writer.write(0);
                writer.write(text);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * openSocket connects asynchronously, so right after a reconnect here the socket may still be
     * null, and then this key is not written.
     */
    public void sendKeyCommand(String keycode) {
        if (socket == null || !socket.isOpen()) {
            if (tvIp != null && tvIp.length() > 0)
                openSocket(tvIp);
        }

        if (socket != null)
            socket.write(new ByteBufferList(remoteKeyCodeData(keycode).getBytes()));
    }

}
