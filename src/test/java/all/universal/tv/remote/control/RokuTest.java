package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.cast.CastMediaActivity;
import all.universal.tv.remote.control.cast.VideoListActivity;
import all.universal.tv.remote.control.fragments.AppsFragment;
import all.universal.tv.remote.control.fragments.RokuRemoteFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.RokuControl;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A Roku found and driven through the app's screens, against a stand-in Roku on 127.0.0.1:8060. */
@RunWith(RobolectricTestRunner.class)
public class RokuTest {

    /**
     * The body served for /query/apps: three apps whose ids, in this order, the apps test expects
     * as icon requests and launch targets, so position 0 is 2285 and position 2 is 837.
     */
    private static final String APPS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><apps>"
            + "<app id=\"2285\" type=\"appl\" version=\"6.1\">Hulu</app>"
            + "<app id=\"12\" type=\"appl\" version=\"4.2\">Netflix</app>"
            + "<app id=\"837\" type=\"appl\" version=\"2.0\">YouTube</app></apps>";

    /** The stand-in Roku: SSDP answers for roku:ecp, and ECP on 127.0.0.1:8060 recording "METHOD path". */
    private DatagramSocket ssdp;
    /**
     * Records every request it gets as "METHOD path", for example "POST /keypress/Home".
     */
    private HttpServer ecp;
    /**
     * Copy-on-write because the server's threads append while the test thread iterates in posts()
     * and containsAll.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Kept as a controller so connectFromSearch can pause and later resume the home screen around
     * the search screen.
     */
    private ActivityController<HomeBottomMenuActivity> home;

