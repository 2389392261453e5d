/*
 * Drives the app's Fire TV flow end to end under Robolectric against a local fake TV made of three
 * parts: a UDP responder answering SSDP searches, an HTTP server serving the device description,
 * and a socket daemon on port 5555 speaking the ADB message format. Each test first opens the home
 * screen, which starts the search, then waits for discovery and picks the TV, which makes the app
 * open an ADB shell. The daemon's session threads record every shell line and the allowed key in
 * shared thread-safe fields. The main thread polls those fields through waitFor while advancing
 * the paused main looper.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.FireTVTutorialActivity;
import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.FireTVControl;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com._8rine.upnpdiscovery.UPnPDiscovery;
import com.connectsdk.discovery.DiscoveryManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The Fire TV jobs, against a stand-in Fire TV on 127.0.0.1: SSDP, its description and an ADB daemon on 5555. */
@RunWith(RobolectricTestRunner.class)
public class FireTVTest {

    /**
     * Search target the app sends for DIAL devices; the responder answers only this target and
     * ssdp:all, and the description lists it as the TV's single service.
     */
    private static final String DIAL = "urn:dial-multiscreen-org:service:dial:1";
    private static final String NAME = "Living Room Fire TV";
    /**
     * ADB command words, compared with the first header int of each message and written as the
     * first int of each reply.
     */
    private static final int CNXN = 0x4e584e43, AUTH = 0x48545541, OPEN = 0x4e45504f, OKAY = 0x59414b4f,
            CLSE = 0x45534c43, WRTE = 0x45545257;

    private DatagramSocket ssdp;
    private HttpServer http;
    private ServerSocket adb;
    /**
     * Every accepted ADB connection, kept so teardown can close them and end their blocked session
     * threads.
     */
    private final List<Socket> adbClients = new CopyOnWriteArrayList<>();
    /** What the TV's shell was given, a line each, and the key it was asked to allow. */
    private final List<String> shellLines = new CopyOnWriteArrayList<>();
    /**
     * Written by a session thread and read by the test thread, hence volatile; holds the key text
     * without its final byte.
     */
    private volatile String allowedKey;
    /**
     * Set once the daemon acknowledges a shell OPEN; connectedHome and the first test wait on it
     * as the sign that the app finished the ADB handshake.
     */
    private volatile boolean shellOpen;
    /**
     * Set on a CLSE message or when the session's socket fails, so the reconnect test sees the
     * link drop either way.
     */
    private volatile boolean shellClosed;
    /** The reply of the TV's "pm list packages -3": two catalogue apps and one that is not in it. */
    private static final String INSTALLED = "package:org.videolan.vlc\r\npackage:com.example.sideloaded\r\npackage:com.netflix.ninja\r\n";

    /**
     * UPnPDiscovery's static target before setup, restored in teardown so other test classes keep
     * their own value.
     */
    private String savedAddress;
    private int savedPort;
    /**
     * Kept in a field because pickOnSearchScreen and the tests need the same home activity that
     * started the search.
     */
    private ActivityController<HomeBottomMenuActivity> home;

