// Stand-in for the Connect SDK (not served): base of the services that work a TV through its remote keys.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Each key, power, volume and media call becomes one UniversalKeyCode, which the subclass sends
 * in its TV's protocol (a key the TV has no code for fails as not supported). Commands go out as
 * HTTP(S) off the main thread; a 2xx answer is a success with the body as a String.
 */
public abstract class RemoteKeyService extends DeviceService implements KeyControl, PowerControl, VolumeControl, MediaControl {

    public RemoteKeyService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
    }

    @Override
    public abstract void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener);

    @Override
    public void sendCommand(final ServiceCommand<?> command) {
        Util.runInBackground(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(command.getTarget()).openConnection();
                if (connection instanceof HttpsURLConnection) {
                    // A TV's certificate is its own, signed by nobody the phone knows.
                    trustTV((HttpsURLConnection) connection);
                }
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod(command.getHttpMethod());
                for (Map.Entry<String, String> header : command.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (command.getPayload() != null) {
                    byte[] body = command.getPayload().toString().getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                if (code / 100 == 2) {
                    Util.postSuccess(command.getResponseListener(), read(connection.getInputStream()));
                } else {
                    Util.postError(command.getResponseListener(), ServiceCommandError.getError(code));
                }
                connection.disconnect();
            } catch (IOException | java.security.GeneralSecurityException e) {
                Util.postError(command.getResponseListener(), new ServiceCommandError(0, e.getMessage(), e));
            }
        });
    }

    private static void trustTV(HttpsURLConnection connection) throws java.security.GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        connection.setSSLSocketFactory(context.getSocketFactory());
        connection.setHostnameVerifier((host, session) -> true);
    }

    private static Object read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    protected void notSupported(ResponseListener<?> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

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
        sendUniversalKeyCode(UniversalKeyCode.KEY_UP, listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.KEY_DOWN, listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.KEY_LEFT, listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.KEY_RIGHT, listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.CONFIRM, listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.BACK, listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.HOME, listener);
    }

    /** KeyCode has no values; keys go through sendUniversalKeyCode. */
    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        notSupported(listener);
    }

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
        sendUniversalKeyCode(UniversalKeyCode.POWER, listener);
    }

    @Override
    public void powerOn(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.POWER_ON, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.VOLUME_UP, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.VOLUME_DOWN, listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        notSupported(listener);
    }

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
        sendUniversalKeyCode(UniversalKeyCode.PLAY, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.PAUSE, listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.STOP, listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.REWIND, listener);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.FAST_FORWARD, listener);
    }

    @Override
    public void previous(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.SKIP_BACKWARD, listener);
    }

    @Override
    public void next(ResponseListener<Object> listener) {
        sendUniversalKeyCode(UniversalKeyCode.SKIP_FORWARD, listener);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        notSupported(listener);
    }

    @Override
    public void getDuration(DurationListener listener) {
        notSupported(listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        notSupported(listener);
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        notSupported(listener);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        notSupported(listener);
        return null;
    }
}