    @Before
    public void startRoku() throws Exception {
        // Drops any DiscoveryManager left by an earlier test, so discovery starts again under the
        // system properties set below.
        DiscoveryManager.destroy();
        // Fixed port 8060 on loopback, which must match the LOCATION in answerSearches; a backlog
        // of 0 asks for the system default.
        ecp = HttpServer.create(new InetSocketAddress("127.0.0.1", 8060), 0);
        ecp.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + path);
            byte[] body = new byte[0];
            // The root path returns the device description that discovery fetches after the SSDP
            // answer; the first test checks for "GET /".
            if (path.equals("/")) {
                body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                        + "<deviceType>urn:roku-com:device:player:1-0</deviceType><friendlyName>Den Roku</friendlyName>"
                        + "<manufacturer>Roku</manufacturer><modelName>Roku Ultra</modelName>"
                        + "<UDN>uuid:roku-den</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/query/apps")) {
                body = APPS.getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/query/icon/")) {
                body = new byte[]{(byte) 0x89, 'P', 'N', 'G'};
            }
            // A length of -1 means no response body, as for every POST command here; the write
            // below then adds nothing.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ecp.start();
        // Port 0 lets the OS pick a free UDP port, which is published through connectsdk.ssdp.port
        // further down.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // A daemon thread cannot keep the JVM alive; the loop ends when stopRoku closes the socket
        // and receive throws.
        Thread responder = new Thread(this::answerSearches);
        responder.setDaemon(true);
        responder.start();
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Makes the app see an active, connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Paused, the choreographer runs frame callbacks only as the test moves the looper clock,
        // through run and waitFor.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopRoku() {
        // Discovery is destroyed before the sockets close, and the singletons are reset so the
        // next connectFromSearch starts with no device held.
        DiscoveryManager.destroy();
        RokuControl.getInstance(RuntimeEnvironment.getApplication()).deinitRetrofit();
        StreamingManager streaming = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        streaming.setDevice(null);
        streaming.needReloadRemote = false;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("connectedToDevice", false);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        ssdp.close();
        ecp.stop(0);
        // Only the port property is cleared; startRoku sets both properties again before the next
        // test.
        System.clearProperty("connectsdk.ssdp.port");
    }

    /**
     * Replies only to searches that ask for roku:ecp, sending the answer back to the sender's
     * address; any other datagram is ignored.
     */
    private void answerSearches() {
        // One buffer is reused for every datagram; packet.getLength() limits the decoded text to
        // the bytes just received.
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                // The CRLF on both sides means the match needs a whole header line reading exactly
                // "ST: roku:ecp".
                if (search.contains("\r\nST: roku:ecp\r\n")) {
                    // LOCATION points discovery at the ECP server's root, and USN gives the device
                    // its identity.
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                            + "USN: uuid:roku:ecp:DEN\r\nLOCATION: http://127.0.0.1:8060/\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                    ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            }
        } catch (Exception closed) {
            // The test is over.
        }
    }

    /** Runs the main thread in 10 ms steps until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms real sleep plus 10 ms of looper time, about 10 s of wall
        // time, before the assertion below fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // After the condition holds, 50 ms more looper time lets work posted as a result run too.
        run(50);
    }

    /**
     * Moves the main looper on in 10 ms steps; a value that is not a multiple of 10 rounds up, so
     * run(15) idles twice for 20 ms.
     */
    private static void run(long millis) {
        for (long ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static Intent started(Activity activity, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The home screen opens the search, the Roku is listed and tapped, the search is closed and the
     * home screen comes back.
     */
    private HomeBottomMenuActivity connectFromSearch() throws InterruptedException {
        // setup() runs create, start and resume; with no device connected, the home screen starts
        // the search screen right away, as the next line asserts.
        home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup();
        Intent toSearch = started(home.get(), SearchTVActivity.class);
        home.pause();
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class, toSearch).setup().get();
        // Real-time wait until discovery has found the one device the responder announces.
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        // Advances the main clock by 8050 ms so delayed posts from the search screen have run
        // before the list is read.
        run(8050);
        RecyclerView list = search.findViewById(R.id.recycler_devices);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the only row connects to the device and stores it in StreamingManager.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(50);
        ConnectableDevice roku = StreamingManager.getInstance(search).getDevice();
        assertNotNull(roku);
        assertEquals("Roku", roku.getConnectedServiceNames());
        assertTrue(roku.isConnected());
        // The search screen is finished by the test, and the home screen is resumed to take over
        // again.
        search.finish();
        home.resume();
        run(50);
        return home.get();
    }

    private static Fragment shown(HomeBottomMenuActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
    }

    /** Waits until the stand-in has had as many commands (POSTs) as expected, then compares them. */
    private void waitForCommands(List<String> expected) throws InterruptedException {
        // Waits until at least as many POSTs have arrived, then compares the whole list, so an
        // extra or reordered command fails.
        waitFor(() -> posts().size() >= expected.size());
        assertEquals(expected, posts());
    }

    private List<String> posts() {
        List<String> posts = new ArrayList<>();
        for (String request : requests) {
            if (request.startsWith("POST ")) {
                // Strips the five-character "POST " prefix: "POST /keyup/Up" becomes "/keyup/Up".
                posts.add(request.substring(5));
            }
        }
        return posts;
    }

    private static void touch(View view, int action) {
        // Arguments are down time 0, event time 0, the action, x 1, y 1 and meta state 0; the
        // event is recycled back to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void connectingFromTheSearchSwitchesHomeToTheRokuMenuAndRemote() throws Exception {
        HomeBottomMenuActivity activity = connectFromSearch();
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_view)).getMenu();
        // A connected device gives a four-item bottom menu that has the apps item and no channel
        // item.
        assertEquals(4, menu.size());
        assertNotNull(menu.findItem(R.id.apps));
        assertNull(menu.findItem(R.id.channel));
        assertTrue(shown(activity) instanceof RokuRemoteFragment);
        assertTrue(requests.contains("GET /"));
    }

    @Test
    public void remoteArrowsSendKeyDownAndUpAndTheOtherButtonsKeypress() throws Exception {
        View remote = shown(connectFromSearch()).requireView();
        int[] arrows = {R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right};
        String[] arrowKeys = {"Up", "Down", "Left", "Right"};
        int[] buttons = {R.id.btn_ok, R.id.btn_on_off, R.id.btn_back, R.id.btn_home, R.id.btn_refresh, R.id.btn_record,
                R.id.btn_star, R.id.btn_backward, R.id.btn_forward, R.id.btn_play, R.id.btn_volup, R.id.btn_voldown};
        String[] keys = {"Select", "Power", "Back", "Home", "InstantReplay", "VolumeMute", "Info", "Rev", "Fwd", "Play",
                "VolumeUp", "VolumeDown"};
        List<String> sent = new ArrayList<>();
        // Each arrow must send keydown on ACTION_DOWN and keyup on ACTION_UP; waiting after each
        // touch checks both the count and the order.
        for (int i = 0; i < arrows.length; i++) {
            touch(remote.findViewById(arrows[i]), MotionEvent.ACTION_DOWN);
            sent.add("/keydown/" + arrowKeys[i]);
            waitForCommands(sent);
            touch(remote.findViewById(arrows[i]), MotionEvent.ACTION_UP);
            sent.add("/keyup/" + arrowKeys[i]);
            waitForCommands(sent);
        }
        // A cancelled gesture lets the key go too.
        touch(remote.findViewById(R.id.btn_up), MotionEvent.ACTION_DOWN);
        touch(remote.findViewById(R.id.btn_up), MotionEvent.ACTION_CANCEL);
        // Both keys are expected only after the cancel, since down and cancel are dispatched back
        // to back.
        sent.add("/keydown/Up");
        sent.add("/keyup/Up");
        waitForCommands(sent);
        // buttons and keys are parallel by index, so btn_record must send VolumeMute and btn_star
        // must send Info.
        for (int i = 0; i < buttons.length; i++) {
            remote.findViewById(buttons[i]).performClick();
            sent.add("/keypress/" + keys[i]);
            waitForCommands(sent);
        }
    }

    @Test
    public void appsTabListsTheRokuAppsWithIconsAndATapLaunchesTheAppShown() throws Exception {
        // As Android does for the provider Picasso's manifest declares.
        Robolectric.setupContentProvider(PicassoProvider.class, "all.universal.tv.remote.control.com.squareup.picasso");
        HomeBottomMenuActivity activity = connectFromSearch();
        // Clicks the menu item's view, which makes the bottom navigation select it.
        activity.findViewById(R.id.apps).performClick();
        run(50);
        assertTrue(shown(activity) instanceof AppsFragment);
        RecyclerView grid = shown(activity).requireView().findViewById(R.id.channels_grid);
        // Three items, one for each app in APPS.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // Measuring and laying out the grid creates its item views; without them
        // findViewHolderForAdapterPosition returns null and no icons are requested.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // Each laid-out item asks for its icon by app id.
        waitFor(() -> requests.containsAll(Arrays.asList("GET /query/icon/2285", "GET /query/icon/12", "GET /query/icon/837")));

        // Positions follow APPS order: 0 launches 2285 and 2 launches 837.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForCommands(Arrays.asList("/launch/2285"));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitForCommands(Arrays.asList("/launch/2285", "/launch/837"));
        // The app list is fetched once, on opening the apps tab.
        assertEquals(1, requests.stream().filter("GET /query/apps"::equals).count());
    }

    /**
     * A video cast from the cast tab goes to the Roku's media channel; the cast player's play
     * toggle and fast-forward reach it as keypresses through its MediaControl, and its volume
     * buttons (setupVolume) through the jaku requests.
     */
    @Test
    public void castPlayerKeysGoToTheRokuAsKeypresses() throws Exception {
        // An empty temp file that CastMediaTest.addVideo registers as the one video in the media
        // provider.
        File video = File.createTempFile("walk", ".mp4");
        video.deleteOnExit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Cleared first so the video list holds only this video, which the count check below
        // relies on.
        CastMediaTest.MediaStoreStandIn.tables.clear();
        Robolectric.buildContentProvider(CastMediaTest.MediaStoreStandIn.class).create("media");
        CastMediaTest.addVideo(video, "Camera", 100);
        HomeBottomMenuActivity activity = connectFromSearch();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.cast);
        run(1000);
        activity.findViewById(R.id.clVideo).performClick();
        VideoListActivity videos = CastMediaTest.next(activity, VideoListActivity.class);
        waitFor(() -> CastMediaTest.list(videos, R.id.rcv_list_media).getAdapter().getItemCount() == 1);
        CastMediaTest.tap(CastMediaTest.list(videos, R.id.rcv_list_media), 0);
        CastMediaActivity cast = CastMediaTest.next(videos, CastMediaActivity.class);
        // Waits for the POST to /input/15985 with t=v that hands the video to the device.
        waitFor(() -> posts().stream().anyMatch(post -> post.startsWith("/input/15985?t=v")));

        cast.findViewById(R.id.imvCastVideoPause).performClick();
        waitFor(() -> posts().contains("/keypress/Play"));
        cast.findViewById(R.id.imvCastVideoForward).performClick();
        waitFor(() -> posts().contains("/keypress/Fwd"));
        // setupVolume(true) must send VolumeUp and setupVolume(false) must send VolumeDown.
        cast.setupVolume(true);
        waitFor(() -> posts().contains("/keypress/VolumeUp"));
        cast.setupVolume(false);
        waitFor(() -> posts().contains("/keypress/VolumeDown"));
    }

    /** Android hands a broadcast limited to a package only to that package's receivers. */
    private static void assertNetworkErrorSentToThisApp() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // reduce((a, b) -> b) keeps the last matching broadcast, or null if none was sent.
        Intent error = sent.stream().filter(i -> "ROKU_NETWORK_ERROR".equals(i.getAction())).reduce((a, b) -> b).orElse(null);
        assertNotNull(error);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), error.getPackage());
    }

    @Test
    public void aKeyWhileTheTVIsUnreachableDropsItAndOpensTheSearch() throws Exception {
        HomeBottomMenuActivity activity = connectFromSearch();
        ConnectableDevice roku = StreamingManager.getInstance(activity).getDevice();
        // With the server stopped, the next command's request fails.
        ecp.stop(0);
        shown(activity).requireView().findViewById(R.id.btn_home).performClick();
        // The error path starts the search screen off the main thread's current work, so this
        // waits in real time for the start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        started(activity, SearchTVActivity.class);
        assertNetworkErrorSentToThisApp();
        // Failure clears the held device and disconnects it.
        assertNull(StreamingManager.getInstance(activity).getDevice());
        assertFalse(roku.isConnected());
    }

    @Test
    public void aKeyWithNoTVHeldSendsTheNetworkErrorToTheHomeScreen() throws Exception {
        HomeBottomMenuActivity activity = connectFromSearch();
        // The device is dropped first, so the click below has no TV to send to.
        StreamingManager.getInstance(activity).disconnect();
        shown(activity).requireView().findViewById(R.id.btn_ok).performClick();
        // No network work happens on this path, so 50 ms of looper time is enough.
        run(50);
        started(activity, SearchTVActivity.class);
        assertNetworkErrorSentToThisApp();
        // No command reached the server.
        assertTrue(posts().isEmpty());
    }
}
