package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.IRSearchActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.dialog.HowToConnectBottomSheet;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.sun.net.httpserver.HttpServer;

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

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/** The TV search screen as the home screen starts it, against two stand-in TVs on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SearchTVActivityTest {

    /**
     * Both descriptions declare RENDERER, so a search for it is answered for every path not
     * switched off. REMOTE is listed only in /one.xml, and the filter that registers RemoteService
     * matches it, so only Bedroom TV gets the Remote service.
     */
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String REMOTE = "urn:test-example:service:Remote:1";

    /** A brand-neutral service of the first stand-in TV: pairs as the test says, with PIN 1234. */
    public static class RemoteService extends DeviceService {
        /**
         * Static so a test can choose the pairing before the service is built; the constructor
         * copies it into pairingType, and startTVs resets it to NONE.
         */
        static PairingType pairing = PairingType.NONE;
        /**
         * Set true only by acceptOnTV and false only by disconnect; isConnected reports it.
         */
        private boolean connected;

        public RemoteService(ServiceDescription description, ServiceConfig config) {
            super(description, config);
            pairingType = pairing;
        }

        @Override
        public boolean isConnectable() {
            return true;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        /**
         * With NONE the TV accepts at once. Otherwise the listener is told on the UI thread that
         * pairing is needed, and the service waits for a correct sendPairingKey or for a test to
         * call acceptOnTV, as the first-screen tests do.
         */
        @Override
        public void connect() {
            if (pairingType == PairingType.NONE) {
                acceptOnTV();
            } else {
                Util.runOnUI(() -> listener.onPairingRequired(this, pairingType, null));
            }
        }

        @Override
        public void sendPairingKey(String pairingKey) {
            // An exact match: the PIN test types " 1234 " with spaces, so it passes only if the
            // screen trims the text before sending it. Any other key leaves the service
            // unconnected and reports nothing.
            if ("1234".equals(pairingKey)) {
                acceptOnTV();
            }
        }

        /**
         * Package-private so a test can act as the TV approving the connection. The flag is set
         * first, so isConnected is already true while reportConnected(true) notifies listeners.
         */
        void acceptOnTV() {
            connected = true;
            reportConnected(true);
        }

        @Override
        public void disconnect() {
            connected = false;
        }
    }

    /** Two TVs of different makers: an SSDP responder and the server of their descriptions. */
    private DatagramSocket ssdp;
    private HttpServer http;
    /**
     * Paths whose TV has stopped answering. The test thread adds to it while the responder thread
     * reads it, hence a concurrent set.
     */
    private final Set<String> switchedOff = ConcurrentHashMap.newKeySet();
    /**
     * Maps a URL path to its description XML. Its keys are also the list of TVs the responder
     * announces. A request for any other path makes get return null and the handler throw.
     */
    private final Map<String, String> descriptions = new ConcurrentHashMap<>();

    @Before
    public void startTVs() throws Exception {
        // Clears any manager left by an earlier test, so the init in open builds a new one after
        // the properties below are set.
        DiscoveryManager.destroy();
        // Port 0 takes a free port; the real port is read back through getAddress when each
        // LOCATION header is built.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        descriptions.put("/one.xml", description("uuid:tv-one", "Bedroom TV", "Maker One",
                "<serviceList><service><serviceType>" + REMOTE + "</serviceType></service></serviceList>"));
        descriptions.put("/two.xml", description("uuid:tv-two", "Kitchen TV", "Maker Two", ""));
        http.createContext("/", exchange -> {
            // A single context at "/" serves every path, and the lookup picks the description.
            byte[] body = descriptions.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length must be the byte count, so it comes from the encoded UTF-8 bytes and not
            // from the string.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The responder listens on loopback at a free port; the two properties below carry that
        // address and port to the SSDP search.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(this::answerSearches);
        // A daemon thread cannot keep the JVM alive while it is blocked in receive. It ends when
        // stopTVs closes the socket.
        responder.setDaemon(true);
        responder.start();
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        RemoteService.pairing = DeviceService.PairingType.NONE;
        // Wi-Fi is on by default; the no-Wi-Fi test turns it off before it calls open.
        setWifi(true);
        // Frames come only as the test moves the clock, so the list's delays can be checked.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopTVs() {
        DiscoveryManager.destroy();
        // The streaming device and the application-wide connected names outlive the activity, so
        // they are cleared here for the next test.
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).setDevice(null);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        ssdp.close();
        http.stop(0);
        System.clearProperty("connectsdk.ssdp.port");
    }

    /**
     * Builds a UPnP root description. services is inserted as-is after the UDN, so passing ""
     * gives a DLNA-only TV. The model name is the maker plus " 55", for example "Maker One 55".
     */
    private static String description(String udn, String name, String maker, String services) {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>" + RENDERER + "</deviceType><friendlyName>" + name + "</friendlyName>"
                + "<manufacturer>" + maker + "</manufacturer><modelName>" + maker + " 55</modelName>"
                + "<modelDescription>Smart TV</modelDescription><UDN>" + udn + "</UDN>" + services
                + "</device></root>";
    }

    /**
     * Receives each search, takes its ST value, and sends one unicast reply per matching TV back
     * to the sender. It leaves the loop only when receive or send throws after stopTVs closes the
     * socket.
     */
    private void answerSearches() {
        // The buffer is reused for every packet; each datagram is read only up to its own length.
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                // (?s) lets .* span lines, and the group captures the value of the "ST: " header
                // between CRLFs. For "M-SEARCH * HTTP/1.1\r\nST: " + REMOTE + "\r\nMX: 1\r\n" this
                // gives REMOTE. If there is no such header, st stays the whole message, matches
                // neither type, and no reply is sent.
                String st = search.replaceAll("(?s).*\r\nST: ([^\r]*)\r\n.*", "$1");
                for (String path : descriptions.keySet()) {
                    // For example, with st equal to REMOTE, /one.xml is answered and /two.xml is
                    // not. With RENDERER, both are answered unless they are switched off.
                    boolean offers = st.equals(RENDERER) || (st.equals(REMOTE) && path.equals("/one.xml"));
                    if (offers && !switchedOff.contains(path)) {
                        // A max-age of 1 lets a TV that stops answering expire quickly, which
                        // aTVThatStopsAnsweringIsRemoved relies on.
                        byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1\r\nST: " + st
                                + "\r\nLOCATION: http://127.0.0.1:" + http.getAddress().getPort() + path + "\r\n\r\n")
                                .getBytes(StandardCharsets.US_ASCII);
                        ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                }
            }
        } catch (Exception closed) {
            // The test is over.
        }
    }

    private static void setWifi(boolean wifi) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is always connected and only its type changes: TYPE_MOBILE here is
        // what the screen sees as no Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Search starts as the home screen's "tap to connect" starts it, with the test's service registered. */
    private SearchTVActivity open() {
        // Must run after startTVs has set the SSDP properties. Registering RemoteService with the
        // REMOTE filter is what gives Bedroom TV its "Remote" service.
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager.getInstance().registerDeviceService(RemoteService.class, new DiscoveryFilter("Remote", REMOTE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTVActivity.class).putExtra("tag", "1");
        // setup takes the activity through create, start and resume, so the search has begun and
        // the views exist when this returns.
        return Robolectric.buildActivity(SearchTVActivity.class, intent).setup().get();
    }

    /** Runs the main thread until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms real sleep and 10 ms of looper time, about 10 s of real
        // time. The sleep lets the network threads work, and run delivers what they posted to the
        // main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // A further 50 ms lets callbacks posted by the last delivery run before the test checks
        // views.
        run(50);
    }

    private static void idleFor(int seconds) {
        // Adds a 50 ms margin; for example, idleFor(2) runs 2050 ms in 205 steps, so something due
        // at exactly 2 s is run.
        run(seconds * 1000 + 50);
    }

    /**
     * Runs what falls due on the main thread in that time, in 10 ms steps: a pending layout holds
     * the queue until its frame, and one long idleFor would run what waited on it late.
     */
    private static void run(long millis) {
        // run(50) makes five 10 ms steps. A value that is not a multiple of 10 rounds up, so
        // run(15) makes two steps.
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static int foundCount() {
        // Counts devices known to discovery, not rows; rows appear only after the screen's delays.
        return DiscoveryManager.getInstance().getAllDevices().size();
    }

    private static RecyclerView list(SearchTVActivity activity) {
        return activity.findViewById(R.id.recycler_devices);
    }

    private static String rowName(SearchTVActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // works only after frames have run through run or idleFor.
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static String text(SearchTVActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapRow(SearchTVActivity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click may post a dialog or a connection callback; 50 ms of looper time lets it show.
        run(50);
    }

    /** Both TVs found and listed: the one with a service of its own after 2 s, the DLNA-only one after 8 s. */
    private SearchTVActivity openWithBothListed() throws InterruptedException {
        SearchTVActivity activity = open();
        // Waits in real time for both TVs to be found, then gives 8 s of looper time, enough for
        // both delayed rows.
        waitFor(() -> foundCount() == 2);
        idleFor(8);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        return activity;
    }

    private static ConnectableDevice device(String name) {
        // Searches all discovered devices by friendly name and fails the test with that name if
        // none matches.
        for (ConnectableDevice device : DiscoveryManager.getInstance().getAllDevices().values()) {
            if (device.getFriendlyName().equals(name)) {
                return device;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Checks that the pulsator runs at start, the discovered devices' details, rows added one by
     * one with the pulsator hidden after the first, the title count, and that refresh empties the
     * list and fills it again.
     */
    @Test
    public void searchListsEachTVAfterItsDelayAndRefreshSearchesAgain() throws Exception {
        SearchTVActivity activity = open();
        PulsatorLayout pulsator = activity.findViewById(R.id.pulsator);
        assertEquals(View.VISIBLE, pulsator.getVisibility());
        assertTrue(pulsator.isStarted());
        waitFor(() -> foundCount() == 2);
        ConnectableDevice one = device("Bedroom TV");
        assertEquals("Remote,DLNA", one.getConnectedServiceNames());
        assertEquals("Maker One", one.getManufacturer());
        assertEquals("Maker One 55", one.getModelName());
        assertEquals("uuid:tv-one", one.getId());
        assertEquals("127.0.0.1", one.getIpAddress());
        assertEquals("DLNA", device("Kitchen TV").getConnectedServiceNames());
        assertFalse(one.isConnected());

        // At 2 s only Bedroom TV, the one with its own service, is listed. Kitchen TV needs 8 s in
        // all, hence idleFor(6) below.
        idleFor(2);
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bedroom TV", rowName(activity, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.pulsator).getVisibility());
        idleFor(6);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Kitchen TV", rowName(activity, 1));
        assertEquals("Found 2 TVs", text(activity, R.id.tv_title));

        // No looper time passes before the next checks, so the list must be emptied and the
        // pulsator shown during the click itself.
        activity.findViewById(R.id.btnRefresh).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pulsator).getVisibility());
        waitFor(() -> foundCount() == 2);
        idleFor(8);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Wi-Fi is off before the screen opens: the no-Wi-Fi view and the disconnected label show, the
     * button opens Wi-Fi settings, and nothing is discovered.
     */
    @Test
    public void withoutWifiTheSettingsButtonShows() {
        setWifi(false);
        SearchTVActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_wifi_view).getVisibility());
        assertEquals(activity.getString(R.string.disconnected), text(activity, R.id.app_logo));
        activity.findViewById(R.id.btnGoToSetting).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, foundCount());
    }

    @Test
    public void nothingFoundShowsTheNoDeviceViewAfterTenSeconds() throws Exception {
        switchedOff.add("/one.xml");
        switchedOff.add("/two.xml");
        SearchTVActivity activity = open();
        // Nine real seconds pass without running the main looper, and the no-device view is still
        // hidden; waitFor then runs the looper until it shows.
        Thread.sleep(9000);
        assertEquals(View.GONE, activity.findViewById(R.id.no_device_found).getVisibility());
        waitFor(() -> activity.findViewById(R.id.no_device_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.pulsator).getVisibility());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aTVThatStopsAnsweringIsRemoved() throws Exception {
        SearchTVActivity activity = openWithBothListed();
        switchedOff.add("/two.xml");
        waitFor(() -> foundCount() == 1);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Bedroom TV", rowName(activity, 0));
        assertEquals("Found 1 TVs", text(activity, R.id.tv_title));
    }

    @Test
    public void tappingATVWithPinPairingConnectsItWithTheCode() throws Exception {
        RemoteService.pairing = DeviceService.PairingType.PIN_CODE;
        SearchTVActivity activity = openWithBothListed();
        ConnectableDevice one = device("Bedroom TV");
        tapRow(activity, 0);

        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pin.isShowing());
        ((EditText) shadowOf(pin).getView()).setText(" 1234 ");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(50);

        assertTrue(one.isConnected());
        StreamingManager streaming = StreamingManager.getInstance(activity);
        assertSame(one, streaming.getDevice());
        assertTrue(streaming.needReloadRemote);
        assertEquals("Bedroom TV Connected", text(activity, R.id.app_logo));

        // The connection ended the search; refresh starts a new one.
        activity.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> foundCount() == 2);
    }

    @Test
    public void cancellingFirstScreenPairingLeavesTheTVDisconnected() throws Exception {
        RemoteService.pairing = DeviceService.PairingType.FIRST_SCREEN;
        SearchTVActivity activity = openWithBothListed();
        ConnectableDevice one = device("Bedroom TV");
        tapRow(activity, 0);

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirmconnection), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(50);

        assertFalse(one.isConnected());
        assertFalse(one.getServiceByName("Remote").isConnected());
        assertNull(StreamingManager.getInstance(activity).getDevice());
        assertFalse(text(activity, R.id.app_logo).endsWith("Connected"));
    }

    @Test
    public void changingTheConnectedTVAsksThenSwitches() throws Exception {
        RemoteService.pairing = DeviceService.PairingType.FIRST_SCREEN;
        SearchTVActivity activity = openWithBothListed();
        ConnectableDevice one = device("Bedroom TV");
        ConnectableDevice two = device("Kitchen TV");
        tapRow(activity, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((RemoteService) one.getServiceByName("Remote")).acceptOnTV();
        run(50);
        assertSame(one, StreamingManager.getInstance(activity).getDevice());

        tapRow(activity, 1);
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change.isShowing());
        change.findViewById(R.id.btnConfirm).performClick();
        run(50);

        assertFalse(one.isConnected());
        assertTrue(two.isConnected());
        assertSame(two, StreamingManager.getInstance(activity).getDevice());
        assertEquals("Kitchen TV Connected", text(activity, R.id.app_logo));
        assertEquals("Kitchen TV", rowName(activity, 0));
    }

    @Test
    public void howToConnectOpensTheHelpSheet() {
        SearchTVActivity activity = open();
        activity.findViewById(R.id.tvHowToConnect).performClick();
        run(50);
        HowToConnectBottomSheet sheet = (HowToConnectBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("bottom_sheet_tag");
        assertNotNull(sheet);
        assertEquals(activity.getString(R.string.how_to_connect_this_app_to_tv),
                ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        sheet.requireView().findViewById(R.id.ivTop).performClick();
        run(50);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bottom_sheet_tag"));
    }

    @Test
    public void theIRButtonOpensTheIRSearch() {
        SearchTVActivity activity = open();
        activity.findViewById(R.id.btn_ir).performClick();
        assertEquals(IRSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
