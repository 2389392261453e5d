package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.KeyboardTypingActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Android TV against a stand-in TV on 127.0.0.1: found over mDNS on the loopback address (the
 * Wi-Fi address the test gives the phone), paired with the code it shows, then driven from the
 * remote, the keyboard screen, the channel tab and the help menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidTVTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by tapToPair or connectedTV; it stays null in a test that builds no TV, which stopTV
     * checks before stopping it.
     */
    private TV tv;
    /** The TV as the search found it. */
    private ConnectableDevice den;
    /**
     * Only its port is used, as the SSDP target, so that half of the search sends to a socket that
     * never replies.
     */
    private DatagramSocket ssdp;

    @Before
    public void wifiOnLoopback() throws Exception {
        // DiscoveryManager is a singleton, so destroying it first keeps devices found by an
        // earlier test out of this one.
        DiscoveryManager.destroy();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // An active, connected Wi-Fi network, so the app's connectivity checks let the search run.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone's Wi-Fi address is loopback, which is the same address the TV announces itself
        // on over mDNS.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // The search's SSDP half goes to a socket here that never answers.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // These properties send the search's SSDP traffic to the silent socket above; stopTV
        // clears the port again.
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
    }

    @After
    public void stopTV() {
        // AndroidTVManager is one instance for the whole run. Clearing its listener first keeps
        // callbacks from this test out of the next one, and disconnect resets isNewAndroid and the
        // stored text-field state.
        AndroidTVManager manager = AndroidTVManager.getInstance(app);
        manager.setListener(null);
        manager.disconnect();
        if (tv != null) {
            // Closes both server sockets and any open remote channel, which the TV records as
            // "closed", and ends the mDNS announcement.
            tv.stop();
        }
        DiscoveryManager.destroy();
        // The current device, connected names and the saved connected flag are app state that
        // later tests would otherwise inherit.
        StreamingManager.getInstance(app).setDevice(null);
        MyApplication.connectedDeviceName = null;
        MyApplication.connectedDeviceUniqName = null;
        AppPreferences.getInstance(app).saveData("connectedToDevice", false);
        // Removes the audio source set by the mic test, so later recordings get no scripted
        // samples.
        ShadowAudioRecord.clearSource();
        ssdp.close();
        System.clearProperty("connectsdk.ssdp.port");
    }

    // ---- the jobs ----

    @Test
    public void theSearchScreenFindsPairsAndConnectsTheTV() throws Exception {
        SearchTVActivity search = tapToPair(new TV(true));
        // The service name follows from the announced type _androidtvremote2, and its port is the
        // remote port passed to registerService.
        assertEquals("AndroidTV2", den.getConnectedServiceNames());
        assertEquals(tv.remoteServer.getLocalPort(), den.getServiceByName("AndroidTV2").getServiceDescription().getPort());

        // tapToPair returned only once this dialog showed with the code field and the TV had set
        // its code.
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.edtEnterPairingCode)).setText(tv.code);
        pin.findViewById(R.id.btnConfirm).performClick();
        // The logo text changes only after the TV has accepted the secret and the app's listener
        // has heard onConnected.
        waitFor(() -> text(search, R.id.app_logo).equals("Den TV Connected"));

        // One modulus in paired means the app's key sent the right secret exactly once.
        assertEquals(1, tv.paired.size());
        assertSame(den, StreamingManager.getInstance(app).getDevice());
        assertTrue(AppPreferences.getInstance(app).getBoolean("connectedToDevice", false));
        assertTrue(AndroidTVManager.getInstance(app).isNewAndroid());
        waitFor(() -> tv.got.contains("pong 5"));
        // Order of the whole exchange: the TV offers features 622, and the manager answers with
        // 622 & FEATURES, where FEATURES is 1|2|4|32|64|512 = 615, giving 614 both in configure
        // and in set-active. The TV's ping with 5 comes back as "pong 5".
        assertEquals(List.of("pairing " + app.getString(R.string.app_name), "paired", "configure 614", "active 614", "pong 5"), tv.got);
    }

    @Test
    public void aWrongCodeFailsAndLeavesTheTVUnpaired() throws Exception {
        SearchTVActivity search = tapToPair(new TV(true));
        Dialog pin = ShadowDialog.getLatestDialog();
        // Only the last hex digit changes, so the nonce differs. Either the app's own first-byte
        // check rejects it, or the TV compares the full hash and answers 402; both paths end in
        // onConnectionFailed and the toast.
        String wrong = tv.code.substring(0, 5) + (tv.code.endsWith("0") ? "1" : "0");
        ((EditText) pin.findViewById(R.id.edtEnterPairingCode)).setText(wrong);
        pin.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> app.getString(R.string.connectionfailed).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(tv.paired.isEmpty());
        assertFalse(den.isConnected());
        assertFalse(text(search, R.id.app_logo).endsWith("Connected"));
        // "configure 614" appears only on an open remote channel, which the TV never grants to an
        // unpaired key.
        assertFalse(tv.got.contains("configure 614"));
    }

    @Test
    public void theRemoteSendsEachKeyAndTheTouchpadSendsTheDpad() throws Exception {
        connectedTV(true);
        HomeBottomMenuActivity home = home();
        // btnPlayPauseNew appears twice on purpose: its two taps give two different key entries,
        // 127 and then 126, so the button alternates.
        int[] buttons = {R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown, R.id.btn_up, R.id.btn_down, R.id.btn_left,
                R.id.btn_right, R.id.btn_ok, R.id.btn_home, R.id.btn_back, R.id.btn_exit, R.id.btn_menu, R.id.btn_1,
                R.id.btn_0, R.id.btnMovePrev, R.id.btnPlayPauseNew, R.id.btnPlayPauseNew, R.id.btnNext};
        for (int button : buttons) {
            home.findViewById(button).performClick();
        }
        home.findViewById(R.id.btnTouch).performClick();
        View pad = home.findViewById(R.id.view_swipe);
        // From the down point at (100,100) the first swipe moves only along x and the second only
        // along y. The third does not move, so the three add the last three keys of the list in
        // that order.
        swipe(pad, 300, 100);
        swipe(pad, 100, 300);
        swipe(pad, 100, 100);
        List<String> keys = List.of("key 26", "key 24", "key 25", "key 19", "key 20", "key 21", "key 22", "key 23",
                "key 3", "key 4", "key 4", "key 82", "key 8", "key 7", "key 88", "key 127", "key 126", "key 87",
                "key 22", "key 20", "key 23");
        // On a newer TV each press is one key message with press type 3, which the TV asserts, so
        // one entry per button and swipe is expected.
        waitFor(() -> tv.got.size() >= keys.size());
        assertEquals(keys, tv.got);
    }

    @Test
    public void aTextFieldOnTheTVOpensTheKeyboardWhoseTypingGoesToIt() throws Exception {
        connectedTV(true);
        HomeBottomMenuActivity home = home();
        // Field 22 opens the TV's keyboard. The manager reads counter 7 from field 1, "cat" from
        // field 2, cursor 3 from field 3 and label "Search" from field 6; field 4 goes unread.
        tv.send(new Msg().msg(22, new Msg().msg(2, new Msg().num(1, 7).str(2, "cat").num(3, 3).num(4, 3).str(6, "Search"))));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The keyboard screen is the one the app starts on the ANDROID_START_TYPING broadcast.
        KeyboardTypingActivity keyboard = open(KeyboardTypingActivity.class, started(home, KeyboardTypingActivity.class));
        EditText input = keyboard.findViewById(R.id.input);
        assertEquals("cat", input.getText().toString());
        assertEquals("Search", input.getHint().toString());
        assertEquals(View.GONE, keyboard.findViewById(R.id.kb_check).getVisibility());

        input.getText().append("s");
        // "cat" plus "s" goes out as the whole text "cats", with field counter 7 taken from the
        // field-22 message.
        waitFor(() -> tv.got.contains("text cats field 7"));
        // The TV's own change to the field is copied back, cursor and all.
        tv.send(new Msg().msg(21, new Msg().num(1, 4).num(2, 7)
                .msg(3, new Msg().num(1, 1).msg(2, new Msg().num(1, 8).num(2, 8).str(3, "cats and")))));
        // Field 21 sets imeCounter 4, keeps field counter 7, and sets the value "cats and" with
        // start 8, which broadcasts ANDROID_TEXT_UPDATED.
        waitFor(() -> input.getText().toString().equals("cats and"));
        // The cursor is textStart, 8, read from field 1 of the inner value.
        assertEquals(8, input.getSelectionStart());
        input.getText().append("!");
        // Later edits still carry field counter 7 and the text as the TV last reported it, plus
        // "!".
        waitFor(() -> tv.got.contains("text cats and! field 7"));
    }

    @Test
    public void typingWithADeletionSendsDeleteAndDoneSendsEnter() throws Exception {
        connectedTV(true);
        HomeBottomMenuActivity home = home();
        // No value or cursor is given, so the field starts empty: the manager's str gives "" and
        // num gives 0 for the missing fields.
        tv.send(new Msg().msg(22, new Msg().msg(2, new Msg().num(1, 2).str(6, "Name"))));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        KeyboardTypingActivity keyboard = open(KeyboardTypingActivity.class, started(home, KeyboardTypingActivity.class));
        EditText input = keyboard.findViewById(R.id.input);
        input.getText().append("h");
        input.getText().append("i");
        // Deleting "i" sends one key 67 instead of a text update.
        input.getText().delete(1, 2);
        // A selection of two characters deleted at once sends a delete for each.
        input.getText().append("ey");
        // Removes "ey" from "hey", which gives the two key 67 entries after "text hey field 2".
        input.getText().delete(1, 3);
        // Done sends the key 66 that ends the list and closes the screen.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(keyboard.isFinishing());
        // Seven entries: three text updates, three deletes and the final key.
        waitFor(() -> tv.got.size() >= 7);
        assertEquals(List.of("text h field 2", "text hi field 2", "key 67", "text hey field 2", "key 67", "key 67", "key 66"), tv.got);
    }

    @Test
    public void theMicStreamsPcmToAnOlderTVAfterThePermissionIsGranted() throws Exception {
        // Voice is sent only to an older TV; on a newer one the manager's voice methods send
        // nothing.
        connectedTV(false);
        HomeBottomMenuActivity home = home();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Every sample byte is 7, so any byte in tv.voice that is not 7 came from
                // somewhere other than this source.
                Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        View mic = home.findViewById(R.id.btn_voice);
        // Without the permission the first tap only requests it and leaves the button unselected.
        mic.performClick();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        assertFalse(mic.isSelected());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivering the grant result is what starts recording and selects the button.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(mic.isSelected());
        // 16000 bytes is one second of 16-bit mono PCM at 8000 Hz: 8000 samples at 2 bytes each.
        waitFor(() -> tv.voice.size() >= 16000);
        // Payload packets go to voice rather than to got, so only the begin packet is listed.
        assertEquals(List.of("voice begin"), tv.got);
        for (byte b : tv.voice.toByteArray()) {
            assertEquals(7, b);
        }
        // The TV ends the session: the mic button lets go.
        tv.sendV1(22);
        waitFor(() -> !mic.isSelected());
        // Letting go of the mic also sends the end packet back to the TV.
        waitFor(() -> tv.got.contains("voice end"));
    }

    @Test
    public void theAppShortcutsAndTheChannelTabOpenLinksOnTheTV() throws Exception {
        connectedTV(true);
        HomeBottomMenuActivity home = home();
        home.findViewById(R.id.btnYt).performClick();
        home.findViewById(R.id.btnNetflix).performClick();
        home.findViewById(R.id.btnAppleTv).performClick();
        home.findViewById(R.id.channel).performClick();
        idle();
        RecyclerView channels = home.findViewById(R.id.rvTotalChannels);
        // Until it is measured and laid out the list has no view holders, so the holder at
        // position 2 would be null.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 4000);
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> tv.got.size() >= 4);
        // On a newer TV each link is a field-90 message carrying the link string in field 1.
        assertEquals(List.of("link https://www.youtube.com", "link https://www.netflix.com/title.*",
                "link https://tv.apple.com", "link https://www.hulu.com/welcome"), tv.got);
    }

    @Test
    public void reconnectInTheHelpMenuDisconnectsTheTV() throws Exception {
        connectedTV(true);
        HomeBottomMenuActivity home = home();
        home.findViewById(R.id.settings).performClick();
        idle();
        home.findViewById(R.id.layoutReconnect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        // The TV adds "closed" when its remote loop ends, here because the app closed the socket.
        waitFor(() -> tv.got.contains("closed"));
        started(home, SearchTVActivity.class);
        assertFalse(AndroidTVManager.getInstance(app).isNewAndroid());
        assertNull(StreamingManager.getInstance(app).getDevice());
        idle();
        // disconnect sets remote to null before closing the socket, so lost() in the reader finds
        // it no longer current and sends no ANDROID_RECONNECT, which would start a second search.
        assertNull("no second search from a lost connection", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void exitingWhileTheTVIsStillAnsweringAConnectClosesTheChannelItOpens() throws Exception {
        connectedTV(false);
        HomeBottomMenuActivity home = home();
        // The next remote channel waits on this latch before the TV reads anything from it.
        tv.held = new CountDownLatch(1);
        // The TV tapped again in the search, which answers only after the user has left.
        AndroidTVManager.getInstance(app).connect("127.0.0.1", tv.remoteServer.getLocalPort(), false);
        waitFor(() -> tv.got.contains("closed"));
        home.findViewById(R.id.settings).performClick();
        idle();
        home.findViewById(R.id.layoutReconnect).performClick();
        // The disconnect queued here runs on the worker only after connect has set remote to the
        // new socket. It closes that socket, which gives the second "closed".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        tv.held.countDown();
        // Releasing the latch lets the TV answer, so the connect task finishes and the queued
        // disconnect can run.
        waitFor(() -> tv.got.stream().filter("closed"::equals).count() == 2);
    }

    @Test
    public void aLostConnectionOpensTheSearch() throws Exception {
        connectedTV(true);
        HomeBottomMenuActivity home = home();
        // Closing the TV side makes the app's reader fail. lost() finds its socket still current,
        // disconnects and broadcasts ANDROID_RECONNECT, and this test expects the search screen to
        // open.
        tv.drop();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(home, SearchTVActivity.class);
        assertFalse(AndroidTVManager.getInstance(app).isNewAndroid());
    }

    // ---- the app's side ----

    /** Search as the home screen starts it, until the TV shows its code for the tapped row. */
    private SearchTVActivity tapToPair(TV stand) throws Exception {
        tv = stand;
        // The announcement goes out before DiscoveryManager starts, so the first search can find
        // it.
        tv.announce("Den TV");
        DiscoveryManager.init(app);
        Intent intent = new Intent(app, SearchTVActivity.class).putExtra("tag", "1");
        SearchTVActivity search = Robolectric.buildActivity(SearchTVActivity.class, intent).setup().get();
        // Exactly one device, the TV announced just above, since @Before destroyed any earlier
        // discovery state.
        waitFor(() -> DiscoveryManager.getInstance().getAllDevices().size() == 1);
        den = DiscoveryManager.getInstance().getAllDevices().values().iterator().next();
        RecyclerView list = search.findViewById(R.id.recycler_devices);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Den TV", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The tap connects to an unpaired key. The TV ends the remote channel, pairing starts, and
        // the TV sets code before its answer to the configuration step.
        row.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtEnterPairingCode) != null);
        assertNotNull(tv.code);
        return search;
    }

    /** The TV paired and connected as the search screen does it, and set as the current TV. */
    private void connectedTV(boolean v2) throws Exception {
        tv = new TV(v2);
        AndroidTVManager manager = AndroidTVManager.getInstance(app);
        AtomicBoolean connected = new AtomicBoolean();
        // The listener is set just after connect is queued. The first callback, onPinRequested,
        // comes only after the three pairing rounds over the network.
        manager.connect("127.0.0.1", tv.remoteServer.getLocalPort(), v2);
        manager.setListener(new AndroidTVManager.ConnectionListener() {
            @Override
            public void onPinRequested() {
                // tv.code is already set by then, because the TV sets it before sending the answer
                // whose arrival leads to onPinRequested.
                manager.setSecret(tv.code);
            }

            @Override
            public void onConnected() {
                connected.set(true);
            }

            @Override
            public void onConnectionFailed() {
            }
        });
        waitFor(connected::get);
        ServiceDescription description = new ServiceDescription();
        // The service ID matches the protocol version, which is how the app's screens pick between
        // the newer and the older path.
        description.setServiceID(v2 ? "AndroidTV2" : "AndroidTV");
        description.setIpAddress("127.0.0.1");
        description.setFriendlyName("Den TV");
        ConnectableDevice device = new ConnectableDevice(description);
        device.addService(new DeviceService(description, null));
        device.connect();
        StreamingManager.getInstance(app).setDevice(device);
        MyApplication.connectedDeviceName = "Den TV Connected";
        if (v2) {
            // On a newer TV connected fires before the ping arrives. Waiting for the pong keeps
            // the handshake messages out of got after the clear below.
            waitFor(() -> tv.got.contains("pong 5"));
        }
        // Tests assert only the traffic they cause themselves.
        tv.got.clear();
    }

    private HomeBottomMenuActivity home() throws InterruptedException {
        HomeBottomMenuActivity home = open(HomeBottomMenuActivity.class, null);
        // Opening home also starts a search; that intent is taken off the queue here so later
        // checks see only newer starts.
        started(home, SearchTVActivity.class);
        return home;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity started last, after dropping those started before it. */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = null;
        // Drains every queued intent, so the one returned is the last one started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void swipe(View view, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // The touch goes down at (100,100), moves halfway at 20 ms, and lifts at the target at 40
        // ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (100 + toX) / 2, (100 + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main thread until the condition holds; the network threads need real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of a 30 ms sleep plus 10 ms of looper time, so a condition that never
        // holds fails after about nine seconds of real sleep.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            run(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // After the condition holds, a further 50 ms of main-thread work lets its follow-up
        // callbacks run before the next assertion.
        run(50);
    }

    private static void idle() throws InterruptedException {
        // The real sleep gives network threads time to post their results before a full second of
        // looper time runs.
        Thread.sleep(100);
        run(1000);
    }

    /** What falls due on the main thread in that time, in 10 ms steps. */
    private static void run(long millis) {
        for (long ms = 0; ms < millis; ms += 10) {
            // Stepping 10 ms at a time runs delayed tasks in order at their due times rather than
            // all at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // ---- the TV's side ----

    /** A protobuf message as the TV writes it. */
    private static final class Msg {
        /**
         * UnknownFieldSet keeps fields by number with no schema, so messages can be built from raw
         * field numbers as the manager's Proto does.
         */
        final UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();

        Msg num(int field, long value) {
            fields.mergeField(field, UnknownFieldSet.Field.newBuilder().addVarint(value).build());
            return this;
        }

        Msg bytes(int field, ByteString value) {
            fields.mergeField(field, UnknownFieldSet.Field.newBuilder().addLengthDelimited(value).build());
            return this;
        }

        Msg str(int field, String value) {
            return bytes(field, ByteString.copyFromUtf8(value));
        }

        Msg msg(int field, Msg value) {
            return bytes(field, value.fields.build().toByteString());
        }
    }

    private static UnknownFieldSet sub(UnknownFieldSet message, int field) throws IOException {
        // Parses the first length-delimited value of the field as a nested message; a missing
        // field fails here.
        return UnknownFieldSet.parseFrom(message.getField(field).getLengthDelimitedList().get(0));
    }

    private static long num(UnknownFieldSet message, int field) {
        List<Long> values = message.getField(field).getVarintList();
        // A missing varint reads as 0, as in the manager's Proto.num.
        return values.isEmpty() ? 0 : values.get(0);
    }

    private static ByteString bytes(UnknownFieldSet message, int field) {
        return message.getField(field).getLengthDelimitedList().get(0);
    }

    /** The TV's certificate, made once for all the tests. */
    private static KeyPair tvKeys;
    /**
     * The certificate and keys are static and built once under the class lock, so every TV in the
     * run presents the same key and the pairing secret stays consistent.
     */
    private static X509Certificate tvCertificate;

    /**
     * A stand-in Android TV: the remote channel on one port, pairing on the next, both TLS with
     * the TV's certificate. It pairs an app that sends the secret of the code it shows, takes the
     * remote channel only from a paired app, and records what arrives in got.
     */
    private final class TV {
        final boolean v2;
        SSLServerSocket remoteServer;
        SSLServerSocket pairingServer;
        /**
         * Moduli of the app keys that sent the right secret; remote() grants a channel only to
         * these.
         */
        final Set<BigInteger> paired = ConcurrentHashMap.newKeySet();
        /**
         * TV threads add entries while the test thread reads and clears the list, hence a
         * copy-on-write list.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        /**
         * Collects voice payload packets from an older-protocol app in arrival order.
         */
        final ByteArrayOutputStream voice = new ByteArrayOutputStream();
        volatile String code;
        /**
         * The open remote channel, set once it is granted and cleared when it ends; drop, send and
         * sendV1 use it.
         */
        volatile SSLSocket remote;
        /** While set, a new remote channel waits for it before the TV answers. */
        volatile CountDownLatch held;
        JmDNS mdns;

        TV(boolean v2) throws Exception {
            this.v2 = v2;
            // Key generation runs once for the whole class; the lock keeps two TVs from both
            // generating.
            synchronized (AndroidTVTest.class) {
                if (tvKeys == null) {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    generator.initialize(2048);
                    tvKeys = generator.generateKeyPair();
                    X500Name name = new X500Name("CN=Stand-in TV");
                    tvCertificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                            BigInteger.ONE, new Date(0), new Date(4102444800000L), name, tvKeys.getPublic())
                            .build(new JcaContentSignerBuilder("SHA256withRSA").build(tvKeys.getPrivate())));
                }
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry("tv", tvKeys.getPrivate(), "tv".toCharArray(), new Certificate[]{tvCertificate});
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "tv".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            // The trust manager checks no chain, so the app's certificate is taken as it is and
            // its public key is read from the session.
            ssl.init(keys.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            // Pairing must listen on the remote port plus one, as the manager expects. If that
            // port is taken, the remote socket is closed and both are tried again on a new port.
            while (pairingServer == null) {
                remoteServer = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(0, 5, loopback);
                try {
                    pairingServer = (SSLServerSocket) ssl.getServerSocketFactory()
                            .createServerSocket(remoteServer.getLocalPort() + 1, 5, loopback);
                } catch (IOException taken) {
                    remoteServer.close();
                }
            }
            // Client authentication is required, so each connection has a peer certificate whose
            // key identifies the app.
            remoteServer.setNeedClientAuth(true);
            pairingServer.setNeedClientAuth(true);
            serve(this::pairing, pairingServer);
            serve(this::remote, remoteServer);
        }

        void announce(String name) throws IOException {
            mdns = JmDNS.create(InetAddress.getByName("127.0.0.1"), "tv");
            // The mDNS service type follows the protocol version; the app reads the version from
            // the type it discovers.
            mdns.registerService(ServiceInfo.create(v2 ? "_androidtvremote2._tcp.local." : "_androidtvremote._tcp.local.",
                    name, remoteServer.getLocalPort(), "bt=00:00:00:00:00:00"));
        }

        void stop() {
            try {
                remoteServer.close();
                pairingServer.close();
                drop();
                if (mdns != null) {
                    mdns.close();
                }
            } catch (IOException ignored) {
            }
        }

        /** Ends the remote channel as a TV that went away. */
        void drop() throws IOException {
            SSLSocket socket = remote;
            if (socket != null) {
                // Closing the socket ends the remote loop, which records "closed" and clears
                // remote.
                socket.close();
            }
        }

        void send(Msg message) throws IOException {
            send(remote, message);
        }

        private void send(SSLSocket socket, Msg message) throws IOException {
            byte[] bytes = message.fields.build().toByteArray();
            OutputStream out = socket.getOutputStream();
            // The test thread and the TV's own thread both write to the same socket; the lock
            // keeps each length prefix and its message together.
            synchronized (out) {
                CodedOutputStream frame = CodedOutputStream.newInstance(out);
                frame.writeUInt32NoTag(bytes.length);
                frame.writeRawBytes(bytes);
                frame.flush();
            }
        }

        void sendV1(int type) throws IOException {
            OutputStream out = remote.getOutputStream();
            synchronized (out) {
                // An older-protocol packet with an empty payload: version 1, the type, and a
                // two-byte length of 0.
                out.write(new byte[]{1, (byte) type, 0, 0});
                out.flush();
            }
        }

        private UnknownFieldSet read(DataInputStream in) throws IOException {
            // The first byte is read here and handed to readRawVarint32, which reads the rest of
            // the varint length.
            byte[] bytes = new byte[CodedInputStream.readRawVarint32(in.readUnsignedByte(), in)];
            in.readFully(bytes);
            return UnknownFieldSet.parseFrom(bytes);
        }

        private JSONObject readJson(DataInputStream in) throws Exception {
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        }

        private void writeJson(OutputStream out, int type, int status, JSONObject payload) throws Exception {
            byte[] bytes = new JSONObject().put("protocol_version", 1).put("type", type).put("status", status)
                    .put("payload", payload).toString().getBytes(StandardCharsets.UTF_8);
            DataOutputStream data = new DataOutputStream(out);
            data.writeInt(bytes.length);
            data.write(bytes);
        }

        private Msg ok() {
            // Field 1 is 2 and field 2 is status 200, the same outer fields the manager writes and
            // checks in pairingStep.
            return new Msg().num(1, 2).num(2, 200);
        }

        /** The polo exchange: request, options, configuration, then the secret of the code shown. */
        private void pairing(SSLSocket socket, DataInputStream in, RSAPublicKey appKey) throws Exception {
            // The code is the secret's first byte followed by the nonce. Two nonce bytes give 6
            // hex digits and one gives 4, which matches the symbol lengths the manager asks for, 6
            // and 4.
            byte[] nonce = new byte[v2 ? 2 : 1];
            new SecureRandom().nextBytes(nonce);
            byte[] secret = secret(appKey, nonce);
            byte[] sent;
            if (v2) {
                // Field 10 is the pairing request; its field 2 is the client name, which the app
                // sends as its app name.
                got.add("pairing " + sub(read(in), 10).getField(2).getLengthDelimitedList().get(0).toStringUtf8());
                send(socket, ok().msg(11, new Msg().str(1, "Stand-in TV")));
                UnknownFieldSet options = sub(read(in), 20);
                // Preferred role 1 in field 3, and the encoding in field 1 must ask for 6 symbols.
                assertEquals(1, num(options, 3));
                assertEquals(6, num(sub(options, 1), 2));
                send(socket, ok().msg(20, new Msg().msg(1, new Msg().num(1, 3).num(2, 6)).num(3, 1)));
                assertEquals(1, num(sub(read(in), 30), 2));
                // Upper-case hex; the app parses each pair with base 16, so letter case does not
                // matter.
                code = HexFormat.of().withUpperCase().formatHex(new byte[]{secret[0], nonce[0], nonce[1]});
                send(socket, ok().msg(31, new Msg()));
                // Field 40 carries the app's full 32-byte hash in field 1.
                sent = bytes(sub(read(in), 40), 1).toByteArray();
            } else {
                OutputStream out = socket.getOutputStream();
                JSONObject request = readJson(in);
                assertEquals(10, request.getInt("type"));
                got.add("pairing " + request.getJSONObject("payload").getString("client_name"));
                writeJson(out, 11, 200, new JSONObject().put("server_name", "Stand-in TV"));
                assertEquals(20, readJson(in).getInt("type"));
                writeJson(out, 20, 200, new JSONObject().put("preferred_role", 1));
                assertEquals(30, readJson(in).getInt("type"));
                code = HexFormat.of().withUpperCase().formatHex(new byte[]{secret[0], nonce[0]});
                writeJson(out, 31, 200, new JSONObject());
                // The older protocol sends the hash Base64-encoded in the JSON payload's secret.
                sent = Base64.getDecoder().decode(readJson(in).getJSONObject("payload").getString("secret"));
            }
            // The whole hash must match, not only the first byte the app checks against the code.
            boolean right = Arrays.equals(secret, sent);
            if (right) {
                paired.add(appKey.getModulus());
                got.add("paired");
            }
            if (v2) {
                // Status 402 with no answer field makes the app's pairingStep throw, which reports
                // onConnectionFailed.
                send(socket, right ? ok().msg(41, new Msg().bytes(1, ByteString.copyFrom(secret))) : new Msg().num(1, 2).num(2, 402));
            } else {
                writeJson(socket.getOutputStream(), 41, right ? 200 : 402, new JSONObject());
            }
        }

        /** SHA-256 over the app's and the TV's modulus and exponent, as hex digits, then the nonce. */
        private byte[] secret(RSAPublicKey appKey, byte[] nonce) throws Exception {
            RSAPublicKey tvKey = (RSAPublicKey) tvCertificate.getPublicKey();
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            for (BigInteger n : new BigInteger[]{appKey.getModulus(), appKey.getPublicExponent(), tvKey.getModulus(), tvKey.getPublicExponent()}) {
                // Hex digits padded to an even count give the number's big-endian bytes without a
                // sign byte, the same bytes the manager's unsigned() gives.
                String hex = n.toString(16);
                sha.update(HexFormat.of().parseHex(hex.length() % 2 == 0 ? hex : "0" + hex));
            }
            sha.update(nonce);
            return sha.digest();
        }

        /** The remote channel of a paired app, until it ends. */
        private void remote(SSLSocket socket, DataInputStream in, RSAPublicKey appKey) throws Exception {
            // Returning closes the socket through serve. The app's first read then fails, so
            // startRemote returns false and the app starts pairing.
            if (!paired.contains(appKey.getModulus())) {
                return;
            }
            // When a latch is set, the channel waits here before the TV sends or reads anything.
            if (held != null) {
                held.await();
            }
            remote = socket;
            try {
                if (v2) {
                    // The TV opens with a configure offering features 622; the app replies with
                    // the features both sides share, 614.
                    send(new Msg().msg(1, new Msg().num(1, 622).msg(2, new Msg().str(1, "Stand-in").str(2, "Test"))));
                    // This loop only ends with an exception, such as the socket closing, so a
                    // newer channel never reaches the older-protocol loop below.
                    while (v2) {
                        UnknownFieldSet m = read(in);
                        if (m.hasField(1)) {
                            got.add("configure " + num(sub(m, 1), 1));
                            send(new Msg().msg(2, new Msg().num(1, 622)));
                        } else if (m.hasField(2)) {
                            got.add("active " + num(sub(m, 2), 1));
                            send(new Msg().msg(40, new Msg().num(1, 1)));
                            // Field 40 marks the app as connected; the ping in field 8 carries 5,
                            // which the app returns in field 9.
                            send(new Msg().msg(8, new Msg().num(1, 5).num(2, 1)));
                        } else if (m.hasField(9)) {
                            got.add("pong " + num(sub(m, 9), 1));
                        } else if (m.hasField(10)) {
                            assertEquals(3, num(sub(m, 10), 2));
                            got.add("key " + num(sub(m, 10), 1));
                        } else if (m.hasField(21)) {
                            UnknownFieldSet edit = sub(m, 21);
                            // Records the whole text from the nested value and the field counter
                            // from field 2 of the edit.
                            got.add("text " + bytes(sub(sub(edit, 3), 2), 3).toStringUtf8() + " field " + num(edit, 2));
                        } else if (m.hasField(90)) {
                            got.add("link " + bytes(sub(m, 90), 1).toStringUtf8());
                        }
                    }
                }
                // Older packets are version, type, a two-byte length and the payload, as the
                // manager's v1 writes them.
                while (true) {
                    in.readUnsignedByte();
                    int type = in.readUnsignedByte();
                    byte[] payload = new byte[in.readUnsignedShort()];
                    in.readFully(payload);
                    DataInputStream data = new DataInputStream(new ByteArrayInputStream(payload));
                    if (type == 0) {
                        // A configure, type 0, is answered with type 7, which the manager's onV1
                        // treats as connected.
                        sendV1(7);
                    } else if (type == 2) {
                        data.readLong();
                        // After the event counter, only action 1 is recorded. The app sends action
                        // 0 and then 1 for each key, so each press gives one entry.
                        if (data.readInt() == 1) {
                            got.add("key " + data.readInt());
                        }
                    } else if (type == 16) {
                        got.add("link " + new String(payload, StandardCharsets.UTF_8));
                    } else if (type == 20) {
                        got.add("voice begin");
                    } else if (type == 21) {
                        voice.write(payload);
                    } else if (type == 22) {
                        got.add("voice end");
                    }
                }
            } finally {
                // Runs however the channel ends, so each closed channel adds exactly one "closed".
                got.add("closed");
                remote = null;
            }
        }

        private void serve(Side side, SSLServerSocket server) {
            // One thread per server socket takes connections one at a time, so a new channel on a
            // port waits until the previous one on that port has ended.
            Thread thread = new Thread(() -> {
                while (!server.isClosed()) {
                    // Try-with-resources closes the socket whenever side returns or throws, and
                    // the loop then accepts the next connection.
                    try (SSLSocket socket = (SSLSocket) server.accept()) {
                        // The handshake is completed first, so the session holds the app's
                        // certificate when its key is read.
                        socket.startHandshake();
                        side.run(socket, new DataInputStream(socket.getInputStream()),
                                (RSAPublicKey) socket.getSession().getPeerCertificates()[0].getPublicKey());
                    } catch (Exception gone) {
                        // The app closed the connection, or the test is over.
                    }
                }
            });
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * A server-side handler: the connected socket, a data stream over its input, and the app's
     * public key from the client certificate.
     */
    private interface Side {
        void run(SSLSocket socket, DataInputStream in, RSAPublicKey appKey) throws Exception;
    }
}
