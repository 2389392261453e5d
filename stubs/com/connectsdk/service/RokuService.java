// Stand-in for the Connect SDK (not served): a Roku player, reached over ECP (plain HTTP on port 8060).
package com.connectsdk.service;

import android.util.Xml;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Found by the SSDP search target roku:ecp. ECP needs no session, so the service needs no
 * connection: each command is one HTTP request to the device's host on port 8060, made off the
 * main thread; its answer reaches the listener on the main thread.
 */
public class RokuService extends DeviceService implements Launcher, MediaPlayer, MediaControl {

    public static final String ID = "Roku";
    public static final int ECP_PORT = 8060;
    /** The player's own media channel, which shows a picture given by URL (t=p, u=url). */
    private static final String MEDIA_CHANNEL = "15985";

    public RokuService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
        // Only the image capability is declared here, while the library's RokuService also
        // declares app launching, video and audio playback and remote keys, so hasCapability for
        // any of those gives false in this stub.
        setCapabilities(Collections.singletonList("MediaPlayer.Display.Image"));
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "roku:ecp");
    }

    private String url(String path) {
        return "http://" + serviceDescription.getIpAddress() + ":" + ECP_PORT + path;
    }

    /** GET /query/apps: one AppInfo per <app id="...">name</app>, in the device's order. */
    @Override
    public void getAppList(final AppListListener listener) {
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, url("/query/apps"), null, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                List<AppInfo> apps = new ArrayList<>();
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader((String) response));
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        if (event == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
                            String id = parser.getAttributeValue(null, "id");
                            apps.add(new AppInfo(id, parser.nextText().trim()));
                        }
                    }
                } catch (Exception e) {
                    Util.postError(listener, new ServiceCommandError(0, "Unreadable app list", e));
                    return;
                }
                Util.postSuccess(listener, apps);
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
        command.setHttpMethod("GET");
        command.send();
    }

    /** POST /launch/{appId}. */
    @Override
    public void launchApp(String appId, final AppLaunchListener listener) {
        new ServiceCommand<>(this, url("/launch/" + appId), "", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The launch session handed back is blank in this stub; the library's RokuService
                // fills in the app id, the service and an app session type, which later calls such
                // as closing the app rely on.
                Util.postSuccess(listener, new LaunchSession());
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        }).send();
    }

    /** POST /input/15985 with the picture's URL: the media channel fetches and shows it. */
    @Override
    public void displayImage(MediaInfo mediaInfo, final LaunchListener listener) {
        String target;
        try {
            target = url("/input/" + MEDIA_CHANNEL + "?t=p&u=" + URLEncoder.encode(mediaInfo.getUrl(), "UTF-8"));
        } catch (Exception e) {
            Util.postError(listener, new ServiceCommandError(0, "No image URL", e));
            return;
        }
        new ServiceCommand<>(this, target, "", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                Util.postSuccess(listener, new MediaLaunchObject(new LaunchSession(), null, null));
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        }).send();
    }

    /** Video and audio are not offered (no "MediaPlayer.Play.*" capability). */
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        // This stub always fails here, whereas the library's RokuService plays video and audio
        // through the same media channel used for images.
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    /** POST /keypress/{key}: the player's own media keys. */
    private void keypress(String key, ResponseListener<Object> listener) {
        new ServiceCommand<>(this, url("/keypress/" + key), "", listener).send();
    }

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return CapabilityPriorityLevel.NORMAL;
    }

    /** Play and pause are one key on the player: Play toggles. */
    @Override
    public void play(ResponseListener<Object> listener) {
        keypress("Play", listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        keypress("Play", listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        keypress("Rev", listener);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        keypress("Fwd", listener);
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

    /** Sends the command's method (POST with its payload, or GET); any 2xx answer is a success. */
    @Override
    public void sendCommand(final ServiceCommand<?> command) {
        Util.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpConnection connection = HttpConnection.newInstance(URI.create(command.getTarget()));
                    if ("POST".equalsIgnoreCase(command.getHttpMethod())) {
                        connection.setMethod(HttpConnection.Method.POST);
                        connection.setPayload(command.getPayload() == null ? "" : command.getPayload().toString());
                    }
                    connection.execute();
                    int code = connection.getResponseCode();
                    if (code >= 200 && code < 300) {
                        Util.postSuccess(command.getResponseListener(), connection.getResponseString() == null ? "" : connection.getResponseString());
                    } else {
                        Util.postError(command.getResponseListener(), ServiceCommandError.getError(code));
                    }
                } catch (Exception e) {
                    Util.postError(command.getResponseListener(), new ServiceCommandError(0, e.getMessage(), e));
                }
            }
        });
    }
}
