/*
 * Drives the app's search screen and home-screen remote under Robolectric against local servers
 * that play four TV brands, then checks what those servers received. Each test sets up one brand:
 * tv() starts its control server, a description server and a UDP responder, then points discovery
 * at the responder through system properties. connect() waits in real time for the network threads
 * while stepping the main looper, and pressRemoteKeys() clicks the KEYS buttons one at a time,
 * comparing the collected keys with a list built by expected(). The servers and the assertions
 * share the synchronized keys and lookups lists, and setUp and tearDown reset the singletons and
 * static fields the app keeps between tests.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.fragments.RemoteFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Sony, Vizio, Philips and Panasonic TVs, each played by a stand-in on 127.0.0.1: an SSDP answer,
 * its description, and its control protocol on the port that protocol uses, recording the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandTVsTest {

    /**
     * Typed into the app's PIN dialog by connect; the Vizio pairing handler compares the reply
     * with it.
     */
    private static final String PIN = "1234";
    /**
     * Device type in the Sony and Philips descriptions, and the search target the Philips
     * responder matches.
     */
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    /**
     * Each value is a search target the responder matches in the ST header; VIZIO doubles as that
     * TV's device type.
     */
    private static final String SONY = "urn:schemas-sony-com:service:IRCC:1";
    private static final String VIZIO = "urn:schemas-kinoma-com:device:shell:1";
    private static final String PANASONIC = "urn:panasonic-com:service:p00NetworkControl:1";
    /** The remote's keys in the order pressed; power twice, play/pause twice. */
    private static final int[] KEYS = {R.id.btn_onoff, R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown,
            R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right, R.id.btn_ok, R.id.btn_home, R.id.btn_back,
            R.id.btn_exit, R.id.btn_menu, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.btnMovePrev, R.id.btnPlayPauseNew,
            R.id.btnPlayPauseNew, R.id.btnNext};
    /**
     * The codes the Sony system handler reports, each with the value "IRCC-" plus its name; the
     * IRCC handler records only the name part.
     */
    private static final List<String> SONY_KEYS = Arrays.asList("PowerOff", "VolumeUp", "VolumeDown", "Up", "Down",
            "Left", "Right", "Confirm", "Home", "Return", "Exit", "Options", "Num0", "Num1", "Num2", "Num3", "Num4",
            "Num5", "Num6", "Num7", "Num8", "Num9", "Rewind", "Pause", "Play", "Forward");

    /**
     * Set by tv() and closed or stopped in tearDown.
     */
    private DatagramSocket ssdp;
    private HttpServer descriptions;
    private HttpServer control;
    /** What the TV was asked to do: keys in its own terms, and Sony's remote-controller lookups. */
    private final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    /**
     * Raw request bodies sent to /sony/system.
     */
    private final List<String> lookups = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        // Drops any discovery singleton left over from a previous test.
        DiscoveryManager.destroy();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Makes the app see an active Wi-Fi connection, so it runs discovery.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With the choreographer paused, frames advance only as run() idles the looper.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        DiscoveryManager.destroy();
        // Clears the connection state kept in singletons, preferences and static fields, so the
        // next test starts disconnected.
        StreamingManager streaming = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        streaming.setDevice(null);
        streaming.needReloadRemote = false;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("connectedToDevice", false);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        ssdp.close();
        descriptions.stop(0);
        control.stop(0);
        // The port property changes with each test's socket.
        System.clearProperty("connectsdk.ssdp.port");
    }

    /** Starts the stand-in TV that answers searches for st and runs the control server given. */
    private void tv(String st, String deviceType, String maker, HttpServer server) throws IOException {
        // The control server starts before the description and SSDP parts, so the app can reach it
        // once discovery finds the TV.
        control = server;
        control.start();
        // The friendly name is the maker plus " TV", e.g. "Sony TV", and connected() expects that
        // text in the title.
        String description = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>" + deviceType + "</deviceType><friendlyName>" + maker + " TV</friendlyName>"
                + "<manufacturer>" + maker + "</manufacturer><modelName>55X</modelName><UDN>uuid:" + maker + "</UDN>"
                + "<serviceList><service><serviceType>" + st + "</serviceType></service></serviceList></device></root>";
        // Port 0 picks a free port, which the SSDP answer then advertises.
        descriptions = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        descriptions.createContext("/", exchange -> answer(exchange, 200, description));
        descriptions.start();
        // Bound to loopback on a free port before that port is published through the system
        // property.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(() -> {
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    ssdp.receive(packet);
                    // Replies only to searches whose ST header line exactly equals st, so a search
                    // for another target gets no answer.
                    if (new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).contains("\r\nST: " + st + "\r\n")) {
                        // LOCATION points at the description server, whose root context serves the
                        // same XML for any path.
                        byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=60\r\nST: " + st + "\r\nLOCATION: http://127.0.0.1:"
                                + descriptions.getAddress().getPort() + "/desc.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                        ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                }
            } catch (IOException closed) {
                // The test is over.
            }
        });
        responder.setDaemon(true);
        responder.start();
        // These properties send the app's SSDP searches to this responder instead of the usual
        // multicast group.
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
    }

    /** REST API on port 80: the PIN as Basic auth buys a cookie, IRCC codes need the cookie. */
    private void sonyTV() throws IOException {
        // Port 80 on loopback must be free for bind to succeed.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/sony/accessControl", exchange -> {
            // Only this exact Authorization value gets the session cookie; anything else, such as
            // another PIN, gets 401.
            if ("Basic OjEyMzQ=".equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("Set-Cookie", "auth=sony-session; Path=/sony/");
                answer(exchange, 200, "{\"result\":[],\"id\":1}");
            } else {
                answer(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":1}");
            }
        });
        server.createContext("/sony/system", exchange -> {
            lookups.add(body(exchange));
            // Builds entries such as {"name":"Home","value":"IRCC-Home"}, joined by commas.
            StringBuilder codes = new StringBuilder();
            for (String name : SONY_KEYS) {
                codes.append(codes.length() == 0 ? "" : ",").append("{\"name\":\"").append(name)
                        .append("\",\"value\":\"IRCC-").append(name).append("\"}");
            }
            answer(exchange, 200, "{\"result\":[{\"bundled\":true},[" + codes + "]],\"id\":1}");
        });
        server.createContext("/sony/IRCC", exchange -> {
            // The match takes the word after "IRCC-", e.g. "Home".
            Matcher code = Pattern.compile("<IRCCCode>IRCC-(\\w+)</IRCCCode>").matcher(body(exchange));
            // String.valueOf turns a missing header into "null", so a request without a cookie is
            // ignored without an exception.
            String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            // A key counts only when it carries the cookie handed out by accessControl.
            if (code.find() && cookie.contains("auth=sony-session")) {
                keys.add(code.group(1));
            }
            // Every IRCC request gets 200 with no body, whether or not it was recorded.
            answer(exchange, 200, "");
        });
        tv(SONY, RENDERER, "Sony", server);
    }

    /** SmartCast API over HTTPS on 7345: pairing hands out a token, key commands need it. */
    private void vizioTV() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 7345), 0);
        // Key store for the HTTPS server, loaded from a resource next to this class.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(getClass().getResourceAsStream("vizio-tv.p12"), "changeit".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and random source take the platform defaults; the server only
        // presents its own key.
        tls.init(keyManagers.getKeyManagers(), null, null);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/pairing/start", exchange -> answer(exchange, 200,
                "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"PAIRING_REQ_TOKEN\":4711,\"CHALLENGE_TYPE\":1}}"));
        server.createContext("/pairing/pair", exchange -> {
            JSONObject pair = json(body(exchange));
            // Pairing succeeds only when the reply carries both the PIN and the request token
            // handed out by /pairing/start.
            boolean right = PIN.equals(pair.optString("RESPONSE_VALUE")) && pair.optInt("PAIRING_REQ_TOKEN") == 4711;
            answer(exchange, 200, right ? "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"AUTH_TOKEN\":\"vizio-token\"}}"
                    : "{\"STATUS\":{\"RESULT\":\"CHALLENGE_INCORRECT\"}}");
        });
        server.createContext("/key_command/", exchange -> {
            JSONObject key = json(body(exchange)).optJSONArray("KEYLIST").optJSONObject(0);
            // A key counts only with the token from pairing and a PUT request.
            if ("vizio-token".equals(exchange.getRequestHeaders().getFirst("AUTH")) && "PUT".equals(exchange.getRequestMethod())) {
                // Recorded as "codeset,code".
                keys.add(key.optInt("CODESET") + "," + key.optInt("CODE"));
            }
            answer(exchange, 200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"}}");
        });
        tv(VIZIO, VIZIO, "VIZIO", server);
    }

    /** JointSpace on 1925: POST /1/input/key {"key": name}. */
    private void philipsTV() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 1925), 0);
        server.createContext("/1/input/key", exchange -> {
            // Every request's "key" value is recorded, with no authentication.
            keys.add(json(body(exchange)).optString("key"));
            answer(exchange, 200, "");
        });
        // Found through the generic MediaRenderer search target, not a brand-specific service.
        tv(RENDERER, RENDERER, "Philips", server);
    }

    /** Viera remote on 55000: the X_SendKey SOAP action with an NRC key. */
    private void panasonicTV() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 55000), 0);
        server.createContext("/nrc/control_0", exchange -> {
            // The greedy group captures everything between the first opening and the last closing
            // X_KeyEvent tag.
            Matcher key = Pattern.compile("<X_KeyEvent>(.*)</X_KeyEvent>").matcher(body(exchange));
            // The SOAPACTION header must be the quoted service type followed by "#X_SendKey".
            if (key.find() && ("\"" + PANASONIC + "#X_SendKey\"").equals(exchange.getRequestHeaders().getFirst("SOAPACTION"))) {
                keys.add(key.group(1));
            }
            answer(exchange, 200, "<s:Envelope><s:Body><u:X_SendKeyResponse/></s:Body></s:Envelope>");
        });
        tv(PANASONIC, "urn:panasonic-com:device:p00RemoteController:1", "Panasonic", server);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JSONObject json(String text) {
        try {
            // Bodies that do not parse become an empty object, so optString and optInt return
            // their defaults.
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells HttpExchange that no body follows; the empty write is then
        // harmless.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Runs the main thread until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms sleep plus 10 ms of looper time, so about ten seconds of
        // real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // Once the condition holds, 50 ms more lets main-thread work that follows it finish.
        run(50);
    }

    /** In 10 ms steps, as a pending layout holds the queue until its frame. */
    private static void run(long millis) {
        for (long ms = 0; ms < millis; ms += 10) {
            // For example, run(8050) idles 805 steps of 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Taps the TV in the search screen's list, enters the PIN if it asks for one, and waits for the outcome. */
    private SearchTVActivity connect(String pin) throws InterruptedException {
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        // The "tag" extra of "1" is passed to the search screen as it arrives there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTVActivity.class).putExtra("tag", "1");
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_devices);
        // Exactly one device must be discovered before going on.
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        // Advances the looper just over eight seconds, so work the search screen delays within
        // that span has run before the first row is tapped.
        run(8050);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        if (pin != null) {
            // A null pin skips this, for TVs that are expected to connect or fail without a
            // dialog.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(pin);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Returns on either outcome, a connected device or a logged connect_fail event, so
        // refused() can check the failure.
        waitFor(() -> StreamingManager.getInstance(search).getDevice() != null
                || ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("connect_fail")));
        return search;
    }

    private static void connected(SearchTVActivity search, String maker) {
        ConnectableDevice device = StreamingManager.getInstance(search).getDevice();
        // The service name must be the one the app gives the brand, e.g. "Vizio" for the maker
        // "VIZIO".
        assertTrue(device.isConnected());
        assertTrue(device.getConnectedServiceNames().contains(maker));
        // E.g. "Sony TV Connected" for the Sony description.
        assertEquals(device.getFriendlyName() + " Connected", ((TextView) search.findViewById(R.id.app_logo)).getText().toString());
    }

    private static void refused(SearchTVActivity search) {
        assertNull(StreamingManager.getInstance(search).getDevice());
        // The title must not show the connected suffix.
        assertFalse(((TextView) search.findViewById(R.id.app_logo)).getText().toString().endsWith("Connected"));
    }

    /** Connects as a user does, then presses every key of the home screen's remote (theme 1). */
    private void pressRemoteKeys(String pin, List<String> expected) throws InterruptedException {
        connect(pin);
        HomeBottomMenuActivity home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup().get();
        run(50);
        View remote = null;
        // If several RemoteFragments are attached, the last one's view is used.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RemoteFragment) remote = fragment.getView();
        }
        for (int id : KEYS) {
            int before = keys.size();
            remote.findViewById(id).performClick();
            // Waits for at least one new key per click, so each press is confirmed before the next
            // and a press that sends nothing times out.
            waitFor(() -> keys.size() > before);
        }
        // Compared exactly, so extra, missing or reordered keys fail.
        assertEquals(expected, keys);
    }

    /** The keys as pressed, in the TV's terms: power twice, …, menu, digits 1–9 and 0, rewind, pause, play, forward. */
    private static List<String> expected(String power, String upToMenu, IntFunction<String> digit, String media) {
        List<String> all = new ArrayList<>(Arrays.asList(power.split(" ")));
        all.addAll(Arrays.asList(upToMenu.split(" ")));
        // d % 10 yields 1 to 9 and then 0, matching btn_1 to btn_9 and then btn_0 in KEYS.
        for (int d = 1; d <= 10; d++) {
            all.add(digit.apply(d % 10));
        }
        all.addAll(Arrays.asList(media.split(" ")));
        // The result has 27 entries: 2 power, 11 up to menu, 10 digits and 4 media, one per entry
        // of KEYS.
        return all;
    }

    @Test
    public void sonyConnectsWithThePinShownOnTheTV() throws Exception {
        sonyTV();
        connected(connect(PIN), "Sony");
        // Real time for a late second lookup to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(1, lookups.size());
        assertTrue(lookups.get(0).contains("getRemoteControllerInfo"));
    }

    @Test
    public void sonyRemoteKeysReachTheTV() throws Exception {
        sonyTV();
        // The two play/pause presses come out as "Pause" and then "Play".
        pressRemoteKeys(PIN, expected("PowerOff PowerOff", "VolumeUp VolumeDown Up Down Left Right Confirm Home Return Exit Options",
                d -> "Num" + d, "Rewind Pause Play Forward"));
    }

    @Test
    public void sonyRefusesAWrongPin() throws Exception {
        sonyTV();
        // The wrong PIN earns a 401, and without the cookie no remote-code lookup should follow.
        refused(connect("9999"));
        assertTrue(lookups.isEmpty());
    }

    @Test
    public void sonyThatForbidsTheRemoteFailsTheConnection() throws Exception {
        sonyTV();
        // Swaps in an accessControl handler that answers 403 to every request.
        control.removeContext("/sony/accessControl");
        control.createContext("/sony/accessControl", exchange -> answer(exchange, 403, "{\"error\":[403,\"Forbidden\"],\"id\":1}"));
        // No PIN is entered, since the refusal should come without a dialog being filled in.
        refused(connect(null));
    }

    @Test
    public void vizioConnectsWithThePinShownOnTheTV() throws Exception {
        vizioTV();
        connected(connect(PIN), "Vizio");
    }

    @Test
    public void vizioRemoteKeysReachTheTV() throws Exception {
        vizioTV();
        // Digits map to codeset 0 with code 48 + d, e.g. d = 1 gives "0,49" and d = 0 gives
        // "0,48".
        pressRemoteKeys(PIN, expected("11,0 11,1", "5,1 5,0 3,8 3,0 3,1 3,7 3,2 4,15 4,0 9,0 4,8",
                d -> "0," + (48 + d), "2,1 2,2 2,3 2,0"));
    }

    @Test
    public void vizioRefusesAWrongPin() throws Exception {
        vizioTV();
        // The pairing handler answers CHALLENGE_INCORRECT, so the app must not keep a device.
        refused(connect("9999"));
    }

    @Test
    public void philipsConnects() throws Exception {
        philipsTV();
        connected(connect(null), "Philips");
    }

    @Test
    public void philipsRemoteKeysReachTheTV() throws Exception {
        philipsTV();
        // Unlike the other brands, the second play/pause press comes out as "PlayPause".
        pressRemoteKeys(null, expected("Standby Standby",
                "VolumeUp VolumeDown CursorUp CursorDown CursorLeft CursorRight Confirm Home Back WatchTV Options",
                d -> "Digit" + d, "Rewind Pause PlayPause FastForward"));
    }

    @Test
    public void panasonicConnects() throws Exception {
        panasonicTV();
        connected(connect(null), "Panasonic");
    }

    @Test
    public void panasonicRemoteKeysReachTheTV() throws Exception {
        panasonicTV();
        // Each key name carries the "-ONOFF" suffix, e.g. d = 5 gives "NRC_D5-ONOFF".
        pressRemoteKeys(null, expected("NRC_POWER-ONOFF NRC_POWER-ONOFF",
                "NRC_VOLUP-ONOFF NRC_VOLDOWN-ONOFF NRC_UP-ONOFF NRC_DOWN-ONOFF NRC_LEFT-ONOFF NRC_RIGHT-ONOFF "
                        + "NRC_ENTER-ONOFF NRC_HOME-ONOFF NRC_RETURN-ONOFF NRC_CANCEL-ONOFF NRC_MENU-ONOFF",
                d -> "NRC_D" + d + "-ONOFF", "NRC_REW-ONOFF NRC_PAUSE-ONOFF NRC_PLAY-ONOFF NRC_FF-ONOFF"));
    }
}
