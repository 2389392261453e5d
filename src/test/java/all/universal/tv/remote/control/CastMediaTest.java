/*
 * Drives the cast flows end to end under Robolectric against a local DLNA renderer. Each test
 * writes small real media files, adds them as media-store rows, lets Connect SDK discovery find
 * the renderer through an SSDP socket and an HTTP server, and then taps through the home screen's
 * cast tab. The renderer records every SOAP action in order in actions and, on the first Play
 * after a SetAVTransportURI, fetches the announced URI from the phone's file server into fetches,
 * so tests can check both what was sent and the bytes served. startTV runs before each test, and
 * stopTV resets the app singletons so no connection leaks into the next test. Real network threads
 * and the main looper meet in waitFor, which alternates real sleeps with looper idling.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.cast.CastMediaActivity;
import all.universal.tv.remote.control.cast.ManagerDataPlay;
import all.universal.tv.remote.control.cast.PhotoListActivity;
import all.universal.tv.remote.control.cast.VideoListActivity;
import all.universal.tv.remote.control.cast.model.MediaObject;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Casting from the home screen's cast tab to a DLNA TV that discovery finds on 127.0.0.1: the TV
 * answers SOAP and fetches what it is told to play from the phone's file server. The phone's media
 * are rows of a stand-in media store, each a real small file made here.
 */
@RunWith(RobolectricTestRunner.class)
public class CastMediaTest {

    /**
     * Service type of the renderer's AVTransport service: it appears in the description, in the
     * SOAPAction headers that soap parses, and as the response namespace.
     */
    private static final String AVT = "urn:schemas-upnp-org:service:AVTransport:1";
    /**
     * Any control path that does not end in "/av" is treated as this RenderingControl service.
     */
    private static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";

    /**
     * The media files live here, and every row's _data path points into this folder, so the files
     * are gone after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The media store as FileUtils queries it: rows per table, projected, "datetaken DESC" honoured. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Rows keyed by URI path, so the images, video and audio content URIs each get their own
         * list. The map is static because addPhoto, addVideo and addSong insert through the
         * content resolver while the registered provider instance answers, and both must see the
         * same rows. startTV clears it. The thread-safe collections let a query copy a table while
         * another thread adds to it.
         */
        static final Map<String, List<ContentValues>> tables = new ConcurrentHashMap<>();

        @Override
        public boolean onCreate() {
            // There is nothing to set up, because the rows live in the static map.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A table's list is created on its first insert.
            List<ContentValues> rows = tables.computeIfAbsent(uri.getPath(), k -> new CopyOnWriteArrayList<>());
            // The values are copied, so a later change to the caller's ContentValues cannot alter
            // the stored row.
            rows.add(new ContentValues(values));
            // The returned id is the 1-based row count, so the second row of a table yields .../2.
            // It is unrelated to the _id column that addPhoto stores.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The table is copied so that sorting never reorders the stored rows. An unknown table
            // gives an empty cursor that still has the requested columns. Selection and its args
            // are ignored, so every row of the table comes back.
            List<ContentValues> rows = new ArrayList<>(tables.getOrDefault(uri.getPath(), new ArrayList<>()));
            // Only this exact sort string is honoured; any other order leaves rows in insertion
            // order. For example, photos taken at 100, 300 and 200 come back as 300, 200, 100.
            if ("datetaken DESC".equals(sortOrder)) {
                rows.sort((a, b) -> Long.compare(b.getAsLong("datetaken"), a.getAsLong("datetaken")));
            }
            // The cursor's columns are exactly the projection the caller asked for, in its order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column the row lacks comes back as null, for example "duration" on a photo
                    // row.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Rows are never removed or changed; clearing tables in startTV is the only reset.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** What the TV got when it fetched the URL it was told to play. */
    static final class Fetch {
        /**
         * The URI exactly as the app set it with SetAVTransportURI.
         */
        String url;
        int status;
        String contentType;
        /**
         * The Content-Range response header, or null when the server sent none.
         */
        String range;
        /**
         * Empty when the status is 400 or above, because no error body is read.
         */
        byte[] body;
    }

    /** The DLNA TV: SSDP answers, its description, AVTransport and RenderingControl over SOAP. */
    private DatagramSocket ssdp;
    private HttpServer tv;
    /**
     * SOAP action names in arrival order. Seek and SetVolume carry their argument, as in "Seek
     * 0:00:15". GetPositionInfo and GetVolume are never recorded, so polling by the cast screen
     * does not disturb the sequence checks.
     */
    private final List<String> actions = new CopyOnWriteArrayList<>();
    /**
     * One entry per first Play of a newly set URI, in order; fetched(n) reads the n-th.
     */
    private final List<Fetch> fetches = new CopyOnWriteArrayList<>();
    /**
     * Written on the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile String currentUri;
    private volatile String currentMetadata;
    /**
     * Set by SetAVTransportURI and cleared by the next Play, so a Play that resumes after Pause
     * does not fetch again.
     */
    private volatile boolean loaded;
    /** Where playback is; a seek moves it. */
    private volatile String relTime = "0:00:05";

    @Before
    public void startTV() throws Exception {
        // Port 0 lets the system pick a free port. The server must exist before any SSDP answer is
        // built, because the answer's LOCATION carries this port.
        tv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // This is the path that the SSDP answer's LOCATION points to.
        tv.createContext("/dev/desc.xml", exchange -> reply(exchange, 200, description()));
        // The description's relative control URLs upnp/rc and upnp/av resolve against
        // /dev/desc.xml to /dev/upnp/rc and /dev/upnp/av, so both land in soap.
        tv.createContext("/dev/upnp/", this::soap);
        tv.start();
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(this::answerSearches);
        // As a daemon, the responder never keeps the JVM alive. It ends when stopTV closes the
        // socket and receive throws.
        responder.setDaemon(true);
        responder.start();
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));

