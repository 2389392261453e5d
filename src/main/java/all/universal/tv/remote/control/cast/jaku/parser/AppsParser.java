package all.universal.tv.remote.control.cast.jaku.parser;

import all.universal.tv.remote.control.cast.jaku.core.Response;
import all.universal.tv.remote.control.models.RokuChannelModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Decodes the /query/apps reply into an ArrayList of RokuChannelModel, one per <app> element in
 * document order: the id attribute becomes appId and the element text appName. Returns an empty
 * list when there is no body, and the apps read so far when the XML breaks off.
 */
public class AppsParser extends JakuParser {

    @Override
    public Object parse(Response response) {
        ArrayList<RokuChannelModel> apps = new ArrayList<>();
        // No body gives an empty list, not null, so callers can iterate without a check.
        if (response == null || response.getData() == null) {
            return apps;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Decoded as UTF-8 whatever encoding the XML declaration names.
            parser.setInput(new StringReader(new String(response.getData(), StandardCharsets.UTF_8)));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
                    RokuChannelModel model = new RokuChannelModel();
                    // Null when the element has no id attribute.
                    model.appId = parser.getAttributeValue(null, "id");
                    // nextText leaves the parser on the END_TAG of <app>, so the next() below
                    // moves past it; an empty <app/> gives an empty name.
                    String name = parser.nextText();
                    model.appName = name == null ? null : name.trim();
                    apps.add(model);
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Keeps whatever was read before the error.
        }
        return apps;
    }
}
