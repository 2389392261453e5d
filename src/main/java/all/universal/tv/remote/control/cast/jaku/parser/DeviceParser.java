/*
 * Turns a device-info reply into a Device by streaming the XML with a pull parser. parse decodes
 * the bytes as UTF-8 and walks every event. For each start tag at depth 2, it reads the element's
 * text and passes the name and trimmed value to setField, which calls the matching Device setter.
 * Any exception discards the whole result, unlike AppsParser, which keeps what it has read so far.
 */
package all.universal.tv.remote.control.cast.jaku.parser;

import all.universal.tv.remote.control.cast.jaku.core.Response;
import all.universal.tv.remote.control.cast.jaku.model.Device;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * Decodes the /query/device-info reply into a Device. Elements are matched by name, e.g.
 * <user-device-name> fills userDeviceName; unknown elements are skipped. The host is not part of
 * the reply and is left null. Returns null when there is no body or it is not valid XML.
 */
public class DeviceParser extends JakuParser {

    /**
     * Declared to return Object, so callers cast the result to Device.
     */
    @Override
    public Object parse(Response response) {
        if (response == null || response.getData() == null) {
            return null;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The bytes are decoded as UTF-8 before the parser sees them, so an encoding named in
            // the XML prolog is not used to decode them.
            parser.setInput(new StringReader(new String(response.getData(), StandardCharsets.UTF_8)));
            Device device = new Device();
            int event = parser.getEventType();
            // A truncated document makes next() throw before END_DOCUMENT is reached, and the
            // catch below turns that into null.
            while (event != XmlPullParser.END_DOCUMENT) {
                // Only leaf elements directly under <device-info> carry values.
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    String name = parser.getName();
                    // nextText reads up to the matching end tag and leaves the parser there, so
                    // the next() below moves past that element. An element at this depth that has
                    // child elements makes nextText throw, and the whole result becomes null.
                    String value = parser.nextText();
                    // An empty element yields "" here rather than null, so an empty field and an
                    // absent field stay distinguishable on the Device.
                    setField(device, name, value == null ? null : value.trim());
                }
                event = parser.next();
            }
            // The root element's name is never checked. A reply with no known depth-2 names still
            // returns a Device whose fields are all null, not null itself.
            return device;
        } catch (Exception e) {
            // Covers parser factory failure, malformed XML and nextText errors alike.
            return null;
        }
    }

    /**
     * Names are matched exactly and case-sensitively, e.g. "Is-Tv" falls through to default.
     */
    private static void setField(Device device, String name, String value) {
        switch (name) {
            case "udn": device.setUdn(value); break;
            case "serial-number": device.setSerialNumber(value); break;
            case "device-id": device.setDeviceId(value); break;
            case "vendor-name": device.setVendorName(value); break;
            case "model-number": device.setModelNumber(value); break;
            case "model-name": device.setModelName(value); break;
            case "wifi-mac": device.setWifiMac(value); break;
            case "ethernet-mac": device.setEthernetMac(value); break;
            case "network-type": device.setNetworkType(value); break;
            case "user-device-name": device.setUserDeviceName(value); break;
            case "software-version": device.setSoftwareVersion(value); break;
            case "software-build": device.setSoftwareBuild(value); break;
            case "secure-device": device.setSecureDevice(value); break;
            case "language": device.setLanguage(value); break;
            case "country": device.setCountry(value); break;
            case "locale": device.setLocale(value); break;
            case "time-zone": device.setTimeZone(value); break;
            case "time-zone-offset": device.setTimeZoneOffset(value); break;
            case "power-mode": device.setPowerMode(value); break;
            case "supports-suspend": device.setSupportsSuspend(value); break;
            case "supports-find-remote": device.setSupportsFindRemote(value); break;
            case "supports-audio-guide": device.setSupportsAudioGuide(value); break;
            case "developer-enabled": device.setDeveloperEnabled(value); break;
            case "keyed-developer-id": device.setKeyedDeveloperId(value); break;
            case "search-enabled": device.setSearchEnabled(value); break;
            case "voice-search-enabled": device.setVoiceSearchEnabled(value); break;
            case "notifications-enabled": device.setNotificationsEnabled(value); break;
            case "notifications-first-use": device.setNotificationsFirstUse(value); break;
            case "supports-private-listening": device.setSupportsPrivateListening(value); break;
            case "headphones-connected": device.setHeadphonesConnected(value); break;
            case "is-tv": device.setIsTv(value); break;
            case "is-stick": device.setIsStick(value); break;
            // Unknown elements are dropped, so exposing a new element needs both a Device property
            // and a case here.
            default: break;
        }
    }
}
