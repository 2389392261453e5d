package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.fragments.RemoteFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.vidaa.VidaaTVControl;

import android.app.AlertDialog;
import android.app.Application;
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
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A Vidaa TV found by the search screen (a DLNA-only TV whose description says vidaa_support=1),
 * connected over MQTT with TLS on port 36669 and driven from the remote tab.
 */
@RunWith(RobolectricTestRunner.class)
public class VidaaTVTest {

    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String NAME = "Living Room TV";

    private final Application app = RuntimeEnvironment.getApplication();
    private DatagramSocket ssdp;
    private HttpServer http;
    private Server broker;
    /** The code the TV asks for; null when it takes the app at once. */
    private volatile String pin;
    /** What the TV was sent: the codes typed and the keys pressed. */
    private final List<String> codes = new CopyOnWriteArrayList<>();
    private final List<String> keys = new CopyOnWriteArrayList<>();
    private ActivityController<HomeBottomMenuActivity> home;

    /**
     * The TV's side of the topics: the app publishes on /remoteapp/tv/SERVICE/CLIENT/actions/ACTION,
     * the TV answers on /remoteapp/mobile/CLIENT/SERVICE/data/ACTION.
     */
    private class TV extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "tv";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            String[] topic = message.getTopicName().split("/");
            if (topic.length != 7 || !topic[2].equals("tv")) {
                return;
            }
            String client = topic[4];
            String payload = message.getPayload().toString(StandardCharsets.UTF_8);
            try {
                switch (topic[6]) {
                    case "vidaa_app_connect":
                        if (pin == null) {
                            send(client, "vidaa_app_connect", "{\"connect_result\":1}");
                        } else {
                            send(client, "authentication", "{}");
                        }
                        break;
                    case "authenticationcode":
                        String code = new JSONObject(payload).getString("authNum");
                        codes.add(code);
                        send(client, "authenticationcode", "{\"result\":" + (code.equals(pin) ? 1 : 0) + "}");
                        break;
                    case "sendkey":
                        keys.add(payload);
                        break;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void send(String client, String action, String json) {
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName("/remoteapp/mobile/" + client + "/ui_service/data/" + action)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8))
                .build(), "tv");
    }

    @Before
    public void startTV() throws Exception {
        DiscoveryManager.destroy();
        byte[] description = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>" + RENDERER + "</deviceType><friendlyName>" + NAME + "</friendlyName>"
                + "<manufacturer>Maker V</manufacturer><modelName>V 55</modelName>"
                + "<modelDescription>vidaa_support=1</modelDescription><UDN>uuid:tv-v</UDN></device></root>")
                .getBytes(StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/tv.xml", exchange -> {
            exchange.sendResponseHeaders(200, description.length);
            exchange.getResponseBody().write(description);
            exchange.close();
        });
        http.start();
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(this::answerSearches);
        responder.setDaemon(true);
        responder.start();
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowChoreographer.setPaused(true);

        // The TV's MQTT broker: TLS only, on 127.0.0.1, with the TV's identity; the app must show
        // a certificate the TV trusts. Nothing is stored and no report is sent anywhere.
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "disabled");
        config.setProperty("websocket_port", "disabled");
        config.setProperty("ssl_port", "36669");
        config.setProperty("jks_path", "vidaa_tv.p12");
        config.setProperty("key_store_type", "pkcs12");
        config.setProperty("key_store_password", "vidaatv");
        config.setProperty("key_manager_password", "vidaatv");
        config.setProperty("need_client_auth", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(config), Collections.singletonList(new TV()));
    }

    @After
    public void stopTV() {
        VidaaTVControl.getInstance(app).setListener(null);
        VidaaTVControl.getInstance(app).disconnect();
        DiscoveryManager.destroy();
        StreamingManager.getInstance(app).setDevice(null);
        StreamingManager.getInstance(app).needReloadRemote = false;
        AppPreferences.getInstance(app).saveData("connectedToDevice", false);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        broker.stopServer();
        ssdp.close();
        http.stop(0);
        System.clearProperty("connectsdk.ssdp.address");
        System.clearProperty("connectsdk.ssdp.port");
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (search.contains("\r\nST: " + RENDERER + "\r\n")) {
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + RENDERER
                            + "\r\nLOCATION: http://127.0.0.1:" + http.getAddress().getPort() + "/tv.xml\r\n\r\n")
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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        run(50);
    }

    /** Runs what falls due on the main thread in that time, in 10 ms steps. */
    private static void run(long millis) {
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String text(SearchTVActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A first run: the home screen opens the search screen, which lists the TV (a DLNA-only TV
     * after 8 s); the TV is tapped.
     */
    private SearchTVActivity tapTheTV() throws InterruptedException {
        home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup();
        run(50);
        home.pause().stop();
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        run(8050);
        RecyclerView list = search.findViewById(R.id.recycler_devices);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(50);
        return search;
    }

    private static AlertDialog codeDialog(AlertDialog before) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void enter(AlertDialog dialog, String code) {
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(50);
    }

    /** Back from the search screen to the home screen, whose remote tab is rebuilt. */
    private HomeBottomMenuActivity backHome(SearchTVActivity search) {
        search.onBackPressed();
        assertTrue(search.isFinishing());
        home.restart().start().resume();
        run(50);
        return home.get();
    }

    private static RemoteFragment remote(HomeBottomMenuActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemoteFragment) {
                return (RemoteFragment) f;
            }
        }
        throw new AssertionError("no remote tab");
    }

    @Test
    public void theTVTakesTheAppAndTheHomeScreenShowsIt() throws Exception {
        SearchTVActivity search = tapTheTV();
        waitFor(() -> text(search, R.id.app_logo).endsWith("Connected"));

        assertEquals(NAME + " Connected", text(search, R.id.app_logo));
        ConnectableDevice tv = StreamingManager.getInstance(app).getDevice();
        assertEquals(NAME, tv.getFriendlyName());
        assertTrue(StreamingManager.getInstance(app).isVidaa());
        assertEquals(1, broker.listConnectedClients().size());

        HomeBottomMenuActivity activity = backHome(search);
        assertEquals(NAME, ((TextView) activity.findViewById(R.id.tvConnectedTvName)).getText().toString());
        View remote = remote(activity).requireView();
        assertEquals(NAME, ((TextView) remote.findViewById(R.id.tvDeviceName)).getText().toString());
    }

    @Test
    public void theTVAsksForItsCodeAndTakesTheRightOne() throws Exception {
        pin = "1234";
        SearchTVActivity search = tapTheTV();
        AlertDialog ask = codeDialog(null);
        assertEquals(search.getString(R.string.enterpairingcode), shadowOf(ask).getTitle().toString());
        // OK with no code only closes the dialog; the TV asks again.
        enter(ask, "");
        assertFalse(ask.isShowing());
        send("Unimote", "authentication", "{}");
        enter(codeDialog(ask), "1234");

        waitFor(() -> text(search, R.id.app_logo).endsWith("Connected"));
        assertEquals(Collections.singletonList("1234"), codes);
        assertTrue(StreamingManager.getInstance(app).isVidaa());
    }

    @Test
    public void aWrongCodeFailsTheConnection() throws Exception {
        pin = "1234";
        SearchTVActivity search = tapTheTV();
        ConnectableDevice tv = StreamingManager.getInstance(app).getDevice();
        enter(codeDialog(null), "9999");

        String failed = search.getString(R.string.connectionfailed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("9999"), codes);
        assertFalse(tv.isConnected());
        assertFalse(text(search, R.id.app_logo).endsWith("Connected"));
        waitFor(() -> broker.listConnectedClients().isEmpty());
    }

    @Test
    public void theRemoteTabSendsEachKeyToTheTV() throws Exception {
        SearchTVActivity search = tapTheTV();
        waitFor(() -> text(search, R.id.app_logo).endsWith("Connected"));
        View remote = remote(backHome(search)).requireView();

        int[] buttons = {R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown, R.id.btn_up, R.id.btn_down,
                R.id.btn_left, R.id.btn_right, R.id.btn_ok, R.id.btn_home, R.id.btn_back, R.id.btn_exit,
                R.id.btn_menu, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.btnMovePrev, R.id.btnPlayPauseNew,
                R.id.btnPlayPauseNew, R.id.btnNext};
        for (int id : buttons) {
            remote.findViewById(id).performClick();
        }
        List<String> expected = Arrays.asList("KEY_POWER", "KEY_VOLUMEUP", "KEY_VOLUMEDOWN", "KEY_UP",
                "KEY_DOWN", "KEY_LEFT", "KEY_RIGHT", "KEY_OK", "KEY_HOME", "KEY_RETURNS", "KEY_EXIT",
                "KEY_MENU", "KEY_1", "KEY_2", "KEY_3", "KEY_4", "KEY_5", "KEY_6", "KEY_7", "KEY_8",
                "KEY_9", "KEY_0", "KEY_BACK", "KEY_PAUSE", "KEY_PLAY", "KEY_FORWARDS");
        waitFor(() -> keys.size() >= expected.size());
        assertEquals(expected, keys);
    }
}
