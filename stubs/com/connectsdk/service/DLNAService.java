// Stand-in for the Connect SDK (not served): a UPnP media renderer (DLNA) driven over SOAP.
package com.connectsdk.service;

import android.util.Xml;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays on a TV found as a MediaRenderer: AVTransport (SetAVTransportURI then Play, Pause, Stop,
 * Seek, GetPositionInfo) and RenderingControl (GetVolume, SetVolume) actions are POSTed as SOAP to
 * the control URLs that the TV's device description lists. Needs no connection. A TV whose
 * description lists neither service offers none of the capabilities. Results come on the main
 * thread.
 */
public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {

    public static final String ID = "DLNA";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:";
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DLNAService");
        thread.setDaemon(true);
        return thread;
    });

    /** Service type (with its version) and absolute control URL, or null when the TV lacks it. */
    private String avTransportType, avTransportURL;
    private String renderingControlType, renderingControlURL;

    public DLNAService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:schemas-upnp-org:device:MediaRenderer:1");
    }

    /** Reads the control URLs from the description text, resolved against URLBase or else the LOCATION. */
    @Override
    public void setServiceDescription(ServiceDescription serviceDescription) {
        super.setServiceDescription(serviceDescription);
        avTransportURL = renderingControlURL = null;
        if (serviceDescription != null && serviceDescription.getLocationXML() != null) {
            try {
                parseServices(serviceDescription.getLocationXML(), serviceDescription.getLocation());
            } catch (Exception e) {
                avTransportURL = renderingControlURL = null;
            }
        }
        List<String> capabilities = new ArrayList<>();
        if (avTransportURL != null) {
            for (String c : new String[]{"MediaPlayer.Display.Image", "MediaPlayer.Play.Video", "MediaPlayer.Play.Audio",
                    "MediaControl.Play", "MediaControl.Pause", "MediaControl.Stop", "MediaControl.Seek",
                    "MediaControl.Position", "MediaControl.Duration"}) {
                capabilities.add(c);
            }
        }
        if (renderingControlURL != null) {
            capabilities.add("VolumeControl.Set");
            capabilities.add("VolumeControl.UpDown");
        }
        setCapabilities(capabilities);
    }

    private void parseServices(String xml, String location) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String base = location;
        String type = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("URLBase".equals(name)) {
                base = parser.nextText().trim();
            } else if ("serviceType".equals(name)) {
                type = parser.nextText().trim();
            } else if ("controlURL".equals(name) && type != null) {
                String url = URI.create(base).resolve(parser.nextText().trim()).toString();
                if (type.startsWith(AV_TRANSPORT) && avTransportURL == null) {
                    avTransportType = type;
                    avTransportURL = url;
                } else if (type.startsWith(RENDERING_CONTROL) && renderingControlURL == null) {
                    renderingControlType = type;
                    renderingControlURL = url;
                }
            }
        }
    }

    @Override
    public CapabilityMethods.CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        boolean offered = clazz == VolumeControl.class ? renderingControlURL != null
                : (clazz == MediaPlayer.class || clazz == MediaControl.class) && avTransportURL != null;
        return offered ? CapabilityMethods.CapabilityPriorityLevel.NORMAL : CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED;
    }

    // MediaPlayer

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        load(mediaInfo, "object.item.imageItem.photo", listener);
    }

    /** The renderer plays the item once; it has no loop setting of its own. */
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String mime = mediaInfo.getMimeType() == null ? "" : mediaInfo.getMimeType();
        String itemClass = mime.startsWith("audio") ? "object.item.audioItem.musicTrack"
                : mime.startsWith("image") ? "object.item.imageItem.photo" : "object.item.videoItem";
        load(mediaInfo, itemClass, listener);
    }

    /** SetAVTransportURI with DIDL-Lite metadata, then Play; the launch hands back this service as its controls. */
    private void load(MediaInfo mediaInfo, String itemClass, final LaunchListener listener) {
        String url = mediaInfo.getUrl();
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>" + escape(mediaInfo.getTitle()) + "</dc:title>"
                + "<upnp:class>" + itemClass + "</upnp:class><res protocolInfo=\"http-get:*:" + escape(mediaInfo.getMimeType())
                + ":*\">" + escape(url) + "</res></item></DIDL-Lite>";
        transport("SetAVTransportURI", "<CurrentURI>" + escape(url) + "</CurrentURI><CurrentURIMetaData>"
                + escape(metadata) + "</CurrentURIMetaData>", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                play(new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object played) {
                        Util.postSuccess(listener, new MediaLaunchObject(new LaunchSession(), DLNAService.this, null));
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                        Util.postError(listener, error);
                    }
                });
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    // MediaControl

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public CapabilityMethods.CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return getPriorityLevel(MediaControl.class);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        transport("Play", "<Speed>1</Speed>", listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        transport("Pause", "", listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        transport("Stop", "", listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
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
        transport("Seek", "<Unit>REL_TIME</Unit><Target>" + time(position) + "</Target>", listener);
    }

    @Override
    public void getDuration(final DurationListener listener) {
        positionInfo("TrackDuration", listener);
    }

    @Override
    public void getPosition(final PositionListener listener) {
        positionInfo("RelTime", listener);
    }

    /** One field of GetPositionInfo, an H:MM:SS time, in milliseconds. */
    private void positionInfo(final String field, final ResponseListener<Long> listener) {
        transport("GetPositionInfo", "", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                Long millis = millis(value((String) response, field));
                if (millis == null) {
                    listener.onError(new ServiceCommandError(0, "No " + field, response));
                } else {
                    listener.onSuccess(millis);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    /** The renderer's events are not subscribed to; callers poll instead. */
    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
        return null;
    }

    // VolumeControl

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        int level = Math.round(Math.max(0f, Math.min(1f, volume)) * 100);
        rendering("SetVolume", "<Channel>Master</Channel><DesiredVolume>" + level + "</DesiredVolume>", listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        stepVolume(1, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        stepVolume(-1, listener);
    }

    /** GetVolume, then SetVolume one step (out of 100) up or down. */
    private void stepVolume(final int step, final ResponseListener<Object> listener) {
        rendering("GetVolume", "<Channel>Master</Channel>", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                String current = value((String) response, "CurrentVolume");
                if (current == null) {
                    Util.postError(listener, new ServiceCommandError(0, "No CurrentVolume", response));
                    return;
                }
                setVolume((Integer.parseInt(current) + step) / 100f, listener);
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    // SOAP

    private void transport(String action, String arguments, ResponseListener<Object> listener) {
        soap(avTransportType, avTransportURL, action, arguments, listener);
    }

    private void rendering(String action, String arguments, ResponseListener<Object> listener) {
        soap(renderingControlType, renderingControlURL, action, arguments, listener);
    }

    private void soap(String serviceType, String controlURL, String action, String arguments, ResponseListener<Object> listener) {
        if (controlURL == null) {
            Util.postError(listener, ServiceCommandError.notSupported());
            return;
        }
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>" + arguments
                + "</u:" + action + "></s:Body></s:Envelope>";
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, controlURL, body, listener);
        command.setHeader("Content-Type", "text/xml; charset=\"utf-8\"");
        command.setHeader("SOAPAction", "\"" + serviceType + "#" + action + "\"");
        command.send();
    }

    /**
     * POSTs the envelope off the main thread, one command at a time in the order given, so the TV
     * sees e.g. a pause and a play in the order they were pressed. The listener gets the response
     * body, or the UPnP error.
     */
    @Override
    public void sendCommand(final ServiceCommand<?> command) {
        SENDER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpConnection connection = HttpConnection.newInstance(URI.create(command.getTarget()));
                    connection.setMethod(HttpConnection.Method.POST);
                    for (Map.Entry<String, String> header : command.getHeaders().entrySet()) {
                        connection.setHeader(header.getKey(), header.getValue());
                    }
                    connection.setPayload((String) command.getPayload());
                    connection.execute();
                    String response = connection.getResponseString();
                    if (connection.getResponseCode() == 200) {
                        Util.postSuccess(command.getResponseListener(), response);
                    } else {
                        String description = response == null ? null : value(response, "errorDescription");
                        Util.postError(command.getResponseListener(), new ServiceCommandError(connection.getResponseCode(),
                                description != null ? description : ServiceCommandError.getError(connection.getResponseCode()).getMessage(),
                                response));
                    }
                } catch (Exception e) {
                    Util.postError(command.getResponseListener(), new ServiceCommandError(0, e.getMessage(), e));
                }
            }
        });
    }

    /** Text of the first element with that local name, or null. */
    private static String value(String xml, String element) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && element.equals(parser.getName())) {
                    return parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** "H:MM:SS" (fractions ignored) to milliseconds; null for anything else, e.g. "NOT_IMPLEMENTED". */
    private static Long millis(String time) {
        if (time == null || !time.matches("\\d+:\\d{1,2}:\\d{1,2}(\\.\\d+)?")) {
            return null;
        }
        String[] parts = time.split("[:.]");
        return (Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    private static String time(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