        // The phone's Wi-Fi address, which the cast URLs carry, is this machine.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The app builds cast URLs from this Wi-Fi address, and fetch accepts only URLs on
        // 127.0.0.1.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // All three media read permissions are granted so the lists can load; the permission test
        // denies images again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Rows from an earlier test would otherwise remain, because the map is static.
        MediaStoreStandIn.tables.clear();
        // Registered under the "media" authority, which the MediaStore content URIs use. An insert
        // to the images URI therefore lands in tables under "/external/images/media".
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create("media");
    }

    @After
    public void stopTV() {
        // Discovery, the streaming device, the connected name, the volume and the cast flag are
        // process-wide, so each is put back to its baseline for the next test.
        DiscoveryManager.destroy();
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).setDevice(null);
        MyApplication.connectedDeviceName = null;
        TVConnectController.getInstance().volume = 0.5f;
        TVConnectController.getInstance().isCast = false;
        // Closing the socket ends answerSearches through its IOException.
        ssdp.close();
        tv.stop(0);
        System.clearProperty("connectsdk.ssdp.port");
    }

    private String description() {
        // The UDN "uuid:renderer-one" is the key connectTV looks the device up by. The two
        // services carry relative control URLs that soap tells apart by their last path segment.
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>Lounge TV</friendlyName><manufacturer>Maker Three</manufacturer>"
                + "<modelName>Renderer 40</modelName><UDN>uuid:renderer-one</UDN><serviceList>"
                + "<service><serviceType>" + RC + "</serviceType><controlURL>upnp/rc</controlURL></service>"
                + "<service><serviceType>" + AVT + "</serviceType><controlURL>upnp/av</controlURL></service>"
                + "</serviceList></device></root>";
    }

    private void answerSearches() {
        // A single buffer is reused for every packet; only the received length of each packet is
        // decoded.
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                // Only searches for the MediaRenderer type are answered; all other datagrams are
                // read and ignored.
                if (search.contains("ST: urn:schemas-upnp-org:device:MediaRenderer:1")) {
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\n"
                            + "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\nLOCATION: http://127.0.0.1:"
                            + tv.getAddress().getPort() + "/dev/desc.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                    // The answer goes back to whichever address and port sent the search.
                    ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            }
        } catch (IOException closed) {
            // The test is over.
        }
    }

    /** One SOAP action; the first Play of a new URI makes the TV fetch it, as a renderer does. */
    private void soap(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
        // The service type comes from the control path: ".../av" means AVTransport, and anything
        // else means RenderingControl.
        String type = exchange.getRequestURI().getPath().endsWith("/av") ? AVT : RC;
        // Strips the quotes and the "type#" prefix, so "\"urn:...:AVTransport:1#Play\"" becomes
        // "Play". The type is quoted because it contains dots. A header that does not match this
        // form stays whole and falls to the default case.
        String action = soapAction.replaceAll("^\"" + Pattern.quote(type) + "#(\\w+)\"$", "$1");
        String out = "";
        switch (action) {
            case "SetAVTransportURI":
                // The URI and its DIDL-Lite metadata arrive XML-escaped inside the SOAP body, so
                // they are unescaped before use. A missing element yields "".
                currentUri = unescape(arg(body, "CurrentURI"));
                currentMetadata = unescape(arg(body, "CurrentURIMetaData"));
                loaded = true;
                actions.add(action);
                break;
            case "Play":
                actions.add(action);
                if (loaded) {
                    loaded = false;
                    // Video and audio are fetched with "Range: bytes=0-", as a player does, while
                    // images are fetched plainly. The 32-byte mp4, for example, comes back as 206
                    // with "bytes 0-31/32".
                    fetches.add(fetch(currentUri, !currentMetadata.contains("http-get:*:image/")));
                }
                break;
            case "Seek":
                // The target is stored verbatim, so the next GetPositionInfo reports the time that
                // was sought.
                relTime = arg(body, "Target");
                actions.add(action + " " + relTime);
                break;
            case "SetVolume":
                actions.add(action + " " + arg(body, "DesiredVolume"));
                break;
            case "GetPositionInfo":
                // The fixed one-minute duration and the current relTime are what the video test
                // expects to see as "1:00" and "0:05".
                out = "<Track>1</Track><TrackDuration>0:01:00</TrackDuration><RelTime>" + relTime + "</RelTime>";
                break;
            case "GetVolume":
                // The volume is always reported as 50, which is why one step up and one step down
                // yield SetVolume 51 and then 50.
                out = "<CurrentVolume>50</CurrentVolume>";
                break;
            default:
                // Other actions, such as Pause, are only recorded.
                actions.add(action);
        }
        // The response element is the action name plus "Response" in the service's namespace; out
        // is empty for actions that return nothing.
        reply(exchange, 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><u:" + action + "Response xmlns:u=\"" + type + "\">" + out + "</u:" + action
                + "Response></s:Body></s:Envelope>");
    }

    /** Only the phone's server on this machine is ever fetched from. */
    private static Fetch fetch(String url, boolean ranged) throws IOException {
        Fetch fetch = new Fetch();
        fetch.url = url;
        // The URL the TV is told to play must point at this machine.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (ranged) {
            connection.setRequestProperty("Range", "bytes=0-");
        }
        fetch.status = connection.getResponseCode();
        fetch.contentType = connection.getContentType();
        fetch.range = connection.getHeaderField("Content-Range");
        // For statuses of 400 and above, HttpURLConnection's getInputStream throws, so no body is
        // read and an empty array is stored.
        fetch.body = fetch.status < 400 ? readAll(connection.getInputStream()) : new byte[0];
        connection.disconnect();
        return fetch;
    }

    private static String arg(String body, String name) {
        // The match is non-greedy and DOTALL, so it returns the first element of that name even
        // across lines. An element with attributes does not match, and an absent element gives "".
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : "";
    }

    private static String unescape(String text) {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact length is declared before writing; close then completes the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads to the end of the stream, so a ranged "bytes=0-" response must carry the whole
        // file for assertServed to pass.
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    // The phone's media

    private File jpeg(String name) throws IOException {
        File file = new File(folder.getRoot(), name);
        // An 8 by 6 RGB image with one pixel set.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0x3366cc);
        // ImageIO.write returns false when no JPEG writer is available, which fails the test here.
        assertTrue(ImageIO.write(image, "jpg", file));
        return file;
    }

    /** An ISO base media file: an ftyp box and an empty mdat box. */
    private File mp4(String name) throws IOException {
        File file = new File(folder.getRoot(), name);
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] mdat = {0, 0, 0, 8, 'm', 'd', 'a', 't'};
        // 24 plus 8 gives a 32-byte file, which the video test expects as "bytes 0-31/32".
        byte[] bytes = new byte[ftyp.length + mdat.length];
        System.arraycopy(ftyp, 0, bytes, 0, ftyp.length);
        System.arraycopy(mdat, 0, bytes, ftyp.length, mdat.length);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Three silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private File mp3(String name) throws IOException {
        File file = new File(folder.getRoot(), name);
        // 3 × 417 = 1251 bytes. Each frame's four header bytes sit at offsets 0, 417 and 834, and
        // the rest are zero.
        byte[] bytes = new byte[3 * 417];
        for (int frame = 0; frame < 3; frame++) {
            bytes[frame * 417] = (byte) 0xFF;
            bytes[frame * 417 + 1] = (byte) 0xFB;
            bytes[frame * 417 + 2] = (byte) 0x90;
            bytes[frame * 417 + 3] = (byte) 0x64;
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    static void addPhoto(File file, String album, long taken) {
        ContentValues row = new ContentValues();
        // _id repeats the taken time as a string, so taken times must differ within a test.
        row.put("_id", String.valueOf(taken));
        row.put("_data", file.getAbsolutePath());
        // Only the last extension is dropped: "beach.jpg" gets the title "beach" and "Beach
        // Day.jpg" gets "Beach Day".
        row.put("title", file.getName().replaceAll("\\.\\w+$", ""));
        row.put("bucket_display_name", album);
        row.put("datetaken", taken);
        // Goes through the content resolver, so the row lands in MediaStoreStandIn's images table.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    static void addVideo(File file, String album, long taken) {
        ContentValues row = new ContentValues();
        row.put("_id", String.valueOf(taken));
        row.put("_data", file.getAbsolutePath());
        row.put("title", file.getName().replaceAll("\\.\\w+$", ""));
        row.put("bucket_display_name", album);
        // 60000 ms, which the video list shows as "1:00".
        row.put("duration", 60000L);
        row.put("datetaken", taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static void addSong(File file, String title, String artist) {
        ContentValues row = new ContentValues();
        // Songs get no _id and no datetaken, so their table is never reordered by date and keeps
        // insertion order.
        row.put("_data", file.getAbsolutePath());
        row.put("title", title);
        row.put("album", "Album");
        row.put("artist", artist);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    // The app

    /** Discovery finds the TV as a media renderer; it is connected and stored as the search does. */
    private ConnectableDevice connectTV() throws InterruptedException {
        // Discovery is initialised with the application so that the DLNA renderer type is among
        // those searched for.
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        DiscoveryManager.getInstance().start();
        // Waits up to about five seconds for the SSDP answer and the description fetch to produce
        // a device.
        waitFor(() -> !DiscoveryManager.getInstance().getAllDevices().isEmpty());
        // Looked up by the UDN from description().
        ConnectableDevice device = DiscoveryManager.getInstance().getAllDevices().get("uuid:renderer-one");
        // Stopped once the device is known, so no further searches reach the responder.
        DiscoveryManager.getInstance().stop();
        device.connect();
        // Lets the connect callbacks posted to the main looper run before the device is handed to
        // StreamingManager.
        run(50);
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).setDevice(device);
        MyApplication.connectedDeviceName = "Lounge TV Connected";
        return device;
    }

    /** The home screen's cast tab; the search the home screen opens at its start is set aside. */
    private static HomeBottomMenuActivity castTab() {
        // setup() runs create, start and resume; the following second of looper time lets the home
        // screen's start-up tasks post.
        HomeBottomMenuActivity home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup().get();
        run(1000);
        // Drops the search activity the home screen starts, so next() sees only starts caused by
        // the test.
        shadowOf(home).clearNextStartedActivities();
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.cast);
        run(1000);
        return home;
    }

    static <A extends Activity> A next(Activity from, Class<A> type) {
        // Takes the oldest start not yet consumed; each call consumes one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The real activity is built from the captured intent, so its extras reach the new screen.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        run(100);
        return activity;
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Lays the list out at 1080 by 1920, so view holders exist for
        // findViewHolderForAdapterPosition and tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static void tap(RecyclerView list, int position) {
        // The position must be laid out within that area, or there is no view holder to click.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(50);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(50);
    }

    /** Runs the main thread until the condition holds; the servers and timers need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms real sleep plus 10 ms of looper time, about five seconds of
        // wall time, before "timed out" fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // A further 20 ms lets work posted by the condition's cause run.
        run(20);
    }

    private static void run(long millis) {
        // Advances in 10 ms slices so timers due in between fire in order: run(1100) takes 110
        // slices, and anything under 10 still takes one.
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Waits for the TV to have fetched count URLs, and returns the last fetch. */
    private Fetch fetched(int count) throws InterruptedException {
        waitFor(() -> fetches.size() >= count);
        // count is 1-based, so fetched(3) returns fetches.get(2).
        return fetches.get(count - 1);
    }

    private static String path(File file) {
        return file.getAbsolutePath();
    }

    private static void assertServed(File file, String type, Fetch fetch) throws IOException {
        // The phone's server exposes each file by its absolute path at the end of the URL.
        assertTrue(fetch.url, fetch.url.endsWith(path(file)));
        assertTrue(fetch.status == 200 || fetch.status == 206);
        assertEquals(type, fetch.contentType);
        // The whole file must have been served, byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), fetch.body);
    }

    @Test
    public void photosAreListedNewestFirstAndCastFromTheCastTab() throws Exception {
        File beach = jpeg("beach.jpg");
        File dog = jpeg("dog.jpg");
        File cake = jpeg("cake.jpg");
        // Taken times of 100, 300 and 200 make the newest-first order dog, cake, beach.
        addPhoto(beach, "Holiday", 100);
        addPhoto(dog, "Pets", 300);
        addPhoto(cake, "Holiday", 200);
        connectTV();

        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.clPhoto).performClick();
        PhotoListActivity photos = next(home, PhotoListActivity.class);
        waitFor(() -> list(photos, R.id.rcv_list_media).getAdapter().getItemCount() == 3
                && list(photos, R.id.recyclerView).getAdapter() != null);
        assertEquals(path(dog), ((MediaObject) photos.listObject.get(0)).getMediaPath());
        assertEquals(path(beach), ((MediaObject) photos.listObject.get(2)).getMediaPath());
        RecyclerView albums = list(photos, R.id.recyclerView);
        // The entries are "All Photos" followed by the two albums, Holiday and Pets.
        assertEquals(3, albums.getAdapter().getItemCount());
        assertEquals("All Photos", ((TextView) albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVideoDragItemName)).getText().toString());
        // Tapping Holiday filters the media list to its two photos.
        tap(albums, 1);
        assertEquals("Holiday", ((TextView) albums.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvVideoDragItemName)).getText().toString());
        assertEquals(2, list(photos, R.id.rcv_list_media).getAdapter().getItemCount());

        // Position 1 of the Holiday list casts cake, and next from it then gives beach.
        tap(list(photos, R.id.rcv_list_media), 1);
        CastMediaActivity cast = next(photos, CastMediaActivity.class);
        assertServed(cake, "image/jpeg", fetched(1));
        // Casting a photo sends exactly one SetAVTransportURI and then one Play.
        assertEquals(List.of("SetAVTransportURI", "Play"), actions);
        assertTrue(currentMetadata.contains("object.item.imageItem"));

        // From cake, next casts beach and previous returns to cake.
        click(cast, R.id.imvCastPhotoNext);
        assertServed(beach, "image/jpeg", fetched(2));
        click(cast, R.id.imvCastPhotoPre);
        assertServed(cake, "image/jpeg", fetched(3));

        // Pause starts the slideshow: nothing is cast after 7 s, but beach is cast by 8.1 s.
        // Pausing again stops it, with no cast in the next 9 s.
        click(cast, R.id.imvCastPhotoPause);
        run(7000);
        assertEquals(3, fetches.size());
        run(1100);
        assertServed(beach, "image/jpeg", fetched(4));
        click(cast, R.id.imvCastPhotoPause);
        run(9000);
        assertEquals(4, fetches.size());

        // Rotating here casts the same file again, beach.
        click(cast, R.id.imvCastPhotoRotate);
        assertServed(beach, "image/jpeg", fetched(5));

        // The sheet lists the two Holiday photos, and its position 1 casts cake.
        click(cast, R.id.imvCastPhotoList);
        RecyclerView grid = sheetList();
        assertEquals(2, grid.getAdapter().getItemCount());
        tap(grid, 1);
        assertServed(cake, "image/jpeg", fetched(6));

        // Past the last photo the strip wraps to the first, as the cast does.
        click(cast, R.id.imvCastPhotoNext);
        assertServed(beach, "image/jpeg", fetched(7));
        click(cast, R.id.imvCastPhotoNext);
        assertServed(cake, "image/jpeg", fetched(8));
        // Rotating from this control replaces entry 1 of ManagerDataPlay's list, here cake, with a
        // file whose path contains "rotated_image_".
        click(cast, R.id.layoutRotate);
        assertTrue(((MediaObject) ManagerDataPlay.getInstance().getListMedia().get(1)).getMediaPath().contains("rotated_image_"));
    }

    @Test
    public void videosAreCastAndControlledAndTheQueueSheetReordersAndRemoves() throws Exception {
        File walk = mp4("walk.mp4");
        File swim = mp4("swim.mp4");
        File ride = mp4("ride.mp4");
        addVideo(walk, "Camera", 100);
        // Newest first this gives swim, ride, walk, so list position 0 is swim.
        addVideo(swim, "Camera", 300);
        addVideo(ride, "Downloads", 200);
        connectTV();

        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.clVideo).performClick();
        VideoListActivity videos = next(home, VideoListActivity.class);
        waitFor(() -> list(videos, R.id.rcv_list_media).getAdapter().getItemCount() == 3
                && list(videos, R.id.recyclerView).getAdapter() != null);
        RecyclerView albums = list(videos, R.id.recyclerView);
        assertEquals("All Video", ((TextView) albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVideoDragItemName)).getText().toString());
        assertEquals("1:00", ((TextView) list(videos, R.id.rcv_list_media).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_duration)).getText().toString());

        tap(list(videos, R.id.rcv_list_media), 0);
        CastMediaActivity cast = next(videos, CastMediaActivity.class);
        Fetch first = fetched(1);
        assertServed(swim, "video/mp4", first);
        // The Range request got a partial response covering all 32 bytes.
        assertEquals(206, first.status);
        assertEquals("bytes 0-31/32", first.range);
        // The phone's server gives out the video being cast and no other file.
        assertEquals(404, fetch(first.url.replace(swim.getPath(), walk.getPath()), false).status);
        assertTrue(currentMetadata.contains("http-get:*:video/mp4:*"));
        // Waits for position polling to show the TV's fixed duration and its relTime of 0:00:05.
        waitFor(() -> text(cast, R.id.tvCastVideoMaxTime).equals("1:00") && text(cast, R.id.tvCastVideoTime).equals("0:05"));

        // Pause twice sends Pause and then Play. Forward from 0:05 seeks to 0:15, rewind from 0:15
        // returns to 0:05, and the volume buttons move from the reported 50 to 51 and back to 50.
        click(cast, R.id.imvCastVideoPause);
        click(cast, R.id.imvCastVideoPause);
        click(cast, R.id.imvCastVideoForward);
        click(cast, R.id.imvCastVideoRewind);
        click(cast, R.id.ctCastVideoVolumeUp);
        click(cast, R.id.ctCastVideoVolumeDown);
        // Eight recorded actions; the GetPositionInfo polls in between are not recorded.
        waitFor(() -> actions.size() >= 8);
        assertEquals(List.of("SetAVTransportURI", "Play", "Pause", "Play", "Seek 0:00:15", "Seek 0:00:05",
                "SetVolume 51", "SetVolume 50"), actions);

        // The queue: swim (playing), ride, walk. Drag swim below ride, swipe walk away, tap ride;
        // next then follows the new order.
        click(cast, R.id.llCastVideoQuicklyList);
        RecyclerView queue = sheetList();
        assertEquals(3, queue.getAdapter().getItemCount());
        // The row of the video being cast is shown selected.
        assertTrue(queue.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Dragging swim past ride's middle swaps them; swiping the third row, walk, removes it.
        dragDown(queue, 0);
        assertEquals("ride", rowTitle(queue, 0));
        assertEquals("swim", rowTitle(queue, 1));
        swipe(queue, 2);
        assertEquals(2, queue.getAdapter().getItemCount());
        assertEquals("swim", rowTitle(queue, 1));
        tap(queue, 0);
        // Tapping ride casts it, and next then follows the reordered queue to swim.
        assertServed(ride, "video/mp4", fetched(2));
        click(cast, R.id.imvCastVideoNext);
        assertServed(swim, "video/mp4", fetched(3));
    }

    @Test
    public void audioIsListedFromTheCastTabAndTheAudioSheetCastsTheSongsFile() throws Exception {
        File first = mp3("first.mp3");
        File second = mp3("second.mp3");
        File third = mp3("third.mp3");
        addSong(first, "First Song", "Ann");
        addSong(second, "Second Song", "Bob");
        addSong(third, "Third Song", "Cid");
        connectTV();

        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.ctLayoutAudio).performClick();
        // The audio entry opens a sheet in a dialog rather than a new list screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView songs = sheetList();
        // The songs appear in insertion order, so row 1 is "Second Song".
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals("Second Song", rowTitle(songs, 1));
        tap(songs, 1);
        CastMediaActivity cast = next(home, CastMediaActivity.class);
        // The file is served as audio/mpeg while the metadata announces audio/mp3.
        assertServed(second, "audio/mpeg", fetched(1));
        assertTrue(currentMetadata.contains("http-get:*:audio/mp3:*"));
        assertTrue(currentMetadata.contains("object.item.audioItem"));
        assertEquals("Second Song", text(cast, R.id.tvCastAudioTitle));
        assertEquals("Bob", text(cast, R.id.tvCastAudioAuthor));

        click(cast, R.id.llCastVideoQuicklyList);
        // The cast screen's list sheet casts the third song's own file.
        tap(sheetList(), 2);
        assertServed(third, "audio/mpeg", fetched(2));
    }

    @Test
    public void theCastTabAsksForTheMediaPermissionAListNeedsAndHidesAnAdSlotWithoutAnAd() {
        // Only the images permission is withdrawn after startTV granted all three.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeBottomMenuActivity home = castTab();
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.host_fragment).requireView();
        // No ad is loaded in these tests, so the ad slot stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.layoutAdNative).getVisibility());
        tab.findViewById(R.id.clPhoto).performClick();
        // The only start is the permission request; PhotoListActivity does not open until the
        // result comes in.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The grant result is delivered by hand with the code and permissions that the request
        // used.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        run(50);
        assertEquals(PhotoListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutATVTheCastScreenSendsTheUserToTheSearch() throws Exception {
        // connectTV is never called, so no device is stored.
        addPhoto(jpeg("sky.jpg"), "Camera", 1);
        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.clPhoto).performClick();
        PhotoListActivity photos = next(home, PhotoListActivity.class);
        waitFor(() -> list(photos, R.id.rcv_list_media).getAdapter().getItemCount() == 1);
        click(photos, R.id.imvConnect);
        // The connect icon on the list screen opens the search.
        assertEquals(SearchTVActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        tap(list(photos, R.id.rcv_list_media), 0);
        CastMediaActivity cast = next(photos, CastMediaActivity.class);
        // The cast screen also opens the search, and no SOAP action reaches the TV.
        assertEquals(SearchTVActivity.class.getName(), shadowOf(cast).getNextStartedActivity().getComponent().getClassName());
        assertTrue(actions.isEmpty());
    }

    @Test
    public void leavingTheCastScreenOrDisconnectingStopsTheFileServer() throws Exception {
        addPhoto(jpeg("sky.jpg"), "Camera", 1);
        connectTV();
        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.clPhoto).performClick();
        PhotoListActivity photos = next(home, PhotoListActivity.class);
        waitFor(() -> list(photos, R.id.rcv_list_media).getAdapter().getItemCount() == 1);

        tap(list(photos, R.id.rcv_list_media), 0);
        Intent intent = shadowOf(photos).getNextStartedActivity();
        // A controller is kept so the screen's lifecycle can be driven to destroy by hand.
        ActivityController<CastMediaActivity> screen = Robolectric.buildActivity(CastMediaActivity.class, intent).setup();
        // The phone's file server port is read from the URL the TV fetched.
        int port = new URL(fetched(1).url).getPort();
        assertTrue(serving(port));
        click(screen.get(), R.id.imvBack);
        assertTrue(screen.get().isFinishing());
        // The back button only finishes the screen; the server is closed once the screen has gone
        // through pause, stop and destroy.
        screen.pause().stop().destroy();
        assertFalse(serving(port));

        tap(list(photos, R.id.rcv_list_media), 0);
        CastMediaActivity cast = next(photos, CastMediaActivity.class);
        port = new URL(fetched(2).url).getPort();
        assertTrue(serving(port));
        click(cast, R.id.imvConnect);
        // The disconnect button in the connect dialog also stops the server and disconnects the
        // controller.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisconnect).performClick();
        run(50);
        assertFalse(serving(port));
        assertFalse(TVConnectController.getInstance().isConnected());
    }

    @Test
    public void aPhotoWhoseNameHasASpaceIsCastAsACopyWithoutIt() throws Exception {
        addPhoto(jpeg("Beach Day.jpg"), "Camera", 1);
        connectTV();
        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.clPhoto).performClick();
        PhotoListActivity photos = next(home, PhotoListActivity.class);
        waitFor(() -> list(photos, R.id.rcv_list_media).getAdapter().getItemCount() == 1);
        tap(list(photos, R.id.rcv_list_media), 0);
        next(photos, CastMediaActivity.class);
        Fetch fetch = fetched(1);
        // The cast file is a copy in the external cache dir, with the space replaced by an
        // underscore.
        File copy = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "Beach_Day.jpg");
        assertServed(copy, "image/jpeg", fetch);
        // Guards against an empty copy matching an empty served body.
        assertTrue(fetch.body.length > 0);
    }

    @Test
    public void nextPastTheLastPhotoCastsTheFirstAndNothingElse() throws Exception {
        File older = jpeg("older.jpg");
        File newer = jpeg("newer.jpg");
        // Newest first the list is newer, older, so tapping position 1 casts older, the last
        // photo.
        addPhoto(older, "Camera", 1);
        addPhoto(newer, "Camera", 2);
        connectTV();
        HomeBottomMenuActivity home = castTab();
        home.findViewById(R.id.clPhoto).performClick();
        PhotoListActivity photos = next(home, PhotoListActivity.class);
        waitFor(() -> list(photos, R.id.rcv_list_media).getAdapter().getItemCount() == 2);
        tap(list(photos, R.id.rcv_list_media), 1);
        CastMediaActivity cast = next(photos, CastMediaActivity.class);
        assertServed(older, "image/jpeg", fetched(1));

        click(cast, R.id.imvCastPhotoNext);
        assertServed(newer, "image/jpeg", fetched(2));
        // Half a second of real and looper time passes with no third fetch, and the TV is still
        // set to newer.
        Thread.sleep(500);
        run(500);
        assertEquals(2, fetches.size());
        assertTrue(currentUri.endsWith(path(newer)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvVideoDragItemName)).getText().toString();
    }

    /** The list of the bottom sheet last shown, laid out. */
    private static RecyclerView sheetList() {
        // Lets the sheet's show and its list's first layout run before the latest dialog is read.
        run(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The photo grid, the video queue and the song list all use this id inside their sheets.
        RecyclerView list = sheet.findViewById(R.id.rcv_quickly_list);
        assertNotNull(list.getAdapter());
        return list;
    }

    private static boolean serving(int port) {
        // A connect that succeeds means something listens on the port; the socket is closed
        // straight away.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException refused) {
            // Connection refused means the server on that port has stopped.
            return false;
        }
    }

    /** Drags a row by its handle (the thumbnail) a row and a quarter down, past the next row's middle. */
    private static void dragDown(RecyclerView list, int from) {
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        // 20 px from the row's left edge falls on the thumbnail, which acts as the drag handle.
        float x = row.getLeft() + 20;
        float y = row.getTop() + row.getHeight() / 2f;
        // Eight steps of 1.25 row heights over 8: a 200 px row moves 31.25 px per step, 250 px in
        // all, past the next row's middle 200 px below.
        float step = row.getHeight() * 1.25f / 8f;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 8; i++) {
            touch(list, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + step * i);
            // The looper runs between moves so each move is handled before the next arrives.
            run(20);
        }
        touch(list, t + 200, MotionEvent.ACTION_UP, x, y + step * 8);
        // A second of looper time lets the move settle before rows are read.
        run(1000);
    }

    /** Swipes a row off to the right. */
    private static void swipe(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + 100;
        float y = row.getTop() + row.getHeight() / 2f;
        // Eight steps of one eighth of the list width move the finger a full width, for example
        // 135 px each for 1080 px.
        float step = list.getWidth() / 8f;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 8; i++) {
            touch(list, t + 10 * i, MotionEvent.ACTION_MOVE, x + step * i, y);
        }
        // All moves fall within 90 ms, so the row is flung off to the right.
        touch(list, t + 90, MotionEvent.ACTION_UP, x + step * 8, y);
        run(1000);
    }

    private static void touch(RecyclerView list, long time, int action, float x, float y) {
        // The event is built at (x, y) with no meta state and dispatched to the list itself;
        // recycle returns it to MotionEvent's pool.
        MotionEvent event = MotionEvent.obtain(time - 1, time, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
