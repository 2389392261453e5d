/*
 * Runs the app's Samsung connection flow under Robolectric against local servers. A UDP responder
 * answers MediaRenderer searches with a LOCATION that points at an HTTP server, whose device
 * description carries the current `model`; the model decides whether the app talks to the TLS
 * WebSocket server on 8002 or the TCP packet reader on 55000. startTVs binds all of these before
 * each test and points the discovery library at the UDP port through system properties. stopTVs
 * closes the sockets and resets the singletons and saved preferences, so every test starts
 * unconnected. Tests drive screens through openHome, tapTheTV and connectAndOpenRemote, then pump
 * the paused main looper with waitFor while daemon threads record what each server received.
 */
package all.universal.tv.remote.control;

import android.app.Activity;
import java.net.URL;
import java.net.HttpURLConnection;
import all.universal.tv.remote.control.models.SamsungChannel;
import all.universal.tv.remote.control.utils.Utils;
import all.universal.tv.remote.control.services.StreamingService;
import all.universal.tv.remote.control.activities.ScreenMirroringActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.fragments.RemoteFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.SamsungControl;
import all.universal.tv.remote.control.utils.SamsungLegacySocket;
import all.universal.tv.remote.control.utils.SamsungWebSocket;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.discovery.DiscoveryManager;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** A Samsung TV found and connected by the search screen and driven from the remote tab, against stand-in TVs on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SamsungTVTest {

    /**
     * UPnP device type that appears both in the search reply's ST header and in the description's
     * deviceType; answerSearches ignores searches for any other type.
     */
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    /**
     * Unique device name; the saved token lives under UDN + "_token", and DiscoveryManager's
     * device map is keyed by it.
     */
    private static final String UDN = "uuid:samsung-tv";
    /**
     * The friendlyName served in the description; the home and search screens are expected to show
     * it followed by " Connected".
     */
    private static final String NAME = "Living Room TV";
    /**
     * Resource path expected on a first WebSocket connection; later connections append
     * "&token=<saved token>". The name is the Base64 of "UniMote", the same name the legacy reader
     * expects in its authentication packet.
     */
    private static final String CHANNEL = "/api/v2/channels/samsung.remote.control?name="
            + Base64.encodeToString("UniMote".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

    /** The remote keys of theme 1, each with the key RemoteFragment's Samsung branch names for it; play/pause is tapped twice. */
    private static final int[] BUTTONS = {R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown, R.id.btn_up, R.id.btn_down,
            R.id.btn_left, R.id.btn_right, R.id.btn_ok, R.id.btn_home, R.id.btn_back, R.id.btn_exit, R.id.btn_menu,
            R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9,
            R.id.btn_0, R.id.btnMovePrev, R.id.btnPlayPauseNew, R.id.btnPlayPauseNew, R.id.btnNext};
    /**
     * Expected key names in BUTTONS order, one per tap; the two taps of btnPlayPauseNew yield
     * KEY_PAUSE and then KEY_PLAY, so the button alternates starting with pause.
     */
    private static final List<String> KEYS = Arrays.asList("KEY_POWER", "KEY_VOLUP", "KEY_VOLDOWN", "KEY_UP", "KEY_DOWN",
            "KEY_LEFT", "KEY_RIGHT", "KEY_ENTER", "KEY_HOME", "KEY_RETURN", "KEY_EXIT", "KEY_MENU",
            "KEY_1", "KEY_2", "KEY_3", "KEY_4", "KEY_5", "KEY_6", "KEY_7", "KEY_8", "KEY_9",
            "KEY_0", "KEY_REWIND", "KEY_PAUSE", "KEY_PLAY", "KEY_FF");

    /** A newer TV's remote channel: TLS WebSocket on 8002; each connection gets a new token ("token-1", "token-2", …). */
    static class WebSocketTV extends WebSocketServer {
        /**
         * Handshake resource path of each connection in arrival order; its size also numbers the
         * token that connection is given.
         */
        final List<String> paths = new CopyOnWriteArrayList<>();
        /** The DataOfCmd of each ms.remote.control Click; any other message whole. */
        final List<String> received = new CopyOnWriteArrayList<>();
        /**
         * Connections currently open, raised in onOpen and lowered in onClose, so a test can wait
         * until the TV has dropped them all.
         */
        final AtomicInteger open = new AtomicInteger();
        /**
         * Released by onStart once the server is listening; startTVs waits on it for up to 10
         * seconds.
         */
        final CountDownLatch started = new CountDownLatch(1);

        WebSocketTV(SSLContext tls) {
            // Listens only on loopback port 8002; reuse-address lets this test bind the port again
            // right after the previous test's stop released it.
            super(new InetSocketAddress("127.0.0.1", 8002));
            setReuseAddr(true);
            setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            paths.add(handshake.getResourceDescriptor());
            open.incrementAndGet();
            // The token number is the count of connections so far, so the first connection gets
            // token-1 and the second token-2; tests use this to tell which connection issued the
            // saved token.
            conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"phone\",\"token\":\"token-" + paths.size() + "\"}}");
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JSONObject json = new JSONObject(message);
                JSONObject params = json.getJSONObject("params");
                // A message counts as a key click only when method, Cmd and TypeOfRemote all
                // match; getString throws when a key is absent, which sends the message to the
                // catch below.
                boolean click = "ms.remote.control".equals(json.getString("method")) && "Click".equals(params.getString("Cmd"))
                        && "SendRemoteKey".equals(params.getString("TypeOfRemote"));
                received.add(click ? params.getString("DataOfCmd") : message);
                // optString yields an empty string when "event" is absent, so only the
                // installed-apps request is answered; the reply lists the two apps that
                // theTVsAppsReachTheChannelListListener waits for.
                if ("ed.installedApp.get".equals(params.optString("event"))) {
                    conn.send("{\"event\":\"ed.installedApp.get\",\"from\":\"host\",\"data\":{\"data\":["
                            + "{\"appId\":\"111299001912\",\"name\":\"YouTube\"},{\"appId\":\"11101200001\",\"name\":\"Netflix\"}]}}");
                }
            } catch (Exception e) {
                // Text that is not JSON, or that lacks "params" or "method", is recorded
                // unchanged.
                received.add(message);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            open.decrementAndGet();
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    /** An older (A–F series) TV: TCP on 55000; records "auth:<name>" for an authentication packet and the key of each key packet. */
    private final List<String> packets = new CopyOnWriteArrayList<>();
    /**
     * Bound to loopback port 55000; readLegacyPackets accepts phones on it until stopTVs closes
     * it.
     */
    private ServerSocket legacyTV;
    private WebSocketTV tv;
    private DatagramSocket ssdp;
    private HttpServer http;
    /**
     * Volatile because the HTTP handler thread reads it while the test thread sets it before
     * discovery.
     */
    private volatile String model;
    /**
     * Kept so tests can bring the home screen back with restart() once the search screen finishes.
     */
    private ActivityController<HomeBottomMenuActivity> home;

    @Before
    public void startTVs() throws Exception {
        // Drops any discovery manager an earlier test built, so tapTheTV's count of exactly one
        // device refers to this test's TV.
        DiscoveryManager.destroy();
        tv = new WebSocketTV(tls());
        tv.start();
        // Fails with the given message when the server has not started within 10 seconds.
        assertTrue("port 8002 is taken", tv.started.await(10, TimeUnit.SECONDS));
        legacyTV = new ServerSocket();
        legacyTV.setReuseAddress(true);
        legacyTV.bind(new InetSocketAddress("127.0.0.1", 55000));
        // accept() blocks, so the legacy TV is served on a daemon thread.
        background(this::readLegacyPackets);

        // Port 0 lets the system pick a free port; answerSearches reads the actual port back into
        // LOCATION.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/tv.xml", exchange -> {
            // The description is built on each request from `model`, so the model a test sets
            // before discovery decides which protocol the app chooses.
            byte[] body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>" + RENDERER + "</deviceType><friendlyName>" + NAME + "</friendlyName>"
                    + "<manufacturer>Samsung Electronics</manufacturer><modelName>" + model + "</modelName>"
                    + "<UDN>" + UDN + "</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // UDP socket on a free loopback port; its port is handed to the discovery library just
        // below.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        background(this::answerSearches);
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Makes the shadow ConnectivityManager report a connected Wi-Fi network as active.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With the Choreographer paused, frames advance only when the looper clock does, which is
        // what run() and waitFor() drive.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopTVs() throws Exception {
        DiscoveryManager.destroy();
        if (tv != null) {
            // Stopped first so its port is free before the next test's startTVs binds it again.
            tv.stop(10000); // returns once the TV has let go of its port
        }
        // Both socket singletons are closed so the next test's connection has to open a new one.
        SamsungWebSocket.getInstance().closeSocket();
        SamsungLegacySocket.getInstance().closeSocket();
        StreamingManager streaming = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        // Clears the chosen device and the reload flag on the shared StreamingManager so nothing
        // carries over to the next test.
        streaming.setDevice(null);
        streaming.needReloadRemote = false;
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the token and the notice flag makes the next test's first connection send no
        // token and show the one-time notice again.
        prefs.saveData(UDN + "_token", "");
        prefs.saveData("samsung_" + UDN + "_alertShown", false);
        prefs.saveData("connectedToDevice", false);
        // Closing these makes the blocked accept() and receive() throw, which ends the background
        // loops.
        legacyTV.close();
        ssdp.close();
        http.stop(0);
        // Only the port property is cleared; the address property stays set to 127.0.0.1.
        System.clearProperty("connectsdk.ssdp.port");
    }

    /**
     * Built on the first call to tls() and returned by every later call in the same JVM.
     */
    private static SSLContext tls;

    /** The TV's self-signed certificate, made once a run with the JDK's keytool. */
    private static SSLContext tls() throws Exception {
        if (tls != null) {
            return tls;
        }
        // The temp file is deleted at once so only its path is passed on for keytool to create;
        // deleteOnExit removes the file keytool writes when the JVM exits.
        File store = File.createTempFile("samsung-tv", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] password = "secret".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "tv", "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        // A nonzero keytool exit code fails the setup before the store is read.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are given: the context presents the TV's certificate but has no trust
        // managers for checking peers.
        context.init(kmf.getKeyManagers(), null, null);
        return tls = context;
    }

    /**
     * Lets background work throw checked exceptions, which Runnable does not allow.
     */
    private interface Job {
        void run() throws Exception;
    }

    /**
     * Daemon threads do not keep the JVM alive while blocked; an exception ends the job silently,
     * which is how closed sockets stop each loop.
     */
    private static void background(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (Exception closed) {
                // The test is over.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Loops until stopTVs closes ssdp, at which point receive throws and background() ends the
     * thread.
     */
    private void answerSearches() throws IOException {
        // One buffer is reused for every packet; getLength limits the text to the bytes of the
        // current search.
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            ssdp.receive(packet);
            String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
            // Only a search whose ST line names RENDERER exactly, followed by CRLF, gets an
            // answer.
            if (search.contains("ST: " + RENDERER + "\r\n")) {
                byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + RENDERER
                        + "\r\nLOCATION: http://127.0.0.1:" + http.getAddress().getPort() + "/tv.xml\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII);
                // The reply goes by unicast to the sender's own address and port, as an SSDP
                // search response.
                ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            }
        }
    }

    /**
     * Each packet: a type byte, the app name and the payload, each of these two after its 16-bit
     * little-endian length. An authentication payload starts with 0x64 0x00 and holds the phone's
     * address, id and name; a key payload starts with three zero bytes and holds the key; every
     * field is Base64 text after its length.
     */
    private void readLegacyPackets() throws IOException {
        while (true) {
            // Each accepted connection gets its own reader thread, so one phone's packets never
            // block another's.
            Socket phone = legacyTV.accept();
            background(() -> {
                DataInputStream in = new DataInputStream(phone.getInputStream());
                while (true) {
                    // The type byte is read and ignored; the payload's first byte decides the kind
                    // of packet.
                    in.readUnsignedByte();
                    String app = new String(block(in), StandardCharsets.UTF_8);
                    // Any app name other than the expected one is recorded as "app:<name>", so a
                    // wrong name shows up in the packets assertions.
                    if (!app.equals("iphone.iapp.samsung")) {
                        packets.add("app:" + app);
                    }
                    DataInputStream payload = new DataInputStream(new ByteArrayInputStream(block(in)));
                    // 0x64 marks authentication: after skipping the 0x00, the address and id
                    // fields are read and discarded, and only the name is kept.
                    if (payload.readUnsignedByte() == 0x64) {
                        payload.skipBytes(1);
                        field(payload);
                        field(payload);
                        packets.add("auth:" + field(payload));
                    } else {
                        // Otherwise the first zero byte has already been read, so skipping two
                        // more reaches the key field.
                        payload.skipBytes(2);
                        packets.add(field(payload));
                    }
                }
            });
        }
    }

    private static byte[] block(DataInputStream in) throws IOException {
        // The low byte comes first; for example, the bytes 0x05 0x01 give 5 | (1 << 8) = 261. The
        // shift binds tighter than |, so no parentheses are needed.
        byte[] data = new byte[in.readUnsignedByte() | in.readUnsignedByte() << 8];
        // Blocks until the whole block has arrived; an end of stream throws EOFException, which
        // ends this phone's reader thread.
        in.readFully(data);
        return data;
    }

    private static String field(DataInputStream in) throws IOException {
        // A length-prefixed block holding Base64 text, decoded to the UTF-8 string it carries.
        return new String(Base64.decode(block(in), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Runs the main thread until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms real sleep, about 10 seconds in all, each followed by 10 ms
        // of looper time so main-thread callbacks from the network threads can run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // Another 50 ms of looper time lets main-thread work that follows the condition settle
        // before the caller asserts.
        run(50);
    }

    /** Runs what falls due on the main thread in that time, in 10 ms steps, as frames come only as the clock moves. */
    private static void run(long millis) {
        // For example, run(2050) idles the looper 205 times by 10 ms.
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The home screen as the app opens it; it sends the user on to the search screen. */
    private void openHome() {
        // setup() creates, starts and resumes the activity; it is then paused and stopped as if
        // covered by the search screen, and connectAndOpenRemote later restarts it.
        home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup();
        run(50);
        home.pause().stop();
    }

    /** The search screen as the home screen's "tap to connect" opens it; taps the TV once it is listed. */
    private SearchTVActivity tapTheTV() throws InterruptedException {
        // The "tag" extra "1" is what the home screen's tap to connect passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTVActivity.class).putExtra("tag", "1");
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class, intent).setup().get();
        // Waits until discovery has found this test's single TV, then gives the screen 2050 ms of
        // looper time before its list is read.
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        run(2050);
        RecyclerView list = search.findViewById(R.id.recycler_devices);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the only row starts the connection to that TV.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(50);
        return search;
    }

    /** The first connection, up to the one-time notice's OK; the home screen comes back with the remote tab. */
    private View connectAndOpenRemote(String model) throws InterruptedException {
        this.model = model;
        openHome();
        SearchTVActivity search = tapTheTV();
        // The latest alert is the one-time notice; its OK button is expected to finish the search
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(50);
        assertTrue(search.isFinishing());
        home.restart().start().resume();
        run(50);
        // The remote tab is found among the home screen's attached fragments; the lookup fails if
        // it is not there.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RemoteFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no remote tab");
    }

    /** Taps each button and waits for its key to reach the TV before the next, as each key goes out on a thread of its own. */
    private static void tapKeys(View remote, List<String> got) throws InterruptedException {
        for (int i = 0; i < BUTTONS.length; i++) {
            remote.findViewById(BUTTONS[i]).performClick();
            // Copied into an effectively final local so the lambda can use it; waiting for i + 1
            // entries keeps the order in `got` the same as BUTTONS.
            int sent = i + 1;
            waitFor(() -> got.size() >= sent);
        }
    }

    @Test
    public void connectingSavesTheTVsTokenShowsTheNoticeOnceAndTheHomeScreenShowsTheTV() throws Exception {
        // This model name makes the app connect through the WebSocket TV.
        model = "UE55NU7400";
        openHome();
        SearchTVActivity search = tapTheTV();

        // The first connection's token, token-1, has to be saved under the device's UDN.
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-1"));
        // Exactly one connection was made, and it carried no token.
        assertEquals(Arrays.asList(CHANNEL), tv.paths);
        // The discovered device is the one StreamingManager now holds.
        assertSame(DiscoveryManager.getInstance().getAllDevices().get(UDN), StreamingManager.getInstance(search).getDevice());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // The notice text is the samsungauth string rendered from its HTML.
        assertEquals(Html.fromHtml(search.getString(R.string.samsungauth)).toString(), shadowOf(notice).getMessage().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(50);
        assertTrue(search.isFinishing());

        // Back on the home screen, the connected TV's name is shown.
        home.restart().start().resume();
        run(50);
        assertEquals(NAME + " Connected", ((TextView) home.get().findViewById(R.id.tvConnectedTvName)).getText().toString());
    }

    @Test
    public void aSecondConnectionSendsTheSavedTokenWithoutTheNotice() throws Exception {
        connectAndOpenRemote("UE55NU7400");
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-1"));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();

        SearchTVActivity search = tapTheTV();
        waitFor(() -> tv.paths.size() == 2);
        // The second handshake carries the token the first one saved.
        assertEquals(CHANNEL + "&token=token-1", tv.paths.get(1));
        // The latest alert is still the first connection's notice, so no new one was shown.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        // The search screen's logo text shows the connected name, and the connected flag is saved.
        assertEquals(NAME + " Connected", ((TextView) search.findViewById(R.id.app_logo)).getText().toString());
        assertTrue(prefs().getBoolean("connectedToDevice", false));
    }

    /** Screen mirroring to this TV: it is told to open the stream in its browser, which it then fetches. */
    @Test
    public void mirroringOpensTheStreamInTheTVsBrowser() throws Exception {
        connectAndOpenRemote("UE55NU7400");
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-1"));
        // Opens the cast tab and taps mirroring; clearing the started activities makes the next
        // started one the mirroring screen.
        HomeBottomMenuActivity screen = home.get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) screen.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.cast);
        run(100);
        shadowOf(screen).clearNextStartedActivities();
        screen.getSupportFragmentManager().findFragmentById(R.id.host_fragment).requireView().findViewById(R.id.clMirroring).performClick();
        ScreenMirroringActivity mirroring = Robolectric.buildActivity(ScreenMirroringActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent consent = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new android.os.Binder());
        // Answers the screen-capture consent request with RESULT_OK and a Binder as the projection
        // extra, which leads to StreamingService being started.
        shadowOf(mirroring).receiveResult(shadowOf(mirroring).getNextStartedActivityForResult().intent, Activity.RESULT_OK, consent);
        org.robolectric.android.controller.ServiceController<StreamingService> service = Robolectric.buildService(StreamingService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        try {
            run(500);
            // The stream address uses the phone's IP address as Utils reports it, on port 8084.
            String url = "http://" + Utils.getIPAddress(true) + ":8084/stream.mjpeg";
            waitFor(() -> tv.received.size() >= 2);
            // The TV's first message launches org.tizen.browser with the stream URL as metaTag,
            // and the second is an Enter key press.
            JSONObject launch = new JSONObject(tv.received.get(0)).getJSONObject("params");
            assertEquals("org.tizen.browser", launch.getJSONObject("data").getString("appId"));
            assertEquals(url, launch.getJSONObject("data").getString("metaTag"));
            assertEquals("KEY_ENTER", tv.received.get(1));

            // The stream is fetched on loopback and has to answer with a multipart/x-mixed-replace
            // body.
            HttpURLConnection stream = (HttpURLConnection) new URL("http://127.0.0.1:8084/stream.mjpeg").openConnection();
            assertTrue(stream.getContentType().startsWith("multipart/x-mixed-replace"));
            stream.disconnect();
        } finally {
            // Destroys the service even when an assertion above fails.
            service.destroy();
        }
    }

    @Test
    public void remoteKeysReachTheTVAsClicks() throws Exception {
        // Every button sends its key, in order, with nothing else in between.
        View remote = connectAndOpenRemote("UE55NU7400");
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-1"));
        tapKeys(remote, tv.received);
        assertEquals(KEYS, tv.received);
    }

    @Test
    public void theTVsAppsReachTheChannelListListener() throws Exception {
        connectAndOpenRemote("UE55NU7400");
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-1"));
        List<SamsungChannel> apps = new CopyOnWriteArrayList<>();
        SamsungControl.getInstance(home.get()).loadChannels(apps::addAll);
        waitFor(() -> apps.size() == 2);
    }

    @Test
    public void aLegacyTVGetsTheKeysInItsPacketFormat() throws Exception {
        // This model name makes the app use the TCP packet protocol on 55000.
        View remote = connectAndOpenRemote("UE40D5000");
        waitFor(() -> packets.size() == 1);
        // The first packet authenticates with the name "UniMote".
        assertEquals("auth:UniMote", packets.remove(0));
        tapKeys(remote, packets);
        List<String> keys = new ArrayList<>(KEYS);
        // On this TV the home button sends KEY_CONTENTS; every other key matches KEYS.
        keys.set(KEYS.indexOf("KEY_HOME"), "KEY_CONTENTS");
        assertEquals(keys, packets);
        // No WebSocket connection is ever opened for a legacy TV.
        assertEquals(0, tv.paths.size());
    }

    @Test
    public void aKeyWhileTheSocketIsClosedReconnectsWithTheToken() throws Exception {
        View remote = connectAndOpenRemote("UE55NU7400");
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-1"));
        for (WebSocket connection : tv.getConnections()) {
            connection.close();
        }
        waitFor(() -> tv.open.get() == 0);

        // The first tap after the drop reconnects with token-1 and receives token-2, but its key
        // is never delivered; only the second tap's key reaches the TV.
        remote.findViewById(R.id.btn_volup).performClick();
        waitFor(() -> prefs().getString(UDN + "_token").equals("token-2"));
        assertEquals(CHANNEL + "&token=token-1", tv.paths.get(1));
        assertEquals(0, tv.received.size());
        remote.findViewById(R.id.btn_volup).performClick();
        waitFor(() -> tv.received.size() == 1);
        assertEquals("KEY_VOLUP", tv.received.get(0));
    }

    @Test
    public void channelKeysShowTheNoChannelDialog() throws Exception {
        View remote = connectAndOpenRemote("UE55NU7400");
        for (int button : new int[]{R.id.btn_chup, R.id.btn_chdown}) {
            remote.findViewById(button).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvNoChannelInYoutTv).getVisibility());
            dialog.findViewById(R.id.btnConfirm).performClick();
        }
        Thread.sleep(200);
        assertEquals(0, tv.received.size());
    }
}
