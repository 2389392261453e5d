/*
 * Robolectric tests that drive the infrared remote end to end. `phoneIr` registers a fake IR
 * system service that records each transmit in `sent`. A test opens the home screen, goes to the
 * IR brand search, filters and taps one brand, then brings home back and presses remote or keypad
 * buttons. It compares what was transmitted with the codes that `IRCommandsControl` loaded. The
 * `StreamingManager`, `IRCommandsControl` and `AppPreferences` singletons survive between tests,
 * so the `@After` methods reset them. The helpers share the `home` controller, so `openHome` must
 * run before `openIrSearch` or `chooseBrand`.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.IRSearchActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.fragments.IRControlFragment;
import all.universal.tv.remote.control.fragments.IRRemoteFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.IRCommandsControl;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IRRemoteTest {

    /** What the phone's IR emitter was given: "frequency,µs,µs,…", as the app's code strings. */
    private final List<String> sent = new ArrayList<>();
    /**
     * Shared by the helpers: `openIrSearch` pauses and stops it, and `chooseBrand` restarts it, so
     * each test must set it with `openHome` first.
     */
    private ActivityController<HomeBottomMenuActivity> home;

    /** Plays the phone's IR hardware: the IR system service, with or without an emitter. */
    private void phoneIr(boolean hasEmitter) {
        // Registers this object under the IR service name, so `getSystemService` lookups made
        // after the call reach it; tests call this before any activity is built.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
                new IConsumerIrService() {
                    public boolean hasIrEmitter() {
                        return hasEmitter;
                    }

                    public void transmit(String packageName, int frequency, int[] pattern) {
                        // Uses the app's format so it can be compared with `codes()`: frequency
                        // 38000 and pattern {4500, 4500, 560} give "[4500, 4500, 560]", the regex
                        // drops brackets and spaces, and the entry becomes "38000,4500,4500,560".
                        sent.add(frequency + "," + Arrays.toString(pattern).replaceAll("[\\[\\] ]", ""));
                    }

                    public int[] getCarrierFrequencies() {
                        return new int[]{30000, 60000};
                    }

                    public IBinder asBinder() {
                        return null;
                    }
                });
    }

    @Before
    public void setUp() {
        // Any AsyncTask the app starts runs its background work inline on the calling thread, so
        // its result is ready after the next `idle()` instead of arriving later from a pool
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Resetting before the test as well as after means the first test starts clean even if
        // singletons were left set before this class ran.
        appState();
    }

    /** The app's singletons outlive a test; a new process starts without IR mode or codes. */
    @After
    public void appState() {
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).isIRMode = false;
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).needReloadRemote = false;
        // Emptied so that `codes()` and the `isEmpty` checks see only what the current test
        // loaded.
        IRCommandsControl.getInstance(RuntimeEnvironment.getApplication()).commands.clear();
    }

    /** The preference store is a singleton too: the next test's app must not start in IR mode. */
    @After
    public void leaveIrMode() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveData("lastModeIR", false);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView creates no item views until it is measured and laid out. A fixed
        // 1080×4000 pass gives the rows room, so `findViewHolderForAdapterPosition(0)` is not
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first match in the fragment manager's order, and fails the test when
            // there is none.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The home screen of a first run: no device yet, so it sends the user to the search screen. */
    private HomeBottomMenuActivity openHome() {
        // `setup()` runs create, start, postCreate and resume; the `idle()` that follows lets work
        // posted during startup run, such as the jump to the search screen.
        home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup();
        idle();
        return home.get();
    }

    /** The search screen's IR button opens the brand list, over the home screen. */
    private IRSearchActivity openIrSearch() {
        // The home screen goes to the background as it would when another activity covers it;
        // `chooseBrand` brings it back later.
        home.pause().stop();
        Intent irButton = new Intent(home.get(), IRSearchActivity.class);
        IRSearchActivity search = Robolectric.buildActivity(IRSearchActivity.class, irButton).setup().get();
        idle();
        return search;
    }

    /** Types into the search view, taps the first brand left and goes back to the home screen. */
    private IRSearchActivity chooseBrand(String typed, String brand) throws InterruptedException {
        IRSearchActivity search = openIrSearch();
        RecyclerView list = search.findViewById(R.id.rec_tvs);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(typed, false);
        // The adapter filters on a background thread and publishes on the main thread.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // The list must be laid out before row 0 has a view holder; the click is what saves the
        // brand to preferences.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(brand, AppPreferences.getInstance(search).getString("lastModeBrand"));
        // Home returns to the foreground, as after the search screen finishes, so the checks that
        // follow read its refreshed bottom menu and fragment.
        home.restart().start().resume();
        idle();
        return search;
    }

    private List<String> codes(String... keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys) {
            // `get` yields null for a key the brand has no code for, so the list can hold nulls.
            out.add(IRCommandsControl.getInstance(RuntimeEnvironment.getApplication()).commands.get(key));
        }
        return out;
    }

    /** Reads an NEC-style frame (Samsung, LG) back to its 32 bits, first sent bit highest. */
    private static long necBits(String code) {
        // `parts[0]` is the frequency. Indexes 4, 6, … 66 are the 32 spaces after each bit mark,
        // and a space over 1000 µs reads as 1. For "38000,4500,4500,560,1690,560,560", `parts[4]`
        // = 1690 gives 1 and `parts[6]` = 560 gives 0; shifting left leaves the first bit highest.
        String[] parts = code.split(",");
        long bits = 0;
        for (int i = 4; i < 4 + 64; i += 2) {
            bits = (bits << 1) | (Integer.parseInt(parts[i]) > 1000 ? 1 : 0);
        }
        return bits;
    }

    private static boolean irMenu(HomeBottomMenuActivity activity) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_view);
        // IR mode shows a channel tab and no apps tab, so both checks are needed to tell it from
        // the network menu.
        return nav.getMenu().findItem(R.id.channel) != null && nav.getMenu().findItem(R.id.apps) == null;
    }

    @Test
    public void choosingABrandSavesIrModeAndShowsTheIrHomeScreen() throws InterruptedException {
        phoneIr(true);
        openHome();
        IRSearchActivity search = chooseBrand("sam", "Samsung");

        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutHaveIR).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tvNoIR).getVisibility());
        AppPreferences prefs = AppPreferences.getInstance(search);
        assertTrue(prefs.getBoolean("lastModeIR", false));
        assertTrue(prefs.getBoolean("connectedToDevice", false));
        // Picking a brand closes the search screen and broadcasts `CLOSE_SEARCH`, the last
        // broadcast sent.
        assertTrue(search.isFinishing());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("CLOSE_SEARCH", broadcasts.get(broadcasts.size() - 1).getAction());
        assertEquals(0xE0E040BFL, necBits(codes("power").get(0)));

        assertTrue(irMenu(home.get()));
        assertEquals(R.id.remote, ((BottomNavigationView) home.get().findViewById(R.id.bottom_view)).getSelectedItemId());
        assertNotNull(fragment(home.get(), IRRemoteFragment.class).getView());
    }

    @Test
    public void irRemoteKeysTransmitTheBrandsCodes() throws InterruptedException {
        phoneIr(true);
        openHome();
        // The typed text differs in case from the earlier test, yet still leaves only the one row.
        chooseBrand("SAMS", "Samsung");
        View remote = fragment(home.get(), IRRemoteFragment.class).getView();
        int[] keys = {R.id.btn_onoff, R.id.btn_volup, R.id.btn_voldown, R.id.btn_ok, R.id.btn_up,
                R.id.btn_down, R.id.btn_left, R.id.btn_right, R.id.btn_back, R.id.btn_menu, R.id.btn_exit};
        for (int key : keys) {
            remote.findViewById(key).performClick();
        }
        idle();

        // Each click sends one code, in click order; the exit button sends the `chlist` code.
        assertEquals(codes("power", "volup", "voldown", "ok", "up", "down", "left", "right", "back", "menu", "chlist"), sent);
        assertTrue(sent.get(0).startsWith("38000,4500,4500,"));
        assertEquals(0xE0E0D629L, necBits(sent.get(10)));
    }

    @Test
    public void irKeypadTransmitsNumbersAndColourKeys() throws InterruptedException {
        phoneIr(true);
        openHome();
        chooseBrand("lg", "LG");
        ((BottomNavigationView) home.get().findViewById(R.id.bottom_view)).setSelectedItemId(R.id.channel);
        idle();
        View keypad = fragment(home.get(), IRControlFragment.class).getView();
        int[] keys = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7,
                R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d};
        for (int key : keys) {
            keypad.findViewById(key).performClick();
        }
        idle();

        // Keys a, b, c, d send `red`, `yellow`, `green`, `blue` in that order.
        assertEquals(codes("button1", "button2", "button3", "button4", "button5", "button6", "button7",
                "button8", "button9", "button0", "red", "yellow", "green", "blue"), sent);
        assertEquals(0x20DF8877L, necBits(sent.get(0)));
        assertEquals(0x20DF4EB1L, necBits(sent.get(10)));
    }

    @Test
    public void nextLaunchRestoresIrModeAndTheBrand() throws InterruptedException {
        phoneIr(true);
        openHome();
        chooseBrand("son", "Sony");
        // Drains the start the first home screen made (its jump to search), so the later null
        // check sees only what the relaunched home starts.
        shadowOf(home.get()).getNextStartedActivity();
        // Acts as a new process: the in-memory IR mode and codes are cleared but preferences stay,
        // so the restore must come from preferences.
        appState();

        HomeBottomMenuActivity next = openHome();
        assertNull(shadowOf(next).getNextStartedActivity());
        assertTrue(irMenu(next));
        fragment(next, IRRemoteFragment.class).getView().findViewById(R.id.btn_onoff).performClick();
        idle();
        // Sony SIRC power, device 1, command 21: sent three times at 40 kHz.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("40000,2400,600,1200,600,600,600,1200,600,600,600,1200,600,600,600,600,600,1200,600,600,"));
    }

    @Test
    public void phoneWithoutAnEmitterSaysSoAndSendsNothing() throws InterruptedException {
        // With no IR service at all, the search screen hides the IR layout and shows the no-IR
        // text.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        openHome();
        IRSearchActivity noService = openIrSearch();
        assertEquals(View.GONE, noService.findViewById(R.id.layoutHaveIR).getVisibility());
        assertEquals(View.VISIBLE, noService.findViewById(R.id.tvNoIR).getVisibility());
        // Back to the home screen, so `chooseBrand` can pause it again.
        home.restart().start().resume();

        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, true);
        // The service now exists, but it reports no emitter.
        phoneIr(false);
        IRSearchActivity search = chooseBrand("phil", "Philips");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNoIR).getVisibility());
        // Codes still load for the chosen brand even though nothing can be sent.
        assertFalse(IRCommandsControl.getInstance(search).commands.isEmpty());
        fragment(home.get(), IRRemoteFragment.class).getView().findViewById(R.id.btn_onoff).performClick();
        idle();
        assertTrue(sent.isEmpty());
    }

    @Test
    public void unknownBrandLeavesNoCodes() {
        phoneIr(true);
        // Loads a brand first, so an empty map afterwards shows that restoring an unknown brand
        // cleared the codes rather than never loading any.
        IRCommandsControl.getInstance(RuntimeEnvironment.getApplication()).readCommands("LG");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Preferences as a previous run would leave them, naming a brand the app has no codes for.
        prefs.saveData("lastModeIR", true);
        prefs.saveData("lastModeBrand", "Akai");

        HomeBottomMenuActivity next = openHome();
        assertTrue(irMenu(next));
        assertTrue(IRCommandsControl.getInstance(next).commands.isEmpty());
        fragment(next, IRRemoteFragment.class).getView().findViewById(R.id.btn_onoff).performClick();
        idle();
        assertTrue(sent.isEmpty());
    }
}
