/*
 * Drives the home screen's bottom-navigation activity under Robolectric with no network. A TV is
 * faked by storing a ConnectableDevice in the StreamingManager singleton before the activity is
 * built. The tests check which tabs each service id gets and that each tab shows its fragment.
 * They also cover the header's connection state, theme selection and persistence across
 * recreation, the remote's mode panels with no TV, the channel list's ad slots and filter, and the
 * exit dialog. State kept in singletons and statics is reset after each test.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.activities.SettingActivity;
import all.universal.tv.remote.control.databinding.FragmentRemoteNewBinding;
import all.universal.tv.remote.control.databinding.FragmentRemoteThemeFourNewBinding;
import all.universal.tv.remote.control.databinding.FragmentRemoteThemeOneNewBinding;
import all.universal.tv.remote.control.databinding.FragmentRemoteThemeThreeNewBinding;
import all.universal.tv.remote.control.databinding.FragmentRemoteThemeTwoNewBinding;
import all.universal.tv.remote.control.dialog.BackFromPreviewDialog;
import all.universal.tv.remote.control.fragments.CastFragment;
import all.universal.tv.remote.control.fragments.ChannelFragment;
import all.universal.tv.remote.control.fragments.RemoteFragment;
import all.universal.tv.remote.control.fragments.RokuRemoteFragment;
import all.universal.tv.remote.control.fragments.ThemeFragment;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Every remote key shared by all five theme layouts. In each theme, every key must be
     * clickable without a TV, without crashing and without starting an activity.
     */
    private static final int[] REMOTE_KEYS = {R.id.btn_onoff, R.id.btn_voice, R.id.btn_home, R.id.btn_back,
            R.id.btn_menu, R.id.btn_exit, R.id.btn_ok, R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right,
            R.id.btn_volup, R.id.btn_voldown, R.id.btnMovePrev, R.id.btnPlayPauseNew, R.id.btnNext,
            R.id.btnNetflix, R.id.btnYt, R.id.btnAppleTv, R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3,
            R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    @After
    public void forgetTv() {
        // Clears the fake TV and both mode flags, so the next test opens the home screen as on a
        // first run.
        StreamingManager manager = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setDevice(null);
        manager.isIRMode = false;
        manager.needReloadRemote = false;
        MyApplication.connectedDeviceName = null;
    }

    private static void idle() {
        // Runs main-looper tasks due within one simulated second, enough for fragment transactions
        // and the delayed posts these screens use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Stores a TV of the given service the way the search does once it is ready. */
    private static void connectTo(String serviceId) {
        // The service id alone decides which tabs and remote the home screen builds; the IP is
        // never contacted.
        ServiceDescription description = new ServiceDescription();
        description.setServiceID(serviceId);
        description.setFriendlyName("Den");
        description.setIpAddress("127.0.0.1");
        ConnectableDevice device = new ConnectableDevice(description);
        device.addService(new DeviceService(description, null));
        StreamingManager manager = StreamingManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setDevice(device);
        // Connecting marks the device as connected, so the header shows it as such.
        // needReloadRemote asks the home screen to rebuild for the new TV.
        device.connect();
        manager.needReloadRemote = true;
        manager.isIRMode = false;
        MyApplication.connectedDeviceName = "Den Connected";
    }

    private static ActivityController<HomeBottomMenuActivity> openHome() {
        ActivityController<HomeBottomMenuActivity> home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup();
        idle();
        return home;
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test, so a missing
     * screen reads as a clear assertion.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment shown(FragmentActivity activity) {
        // The fragment currently in the navigation host, meaning the tab being shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
    }

    private static void select(HomeBottomMenuActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(item);
        idle();
    }

    private static List<Integer> tabs(HomeBottomMenuActivity home) {
        Menu menu = ((BottomNavigationView) home.findViewById(R.id.bottom_view)).getMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) ids.add(menu.getItem(i).getItemId());
        return ids;
    }

    private static List<Integer> tabsFor(String serviceId) {
        // Each call stores a new device over the previous one and opens a fresh home screen, which
        // must start on the remote tab.
        connectTo(serviceId);
        HomeBottomMenuActivity home = openHome().get();
        assertEquals(R.id.remote, ((BottomNavigationView) home.findViewById(R.id.bottom_view)).getSelectedItemId());
        return tabs(home);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Layout is needed before findViewHolderForAdapterPosition returns holders; 4000 px fits
        // all eight channel rows.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static int drawableId(View image) {
        // Returns the drawable's source resource id, which Robolectric records, so icons can be
        // compared by resource.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsLoadTheirScreensUnderTheConnectionHeader() {
        HomeBottomMenuActivity home = openHome().get();
        // With no TV, the tab set includes channel and theme but no apps tab.
        assertEquals(Arrays.asList(R.id.remote, R.id.channel, R.id.cast, R.id.theme, R.id.settings), tabs(home));
        assertTrue(shown(home) instanceof RemoteFragment);
        // The default theme has no header bar on the remote tab; the other tabs show it.
        assertEquals(View.GONE, home.findViewById(R.id.header).getVisibility());

        select(home, R.id.channel);
        assertTrue(shown(home) instanceof ChannelFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.header).getVisibility());
        assertEquals(home.getString(R.string.tap_to_connect), ((TextView) home.findViewById(R.id.tvConnectedTvName)).getText().toString());
        assertEquals(R.drawable.ic_connecte_home, drawableId(home.findViewById(R.id.ivConnection)));
        select(home, R.id.cast);
        assertTrue(shown(home) instanceof CastFragment);
        select(home, R.id.theme);
        assertTrue(shown(home) instanceof ThemeFragment);
        select(home, R.id.remote);
        assertTrue(shown(home) instanceof RemoteFragment);
        assertEquals(View.GONE, home.findViewById(R.id.header).getVisibility());
    }

    @Test
    public void eachTvKindGetsItsTabs() {
        // Roku gets an apps tab but no theme tab, and its own remote fragment. Each later call
        // replaces the static home activity.
        assertEquals(Arrays.asList(R.id.remote, R.id.apps, R.id.cast, R.id.settings), tabsFor("Roku"));
        assertTrue(shown(MyApplication.homeBottomMenuActivity) instanceof RokuRemoteFragment);
        assertEquals(Arrays.asList(R.id.remote, R.id.apps, R.id.cast, R.id.theme, R.id.settings), tabsFor("FireTV"));
        assertTrue(shown(MyApplication.homeBottomMenuActivity) instanceof RemoteFragment);
        List<Integer> irTabs = Arrays.asList(R.id.remote, R.id.channel, R.id.cast, R.id.theme, R.id.settings);
        // Sony and Panasonic get the same tabs as having no TV.
        assertEquals(irTabs, tabsFor("Sony"));
        assertEquals(irTabs, tabsFor("Panasonic"));
        assertEquals(Arrays.asList(R.id.remote, R.id.apps, R.id.cast, R.id.theme, R.id.settings), tabsFor("webOS TV"));

        // A remote picked on the infrared search: the menu is rebuilt on the open home screen.
        forgetTv();
        HomeBottomMenuActivity home = openHome().get();
        // Both flags must be set: reloadActivity rebuilds the menu only when a reload is
        // requested, and it clears the request.
        StreamingManager.getInstance(home).isIRMode = true;
        StreamingManager.getInstance(home).needReloadRemote = true;
        home.reloadActivity();
        assertEquals(irTabs, tabs(home));
        assertFalse(StreamingManager.getInstance(home).needReloadRemote);
    }

    @Test
    public void appliedThemeShowsOnTheRemoteAndAfterTheHomeScreenIsRecreated() {
        ActivityController<HomeBottomMenuActivity> controller = openHome();
        HomeBottomMenuActivity home = controller.get();
        select(home, R.id.theme);
        View themes = fragment(home, ThemeFragment.class).getView();
        ViewPager2 pager = themes.findViewById(R.id.viewPagerTheme);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Page index 2 is the third theme. Applying it stores 3, because the stored number is the
        // page index plus one.
        pager.setCurrentItem(2, false);
        idle();
        TextView apply = themes.findViewById(R.id.btnSetTheme);
        assertEquals(home.getString(R.string.apply), apply.getText().toString());
        apply.performClick();
        idle();

        assertEquals(3, EPreferences.getInstance(home).getInt("theme", 1));
        assertEquals(R.id.remote, ((BottomNavigationView) home.findViewById(R.id.bottom_view)).getSelectedItemId());
        // svThemeTwoMain belongs to the layout of stored theme 3, matching
        // FragmentRemoteThemeTwoNewBinding in the next test.
        assertNotNull(shown(home).getView().findViewById(R.id.svThemeTwoMain));
        assertEquals(View.VISIBLE, home.findViewById(R.id.header).getVisibility());

        // After recreation, the theme is read back from EPreferences, so the same layout and a
        // visible header return.
        controller.recreate();
        idle();
        home = controller.get();
        assertNotNull(shown(home).getView().findViewById(R.id.svThemeTwoMain));
        assertEquals(View.VISIBLE, home.findViewById(R.id.header).getVisibility());
    }

    @Test
    public void everyThemeLayoutSwitchesModesAndItsKeysNeedATv() {
        for (int theme = 1; theme <= 5; theme++) {
            // The theme is stored before the activity is built, because the remote fragment picks
            // its layout when it is created.
            EPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("theme", theme);
            HomeBottomMenuActivity home = openHome().get();
            // Discards the search that a first run starts, so the later null check sees only what
            // the key taps start.
            shadowOf(home).getNextStartedActivity();
            View remote = fragment(home, RemoteFragment.class).getView();
            // Binding fails if the view lacks the layout's views, so this checks that each stored
            // theme number inflates its own layout.
            if (theme == 1) FragmentRemoteNewBinding.bind(remote);
            if (theme == 2) FragmentRemoteThemeOneNewBinding.bind(remote);
            if (theme == 3) FragmentRemoteThemeTwoNewBinding.bind(remote);
            if (theme == 4) FragmentRemoteThemeThreeNewBinding.bind(remote);
            if (theme == 5) FragmentRemoteThemeFourNewBinding.bind(remote);
            // Each mode shows its own panel: the d-pad, the touch area or the number keys.
            View up = remote.findViewById(R.id.btn_up);
            View touch = remote.findViewById(R.id.view_swipe);
            View five = remote.findViewById(R.id.btn_5);
            remote.findViewById(R.id.btnKeyboard).performClick();
            assertTrue("theme " + theme, five.isShown() && !up.isShown() && !touch.isShown());
            remote.findViewById(R.id.btnTouch).performClick();
            assertTrue("theme " + theme, touch.isShown() && !up.isShown() && !five.isShown());
            remote.findViewById(R.id.btnMove).performClick();
            assertTrue("theme " + theme, up.isShown() && !touch.isShown() && !five.isShown());

            // With no TV the keys send nothing; the channel keys say that channels need a TV and
            // the connection line opens the search.
            for (int key : REMOTE_KEYS) remote.findViewById(key).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            remote.findViewById(R.id.btn_chup).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.tvNoChannelInYoutTv));
            dialog.dismiss();
            remote.findViewById(R.id.llTvConnectedOrNot).performClick();
            Intent search = shadowOf(home).getNextStartedActivity();
            assertEquals(SearchTVActivity.class.getName(), search.getComponent().getClassName());
            // The tag extra "1" is the same one the header's connect line sends in
            // headerOpensSearchAndSettingsAndShowsTheConnectedTv.
            assertEquals("1", search.getStringExtra("tag"));
        }
    }

    @Test
    public void headerOpensSearchAndSettingsAndShowsTheConnectedTv() {
        HomeBottomMenuActivity home = openHome().get();
        // With no TV and no infrared remote the home screen sends the user to the search first.
        assertEquals(SearchTVActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(home.getString(R.string.tap_to_connect), ((TextView) home.findViewById(R.id.tvConnectedTvName)).getText().toString());
        assertEquals(R.drawable.ic_gray_tap_to_connect, drawableId(home.findViewById(R.id.ivConnectionStatus)));

        home.findViewById(R.id.llDeviceConnected).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchTVActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("tag"));
        home.findViewById(R.id.ivSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The TV is stored before a new home screen is built, because the header reads the
        // connection state when the screen is created.
        connectTo("webOS TV");
        home = openHome().get();
        assertEquals("Den Connected", ((TextView) home.findViewById(R.id.tvConnectedTvName)).getText().toString());
        assertEquals(R.drawable.ic_connection_green, drawableId(home.findViewById(R.id.ivConnectionStatus)));
        assertEquals(R.drawable.ic_connected_home, drawableId(home.findViewById(R.id.ivConnection)));
        View remote = fragment(home, RemoteFragment.class).getView();
        assertEquals("Den Connected", ((TextView) remote.findViewById(R.id.tvDeviceName)).getText().toString());
    }

    @Test
    public void channelTabListsTheStreamingChannelsWithAdSlotsAndFiltersThem() {
        HomeBottomMenuActivity home = openHome().get();
        select(home, R.id.channel);
        View channels = fragment(home, ChannelFragment.class).getView();
        RecyclerView list = laidOut(channels.findViewById(R.id.rvTotalChannels));
        // Six channels and an ad slot after every three; with no ad loaded the slot stays empty.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(3));
        idle();
        // The ad slot's holder is checked after idling, once its load attempt has left the ad
        // layout hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layoutAdNative).getVisibility());
        assertNotNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivChannels));

        ((EditText) channels.findViewById(R.id.edtSearchChannel)).setText("PRIME");
        // The filter runs as the text changes, with no idling, and keeps one match while the list
        // stays visible.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, channels.findViewById(R.id.rlNoAppFound).getVisibility());
    }

    @Test
    public void channelSearchWithNoMatchShowsTheEmptyStateUntilCleared() {
        HomeBottomMenuActivity home = openHome().get();
        select(home, R.id.channel);
        View channels = fragment(home, ChannelFragment.class).getView();
        RecyclerView list = channels.findViewById(R.id.rvTotalChannels);
        ((EditText) channels.findViewById(R.id.edtSearchChannel)).setText("xyz");
        // No match hides the list and shows the empty state.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, channels.findViewById(R.id.rlNoAppFound).getVisibility());

        // Clearing the search restores all eight items and hides the clear button again, as
        // INVISIBLE rather than GONE.
        channels.findViewById(R.id.ivClean).performClick();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, channels.findViewById(R.id.ivClean).getVisibility());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        HomeBottomMenuActivity home = openHome().get();
        // The first back press shows a confirm dialog instead of finishing; Cancel removes it by
        // its tag and keeps the activity.
        home.onBackPressed();
        idle();
        BackFromPreviewDialog dialog = fragment(home, BackFromPreviewDialog.class);
        assertEquals(home.getString(R.string.are_you_sure_you_want_to_exit),
                ((TextView) dialog.getView().findViewById(R.id.tvTitle)).getText().toString());
        dialog.getView().findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(home.isFinishing());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BackFromPreview"));

        // A second back press builds a new dialog, and Confirm finishes the activity.
        home.onBackPressed();
        idle();
        fragment(home, BackFromPreviewDialog.class).getView().findViewById(R.id.btnConfirm).performClick();
        assertTrue(home.isFinishing());
    }
}
