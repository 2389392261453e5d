/*
 * Robolectric tests for a networked TV reached over the loopback interface. A WebSocket server
 * plays the TV's control and pointer sockets and records what it receives. An HTTP server serves a
 * UPnP device description, and a UDP thread answers SSDP searches with that description's address.
 * `startTV` writes the loopback address and ports into system properties for discovery to use.
 * Each test opens the search screen, waits for the TV to be listed, taps its row and handles the
 * prompt or PIN dialog, then drives the home screen and checks the server's records. Network
 * threads run in real time while `run` and `waitFor` step the main looper's clock in 10 ms slices.
 * `stopTV` resets the app singletons and closes all three servers.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.cast.CastMediaActivity;
import all.universal.tv.remote.control.cast.PhotoListActivity;
import all.universal.tv.remote.control.fragments.AppsFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;

/** An LG webOS TV found, paired, controlled and its apps launched, against a stand-in TV on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LGWebOSTest {

    /**
     * The only service type the SSDP responder answers for, and the one service the device
     * description lists.
     */
    private static final String SECOND_SCREEN = "urn:lge-com:service:webos-second-screen:1";

    /** Plays the TV's SSAP socket ("/") and pointer socket ("/pointer"), recording what it is sent. */
    static class WebOSTV extends WebSocketServer {
        /**
         * Every JSON request from the control socket, in arrival order; copy-on-write lists
         * because the server thread appends while the test thread reads.
         */
        final List<JSONObject> received = new CopyOnWriteArrayList<>();
        /**
         * Button names from the pointer socket, in the order they arrived.
         */
        final List<String> buttons = new CopyOnWriteArrayList<>();
        /**
         * Keys issued by `accept`; a register request carrying one of them connects without
         * pairing.
         */
        final Set<String> clientKeys = ConcurrentHashMap.newKeySet();
        final CountDownLatch started = new CountDownLatch(1);
        /** How it pairs a client it has no key for: "PROMPT" on screen, or "PIN" (1234). */
        volatile String pairing = "PROMPT";
        /**
         * When false, the pointer-socket request is recorded but not answered until the test calls
         * `openPointer`.
         */
        volatile boolean pointerReady = true;
        /**
         * The newest connection on any path but /pointer; a reconnect replaces it, so replies
         * always go to the latest client.
         */
        volatile WebSocket control;
        /**
         * `accept` replies to this id, so only the most recent register request gets the
         * registered message.
         */
        volatile String registerId;
        volatile String pointerRequestId;

        WebOSTV() {
            // Port 0 lets the OS pick a free port; `getPort()` gives the real one once started.
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (!handshake.getResourceDescriptor().equals("/pointer")) {
                control = conn;
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            // Anything not on the control socket is a pointer frame: "type:button\nname:ENTER\n\n"
            // is stored as "ENTER".
            if (conn != control) {
                buttons.add(message.replaceAll("(?s)type:button\nname:(\\w+)\n\n", "$1"));
                return;
            }
            try {
                JSONObject request = new JSONObject(message);
                received.add(request);
                answer(request);
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        private void answer(JSONObject request) throws JSONException {
            String id = request.getString("id");
            // Register messages carry a `type` and no `uri`, so the type is the fallback key.
            switch (request.optString("uri", request.getString("type"))) {
                case "register":
                    registerId = id;
                    // A known key is registered at once. Otherwise the reply names the pairing
                    // type and the client waits for `accept` or a correct PIN.
                    if (clientKeys.contains(request.getJSONObject("payload").optString("client-key"))) {
                        accept();
                    } else {
                        send(id, "response", new JSONObject().put("pairingType", pairing).put("returnValue", true));
                    }
                    break;
                case "ssap://pairing/setPin":
                    if (request.getJSONObject("payload").getString("pin").equals("1234")) {
                        accept();
                    } else {
                        // A wrong PIN gets an error message with the same id; no key is issued.
                        control.send(new JSONObject().put("type", "error").put("id", id).put("error", "403 wrong PIN").toString());
                    }
                    break;
                case "ssap://com.webos.service.networkinput/getPointerInputSocket":
                    pointerRequestId = id;
                    if (pointerReady) {
                        openPointer();
                    }
                    break;
                case "ssap://com.webos.applicationManager/listApps":
                    JSONArray apps = new JSONArray();
                    // Served in this order on purpose: the apps test expects the app to reorder
                    // them.
                    String[] idsAndTitles = {"com.webos.app.browser", "Web Browser", "netflix", "Netflix",
                            "com.webos.app.livetv", "Live TV", "youtube.leanback.v4", "YouTube"};
                    for (int i = 0; i < idsAndTitles.length; i += 2) {
                        apps.put(new JSONObject().put("id", idsAndTitles[i]).put("title", idsAndTitles[i + 1]));
                    }
                    send(id, "response", new JSONObject().put("returnValue", true).put("apps", apps));
                    break;
                default:
                    // Every other request, such as volume, media, launch or viewer calls, gets a
                    // bare success reply.
                    send(id, "response", new JSONObject().put("returnValue", true));
            }
        }

        /** The user confirms on the TV: it registers the client with a new key. */
        void accept() throws JSONException {
            // Keys are numbered by how many exist: the first pairing gives "key-1", the next
            // "key-2".
            String key = "key-" + (clientKeys.size() + 1);
            clientKeys.add(key);
            send(registerId, "registered", new JSONObject().put("client-key", key));
        }

        void openPointer() throws JSONException {
            // The socket path points back at this same server, so the client's pointer connection
            // lands in `onOpen` on /pointer and is kept apart from `control`.
            send(pointerRequestId, "response", new JSONObject().put("returnValue", true)
                    .put("socketPath", "ws://127.0.0.1:" + getPort() + "/pointer"));
        }

        private void send(String id, String type, JSONObject payload) throws JSONException {
            control.send(new JSONObject().put("type", type).put("id", id).put("payload", payload).toString());
        }

        /** The URIs of the requests it was sent, in order, without the pointer-socket request. */
        List<String> uris() {
            List<String> uris = new ArrayList<>();
            for (JSONObject request : received) {
                String uri = request.optString("uri");
                if (uri.startsWith("ssap://") && !uri.endsWith("/getPointerInputSocket")) {
                    uris.add(uri);
                }
            }
            return uris;
        }

        JSONObject last(String uriOrType) {
            JSONObject found = null;
            for (JSONObject request : received) {
                // Later matches overwrite earlier ones, so this returns the most recent request,
                // or null when none matched.
                if (request.optString("uri", request.optString("type")).equals(uriOrType)) {
                    found = request;
                }
            }
            return found;
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }

    private WebOSTV tv;
    private DatagramSocket ssdp;
    private HttpServer http;

    @Before
    public void startTV() throws Exception {
        // Drops the discovery singleton so each test discovers the TV from scratch with the
        // current ports.
        DiscoveryManager.destroy();
        tv = new WebOSTV();
        tv.start();
        // Waits until the server is listening, so `getPort()` is valid for the properties and the
        // pointer URL.
        assertTrue(tv.started.await(10, TimeUnit.SECONDS));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // A minimal UPnP description; its single second-screen service is what marks the
            // device as this kind of TV.
            byte[] body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType><friendlyName>LG TV</friendlyName>"
                    + "<manufacturer>LG Electronics</manufacturer><modelName>OLED55</modelName><UDN>uuid:lg-tv</UDN>"
                    + "<serviceList><service><serviceType>" + SECOND_SCREEN + "</serviceType></service></serviceList>"
                    + "</device></root>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Bound to loopback on a free port, which is handed to discovery through a system property
        // below.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(this::answerSearches);
        // A daemon thread, so it cannot keep the JVM alive; closing the socket in `stopTV` ends
        // its loop.
        responder.setDaemon(true);
        responder.start();
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        System.setProperty("connectsdk.webos.port", String.valueOf(tv.getPort()));
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The app sees an active, connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Frames come only as the test moves the clock, as in SearchTVActivityTest.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopTV() throws Exception {
        // Teardown undoes the connection and global state one test leaves behind: the discovery
        // singleton, the streaming device, the saved connected flag, the static device names and
        // the cast flag.
        DiscoveryManager.destroy();
        StreamingManager streaming = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        streaming.disconnect();
        streaming.setDevice(null);
        streaming.needReloadRemote = false;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("connectedToDevice", false);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        TVConnectController.getInstance().isCast = false;
        ssdp.close();
        http.stop(0);
        // Waits up to 1000 ms for the WebSocket server's connections to close.
        tv.stop(1000);
        System.clearProperty("connectsdk.ssdp.port");
        System.clearProperty("connectsdk.webos.port");
    }

    private void answerSearches() {
        // One buffer is reused for every packet; only `getLength()` bytes of it belong to the
        // current one.
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                // Matches the full search-target header line, CRLF included, so other searches go
                // unanswered.
                if (new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).contains("ST: " + SECOND_SCREEN + "\r\n")) {
                    // The LOCATION header points at the HTTP server, which the client fetches next
                    // for the description.
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + SECOND_SCREEN
                            + "\r\nLOCATION: http://127.0.0.1:" + http.getAddress().getPort() + "/\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII);
                    ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            }
        } catch (Exception closed) {
            // The test is over.
        }
    }

    /** Runs the main thread until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms real sleep plus 10 ms of looper time, about 10 s in all. After
        // success, 50 ms more lets follow-up tasks run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        run(50);
    }

    private static void run(long millis) {
        // Steps 10 ms at a time so tasks and paused frames run in time order, as with a real
        // clock; `run(2050)` takes 205 steps.
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The search screen as "tap to connect" opens it, once it lists the TV (2 s after finding it). */
    private static SearchTVActivity openSearch() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTVActivity.class).putExtra("tag", "1");
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class, intent).setup().get();
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        // 2050 ms covers the 2 s listing delay with a margin.
        run(2050);
        assertEquals(1, row(search).getAdapter().getItemCount());
        return search;
    }

    private static RecyclerView row(SearchTVActivity search) {
        return search.findViewById(R.id.recycler_devices);
    }

    private static void tapRow(SearchTVActivity search) {
        row(search).findViewHolderForAdapterPosition(0).itemView.performClick();
        run(50);
    }

    private static ConnectableDevice found() {
        // Tests run with one TV, so the first device is the only one.
        return DiscoveryManager.getInstance().getAllDevices().values().iterator().next();
    }

    private static AlertDialog shownDialog() throws InterruptedException {
        // Waits until a dialog is actually showing, not merely created.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Connects from the search screen, the user confirming on the TV, and opens the home screen. */
    private HomeBottomMenuActivity connectAndOpenHome() throws Exception {
        SearchTVActivity search = openSearch();
        ConnectableDevice device = found();
        tapRow(search);
        shownDialog();
        // The test stands in for the user's confirmation: the TV sends the registered message with
        // a new key.
        tv.accept();
        waitFor(device::isConnected);
        HomeBottomMenuActivity home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup().get();
        run(50);
        return home;
    }

    private static void tap(HomeBottomMenuActivity home, int... ids) {
        for (int id : ids) {
            // Looks up each id inside the host fragment container, so it reaches the buttons of
            // whichever fragment is showing.
            home.findViewById(R.id.host_fragment).findViewById(id).performClick();
        }
        run(50);
    }

    @Test
    public void connectingPairsOnTheTVScreenAndTheNextConnectionUsesTheKey() throws Exception {
        SearchTVActivity search = openSearch();
        ConnectableDevice device = found();
        assertEquals("webOS TV", device.getConnectedServiceNames());
        tapRow(search);

        AlertDialog confirm = shownDialog();
        assertEquals(search.getString(R.string.confirmconnection), shadowOf(confirm).getMessage().toString());
        // The first register carries no key, so the TV asks for PROMPT pairing and the device
        // stays unconnected until `accept`.
        JSONObject register = tv.last("register").getJSONObject("payload");
        assertEquals("PROMPT", register.getString("pairingType"));
        assertFalse(register.has("client-key"));
        assertFalse(device.isConnected());

        tv.accept();
        waitFor(device::isConnected);
        assertFalse(confirm.isShowing());
        StreamingManager streaming = StreamingManager.getInstance(search);
        assertSame(device, streaming.getDevice());
        assertTrue(streaming.isLG());
        assertEquals("LG TV Connected", ((TextView) search.findViewById(R.id.app_logo)).getText().toString());
        ImageView status = search.findViewById(R.id.ivConnectionStatus);
        assertEquals(R.drawable.ic_connection_green, shadowOf(status.getDrawable()).getCreatedFromResId());
        ImageView rowStatus = row(search).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.arrow);
        assertEquals(R.drawable.ic_connected, shadowOf(rowStatus.getDrawable()).getCreatedFromResId());

        // Next time, a new search finds the TV again and the key it gave connects without asking.
        streaming.disconnect();
        // Waits for the socket to close, so the next register is a fresh request on a new
        // connection.
        waitFor(() -> !tv.control.isOpen());
        // The dialog count is kept to show that the second connection raises no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SearchTVActivity again = openSearch();
        ConnectableDevice next = found();
        // A new search builds a new device object, so the key must come from what the app stored,
        // not from the old object.
        assertNotSame(device, next);
        tapRow(again);
        waitFor(next::isConnected);
        assertEquals("key-1", tv.last("register").getJSONObject("payload").getString("client-key"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aRefusedPairingLeavesTheTVDisconnectedAndItCanBeTriedAgain() throws Exception {
        // No key exists yet, so the TV asks for a PIN; the correct one is 1234.
        tv.pairing = "PIN";
        SearchTVActivity search = openSearch();
        ConnectableDevice device = found();
        tapRow(search);

        AlertDialog pin = shownDialog();
        ((EditText) shadowOf(pin).getView()).setText("0000");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The TV answers a wrong PIN with an error, and the app closes the control socket.
        waitFor(() -> !tv.control.isOpen());
        assertEquals("0000", tv.last("ssap://pairing/setPin").getJSONObject("payload").getString("pin"));
        assertFalse(device.isConnected());
        assertNull(StreamingManager.getInstance(search).getDevice());
        assertFalse(AppPreferences.getInstance(search).getBoolean("connectedToDevice", false));

        // Tapped again, the TV is asked afresh, with no key kept from the refusal.
        int registers = tv.received.size();
        tapRow(search);
        waitFor(() -> tv.received.size() > registers);
        assertFalse(tv.last("register").getJSONObject("payload").has("client-key"));
        AlertDialog again = shownDialog();
        // A new dialog, not the refused one reused.
        assertTrue(again != pin);
        // The PIN the TV shows pairs it.
        ((EditText) shadowOf(again).getView()).setText("1234");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> StreamingManager.getInstance(search).isDeviceConnected());
    }

    @Test
    public void remoteKeysReachTheTV() throws Exception {
        HomeBottomMenuActivity home = connectAndOpenHome();
        // Media and power keys go as SSAP requests: previous is rewind, the two play/pause taps
        // send pause then play, and next is fastForward, 7 in all.
        tap(home, R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown, R.id.btnMovePrev, R.id.btnPlayPauseNew,
                R.id.btnPlayPauseNew, R.id.btnNext);
        // Navigation, home, back, exit, menu and digit keys go over the pointer socket as 19
        // button names; OK is sent as ENTER.
        tap(home, R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right, R.id.btn_ok, R.id.btn_home,
                R.id.btn_back, R.id.btn_exit, R.id.btn_menu, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
                R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0);

        waitFor(() -> tv.uris().size() == 7 && tv.buttons.size() == 19);
        assertEquals(Arrays.asList("ssap://system/turnOff", "ssap://audio/volumeUp", "ssap://audio/volumeDown",
                "ssap://media.controls/rewind", "ssap://media.controls/pause", "ssap://media.controls/play",
                "ssap://media.controls/fastForward"), tv.uris());
        assertEquals(Arrays.asList("UP", "DOWN", "LEFT", "RIGHT", "ENTER", "HOME", "BACK", "EXIT", "MENU",
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"), tv.buttons);
    }

    @Test
    public void keysPressedBeforeThePointerSocketIsReadyAreSentOnceItIs() throws Exception {
        // The TV holds back the pointer socket, so keys pressed meanwhile must wait.
        tv.pointerReady = false;
        HomeBottomMenuActivity home = connectAndOpenHome();
        waitFor(() -> tv.pointerRequestId != null);
        tap(home, R.id.btn_ok, R.id.btn_5, R.id.btn_up);
        // Real time for any frames to arrive; none should while the pointer socket is unknown.
        Thread.sleep(200);
        assertTrue(tv.buttons.isEmpty());

        // Answering the pending request now makes the app open the pointer socket and flush the
        // queued keys in press order.
        tv.openPointer();
        waitFor(() -> tv.buttons.size() == 3);
        assertEquals(Arrays.asList("ENTER", "5", "UP"), tv.buttons);
    }

    @Test
    public void theAppsListPutsNetflixAndYouTubeFirstAndATapLaunchesTheApp() throws Exception {
        HomeBottomMenuActivity home = connectAndOpenHome();
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.apps);
        run(50);
        View apps = home.getSupportFragmentManager().findFragmentById(R.id.host_fragment).requireView();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.host_fragment) instanceof AppsFragment);
        RecyclerView grid = apps.findViewById(R.id.channels_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, apps.findViewById(R.id.progress).getVisibility());
        // Laid out so every row has a view holder to read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.channels_name)).getText().toString());
        }
        // Netflix and YouTube come first, and the others keep the TV's order.
        assertEquals(Arrays.asList("Netflix", "YouTube", "Web Browser", "Live TV"), titles);

        // Row 1 is YouTube, so its id should be the one launched.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> tv.last("ssap://system.launcher/launch") != null);
        assertEquals("youtube.leanback.v4", tv.last("ssap://system.launcher/launch").getJSONObject("payload").getString("id"));
    }

    @Test
    public void aPhotoIsCastThroughTheTVsMediaViewer() throws Exception {
        // A real 8×6 JPEG, so the bytes served to the TV can be compared with the file.
        File photo = File.createTempFile("beach", ".jpg");
        photo.deleteOnExit();
        assertTrue(ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The phone's Wi-Fi address is loopback, so a URL the app builds from it can be opened
        // from this JVM.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The `CastMediaTest` helpers provide the media store: clear its tables, register the
        // provider under "media", then insert the photo.
        CastMediaTest.MediaStoreStandIn.tables.clear();
        Robolectric.buildContentProvider(CastMediaTest.MediaStoreStandIn.class).create("media");
        CastMediaTest.addPhoto(photo, "Holiday", 100);

        HomeBottomMenuActivity home = connectAndOpenHome();
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.cast);
        // One second of looper time lets the cast screen finish loading before its photo entry is
        // tapped.
        run(1000);
        home.findViewById(R.id.clPhoto).performClick();
        PhotoListActivity photos = CastMediaTest.next(home, PhotoListActivity.class);
        waitFor(() -> CastMediaTest.list(photos, R.id.rcv_list_media).getAdapter().getItemCount() == 1);
        CastMediaTest.tap(CastMediaTest.list(photos, R.id.rcv_list_media), 0);
        CastMediaTest.next(photos, CastMediaActivity.class);

        waitFor(() -> tv.last("ssap://media.viewer/open") != null);
        JSONObject media = tv.last("ssap://media.viewer/open").getJSONObject("payload");
        assertEquals("image/jpeg", media.getString("mimeType"));
        // The TV fetches the photo from the phone's server.
        try (InputStream in = new URL(media.getString("target")).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }
    }
}