    @Before
    public void startFireTV() throws Exception {
        // Discards any DiscoveryManager left by an earlier test, so the device list begins empty
        // and the size-1 wait in openHomeAndSearch counts only this test's TV.
        DiscoveryManager.destroy();
        // Port 0 lets the system pick a free port; answerSearches reads it back when it builds the
        // LOCATION header.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] description = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType><friendlyName>" + NAME + "</friendlyName>"
                + "<manufacturer>Amazon</manufacturer><modelName>AFTMM</modelName><UDN>uuid:firetv-1</UDN>"
                + "<serviceList><service><serviceType>" + DIAL + "</serviceType></service></serviceList>"
                + "</device></root>").getBytes(StandardCharsets.UTF_8);
        // Every request to /dd.xml gets the same bytes with an exact Content-Length of
        // description.length.
        http.createContext("/dd.xml", exchange -> {
            exchange.sendResponseHeaders(200, description.length);
            exchange.getResponseBody().write(description);
            exchange.close();
        });
        http.start();
        // A fresh ephemeral UDP port per test, which is why both search targets below are set
        // again in every setup.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(this::answerSearches);
        responder.setDaemon(true);
        responder.start();
        // Points the Connect SDK search at the local responder instead of the multicast group.
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        // The UPnP search reads its target once; this test's responder moves with each test.
        savedAddress = UPnPDiscovery.address;
        savedPort = UPnPDiscovery.port;
        UPnPDiscovery.address = "127.0.0.1";
        UPnPDiscovery.port = ssdp.getLocalPort();
        // Reports an active, connected Wi-Fi network to the app.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With the choreographer paused, frame callbacks advance only as run() moves the main
        // looper's clock, so layout and animation timing match the delays the tests simulate.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopFireTV() throws Exception {
        // Closes the app's ADB link while the daemon is still listening, before the sockets below
        // are closed.
        FireTVControl.getInstance(RuntimeEnvironment.getApplication()).closeADB();
        DiscoveryManager.destroy();
        // StreamingManager, AppPreferences and MyApplication keep their state across tests in one
        // run, so the device, the tutorial flag and the connected names are reset here.
        StreamingManager streaming = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        streaming.setDevice(null);
        streaming.needReloadRemote = false;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("fireTVTutorial", false);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("connectedToDevice", false);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        UPnPDiscovery.address = savedAddress;
        UPnPDiscovery.port = savedPort;
        System.clearProperty("connectsdk.ssdp.port");
        ssdp.close();
        http.stop(0);
        // Only tests that call startAdbDaemon bind port 5555, so adb may still be null.
        if (adb != null) {
            adb.close();
        }
        // Closing each client socket makes its session's read throw, which ends the serve thread.
        for (Socket client : adbClients) {
            client.close();
        }
    }

    /** Answers the DIAL search and the UPnP search (ssdp:all) with the TV's description. */
    private void answerSearches() {
        // One buffer is reused for every packet; each packet's text is decoded before the next
        // receive overwrites it.
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                // The regex keeps only the ST header's value. A packet with no ST line is left
                // whole by replaceAll, matches neither target, and gets no answer.
                String st = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII)
                        .replaceAll("(?s).*\r\nST: ([^\r]*)\r\n.*", "$1");
                if (st.equals(DIAL) || st.equals("ssdp:all")) {
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + st + "\r\nLOCATION: http://127.0.0.1:"
                            + http.getAddress().getPort() + "/dd.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                    // Replies unicast to the sender's address and port, the way an SSDP device
                    // answers an M-SEARCH.
                    ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            }
        } catch (IOException closed) {
            // The test is over.
        }
    }

    /** The TV with ADB debugging on: its daemon asks for the app's key, then opens shells that run nothing. */
    private void startAdbDaemon() throws IOException {
        // Reuse is enabled before binding so the fixed port 5555 can be bound again right after
        // the previous test closed it.
        adb = new ServerSocket();
        adb.setReuseAddress(true);
        adb.bind(new InetSocketAddress("127.0.0.1", 5555));
        // Accepts connections until teardown closes the server socket, giving each client its own
        // daemon thread so a reconnect can be served while an old session still blocks.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket client = adb.accept();
                    adbClients.add(client);
                    Thread session = new Thread(() -> serve(client));
                    session.setDaemon(true);
                    session.start();
                }
            } catch (IOException closed) {
                // The test is over.
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Plays the TV's side of one ADB session. It first sends an AUTH token, then refuses the
     * signed token with a second AUTH, forcing the app to send its public key. It accepts that
     * key, confirms with CNXN, and then serves shell OPEN and WRTE messages until the socket
     * fails.
     */
    private void serve(Socket client) {
        try (DataInputStream in = new DataInputStream(client.getInputStream()); OutputStream out = client.getOutputStream()) {
            int[] header = new int[6];
            read(in, header); // CNXN
            byte[] token = "0123456789abcdefghij".getBytes(StandardCharsets.US_ASCII);
            send(out, AUTH, 1, 0, token);
            read(in, header); // the token signed with the app's key, which this TV does not know yet
            send(out, AUTH, 1, 0, token);
            byte[] key = read(in, header);
            // Anything other than an AUTH whose first argument is 3 ends the session with no CNXN,
            // so the app stays unconnected.
            if (header[0] != AUTH || header[1] != 3) {
                return;
            }
            // The app's public key, which the user allows on the TV.
            allowedKey = new String(key, 0, key.length - 1, StandardCharsets.US_ASCII);
            send(out, CNXN, 0x01000000, 4096, "device::ro.product.model=AFTMM;features=shell_v2,cmd\0".getBytes(StandardCharsets.US_ASCII));
            StringBuilder typed = new StringBuilder();
            // The app's stream id from its OPEN, used as the second argument of every reply; 7 is
            // the daemon's own id throughout.
            int remote = 0;
            while (true) {
                byte[] payload = read(in, header);
                // Only OPENs for a shell service are acknowledged; other OPENs get no reply.
                if (header[0] == OPEN && new String(payload, StandardCharsets.US_ASCII).startsWith("shell:")) {
                    remote = header[1];
                    send(out, OKAY, 7, remote, null);
                    shellOpen = true;
                } else if (header[0] == WRTE) {
                    // Each WRTE is acknowledged before it is parsed, so the app may send its next
                    // command.
                    send(out, OKAY, 7, remote, null);
                    typed.append(new String(payload, StandardCharsets.UTF_8));
                    // Splits the collected text on newlines and removes each complete line from
                    // the buffer; a partial line waits for the next WRTE. For example, "input
                    // keyevent 3\ninp" records one line and keeps "inp".
                    for (int end; (end = typed.indexOf("\n")) >= 0; typed.delete(0, end + 1)) {
                        String line = typed.substring(0, end);
                        shellLines.add(line);
                        // Only this exact line gets output: the three packages in INSTALLED, sent
                        // on the same stream.
                        if (line.equals("pm list packages -3")) {
                            send(out, WRTE, 7, remote, INSTALLED.getBytes(StandardCharsets.US_ASCII));
                        }
                    }
                } else if (header[0] == CLSE) {
                    shellClosed = true;
                }
            }
        } catch (IOException e) {
            shellClosed = true;
        }
    }

    /**
     * Reads one message: a 24-byte header of six little-endian ints, then a payload whose length
     * is header[3], the fourth int. readFully blocks until all bytes arrive, or throws at end of
     * stream.
     */
    private static byte[] read(DataInputStream in, int[] header) throws IOException {
        byte[] raw = new byte[24];
        in.readFully(raw);
        ByteBuffer b = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 6; i++) header[i] = b.getInt();
        byte[] payload = new byte[header[3]];
        in.readFully(payload);
        return payload;
    }

    /**
     * Builds one message: command, both arguments, the payload length, the sum of the payload's
     * unsigned bytes, and the bitwise NOT of the command, followed by the payload. For "ab" the
     * sum is 97 + 98 = 195. A null payload gives a length and sum of 0.
     */
    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        int length = payload == null ? 0 : payload.length;
        int sum = 0;
        for (int i = 0; i < length; i++) sum += payload[i] & 0xff;
        ByteBuffer b = ByteBuffer.allocate(24 + length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(command).putInt(arg0).putInt(arg1).putInt(length).putInt(sum).putInt(~command);
        if (payload != null) b.put(payload);
        out.write(b.array());
        out.flush();
    }

    /** Runs the main thread until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 50 ms of real time for the network threads and then runs 10 ms of
        // main-looper time. After 200 rounds, about 10 s, the assertion below fails with "timed
        // out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // A further 50 ms lets the main thread handle what the met condition just posted.
        run(50);
    }

    /** Runs what falls due on the main thread in that time, in 10 ms steps. */
    private static void run(long millis) {
        // Steps of 10 ms make delayed messages fire in due order. For example, run(8050) takes 805
        // steps.
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The home screen of a first run, and the search screen it opens. */
    private SearchTVActivity openHomeAndSearch() throws InterruptedException {
        // On a first run with no TV, the home screen starts the search, and that intent is
        // captured here instead of launched.
        home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup();
        run(50);
        Intent toSearch = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SearchTVActivity.class.getName(), toSearch.getComponent().getClassName());
        // The search activity is built from the captured intent, so it gets the extras the home
        // screen set.
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class, toSearch).setup().get();
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        run(8050); // a TV with a service of its own is listed after 8 s
        return search;
    }

    private static void tapFirstRow(SearchTVActivity search) {
        RecyclerView list = search.findViewById(R.id.recycler_devices);
        // The view holder exists only after the list has been laid out, which the
        // paused-choreographer frames in run() provide.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(50);
    }

    /** Picks the listed Fire TV once its tutorial has been seen; the search screen looks up its address and closes. */
    private void pickOnSearchScreen(SearchTVActivity search) throws InterruptedException {
        tapFirstRow(search);
        waitFor(search::isFinishing);
        // Pausing and resuming the home screen mimics returning to it after the search closes, so
        // the home screen picks up the chosen TV.
        home.pause().resume();
        run(50);
    }

    private HomeBottomMenuActivity connectedHome() throws Exception {
        startAdbDaemon();
        // With the tutorial marked as seen, the pick connects over ADB straight away instead of
        // opening the tutorial.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("fireTVTutorial", true);
        pickOnSearchScreen(openHomeAndSearch());
        waitFor(() -> shellOpen);
        return home.get();
    }

    private void waitForLines(int count) throws InterruptedException {
        waitFor(() -> shellLines.size() >= count);
        // After the wait, an exact count is asserted, so any extra shell line fails the test, with
        // the lines as the message.
        assertEquals(shellLines.toString(), count, shellLines.size());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A measured and laid-out list binds view holders for every visible position; a height of
        // 20000 px keeps all 28 rows of the store grid on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String label(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView openAppsTab(HomeBottomMenuActivity home) {
        home.findViewById(R.id.apps).performClick();
        run(50);
        return home.findViewById(R.id.recycler);
    }

    @Test
    public void firstPickShowsTheTutorialAndTheNextConnectsOverAdb() throws Exception {
        startAdbDaemon();
        SearchTVActivity search = openHomeAndSearch();
        // Discovery tags the device with its DIAL service as FireTV, under the UDN from the
        // description.
        assertEquals("FireTV", DiscoveryManager.getInstance().getAllDevices().get("uuid:firetv-1").getConnectedServiceNames());

        // The first tap only shows the tutorial and records it as seen: no device is chosen, and
        // the search screen stays open.
        tapFirstRow(search);
        assertEquals(FireTVTutorialActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getInstance(search).getBoolean("fireTVTutorial", false));
        assertNull(StreamingManager.getInstance(search).getDevice());
        assertFalse(search.isFinishing());

        // The second pick takes the ADB path: key exchange, shell open, Fire TV mode, and a menu
        // with an apps tab but no channel tab.
        pickOnSearchScreen(search);
        waitFor(() -> shellOpen);
        waitFor(() -> !FireTVControl.getInstance(search).isNotConnected());
        assertTrue(StreamingManager.getInstance(search).isFireTV());
        File publicKey = new File(search.getFilesDir(), "adbkey.pub");
        // The key the daemon was asked to allow must equal the public key the app stored in its
        // files directory.
        assertEquals(new String(Files.readAllBytes(publicKey.toPath()), StandardCharsets.US_ASCII), allowedKey);
        Menu menu = ((BottomNavigationView) home.get().findViewById(R.id.bottom_view)).getMenu();
        assertNotNull(menu.findItem(R.id.apps));
        assertNull(menu.findItem(R.id.channel));
    }

    @Test
    public void remoteKeysSendTheirKeyEvents() throws Exception {
        HomeBottomMenuActivity home = connectedHome();
        // btnPlayPauseNew is tapped twice, and the expected codes show that consecutive taps send
        // 127 and then 126.
        int[] keys = {R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown, R.id.btn_up, R.id.btn_left, R.id.btn_right,
                R.id.btn_down, R.id.btn_ok, R.id.btn_home, R.id.btn_back, R.id.btn_menu, R.id.btn_1, R.id.btn_0,
                R.id.btnMovePrev, R.id.btnPlayPauseNew, R.id.btnPlayPauseNew, R.id.btnNext};
        for (int key : keys) {
            home.findViewById(key).performClick();
        }
        waitForLines(keys.length);
        List<String> codes = new ArrayList<>();
        for (String line : shellLines) {
            // Each key is expected as one "input keyevent N" shell line, in tap order.
            codes.add(line.replace("input keyevent ", ""));
        }
        assertEquals(Arrays.asList("26", "24", "25", "19", "21", "22", "20", "66", "3", "4", "82", "145", "144",
                "88", "127", "126", "87"), codes);
    }

    @Test
    public void appsTabListsTheStoreAndATapOpensTheAppOnTheTV() throws Exception {
        HomeBottomMenuActivity home = connectedHome();
        RecyclerView grid = openAppsTab(home);
        // Opening the apps tab first asks the TV for its third-party packages.
        waitForLines(1);
        assertEquals("pm list packages -3", shellLines.get(0));

        home.findViewById(R.id.btn_store_apps).performClick();
        laidOut(grid);
        // Seven catalogues of three apps each, each under its header, which spans the row.
        assertEquals(28, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals("Business", label(grid, 0, R.id.tv_header));
        assertEquals("us.zoom.videomeetings", label(grid, 1, R.id.tv_name));
        assertEquals("Utilities", label(grid, 24, R.id.tv_header));
        assertEquals("Movies & TV", label(grid, 12, R.id.tv_header));

        // Position 13 is the first app under the Movies & TV header at 12. Its tap launches the
        // app by ASIN and switches back to the remote tab.
        grid.findViewHolderForAdapterPosition(13).itemView.performClick();
        run(50);
        waitForLines(2);
        assertEquals("am start -a android.intent.action.VIEW -d amzn://apps/android?asin=B00DR0PDNE", shellLines.get(1));
        assertEquals(R.id.remote, ((BottomNavigationView) home.findViewById(R.id.bottom_view)).getSelectedItemId());
    }

    @Test
    public void myAppsShowsOnlyTheCatalogueAppsTheTVHasInstalled() throws Exception {
        HomeBottomMenuActivity home = connectedHome();
        RecyclerView grid = openAppsTab(home);
        // Of the three installed packages, only the two that are also in the catalogue are listed.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        laidOut(grid);
        // In catalogue order, whatever the TV's order; the app from elsewhere is left out.
        assertEquals("com.netflix.ninja", label(grid, 0, R.id.tv_name));
        assertEquals("org.videolan.vlc", label(grid, 1, R.id.tv_name));

        // Position 1 is VLC, whose launch line carries its own ASIN.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        run(50);
        waitForLines(2);
        assertEquals("am start -a android.intent.action.VIEW -d amzn://apps/android?asin=B00LIBHRF4", shellLines.get(1));
    }

    @Test
    public void helpMenuReconnectClosesTheAdbLink() throws Exception {
        HomeBottomMenuActivity home = connectedHome();
        home.findViewById(R.id.settings).performClick();
        run(50);
        home.findViewById(R.id.layoutReconnect).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnContinue).performClick();
        // The link counts as down as soon as Continue is tapped; the daemon's shellClosed flag may
        // follow later, so it is waited for.
        assertTrue(FireTVControl.getInstance(home).isNotConnected());
        waitFor(() -> shellClosed);
        assertEquals(SearchTVActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedAdbConnectionLeavesItUnconnectedUntilTheAppsTabReconnects() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("fireTVTutorial", true);
        pickOnSearchScreen(openHomeAndSearch());
        // No daemon is listening yet, so the connection attempt is refused; the real-time sleep
        // gives it time to fail.
        Thread.sleep(500);
        run(50);
        assertTrue(FireTVControl.getInstance(home.get()).isNotConnected());
        // A key tapped while unconnected is dropped rather than queued: after reconnecting, the
        // only shell line is the package query.
        home.get().findViewById(R.id.btn_home).performClick();

        startAdbDaemon(); // ADB debugging turned on
        // Opening the apps tab while unconnected makes the app connect again, now to the new
        // daemon.
        RecyclerView grid = openAppsTab(home.get());
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("pm list packages -3"), shellLines);
    }
}
