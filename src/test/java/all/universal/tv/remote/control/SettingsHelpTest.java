/*
 * Tests the settings, feedback, help tab, guides, FAQ, Fire TV tutorial and add-remote screens
 * with Robolectric. Each test drives a screen by clicks and checks what results: started intents,
 * saved preferences, toasts, dialogs, and the files written by the local Firestore store. open
 * builds an activity and runs one second of main-looper time. started empties the activity's queue
 * of started intents and keeps the last one. home opens the home screen and discards the search
 * screen it launches, and helpMenu switches to the help tab. laidOut gives a RecyclerView a fixed
 * size so its rows get view holders. noTv clears the shared streaming device after every test.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.AddRemoteActivity;
import all.universal.tv.remote.control.activities.FaqsActivity;
import all.universal.tv.remote.control.activities.FeedbackActivity;
import all.universal.tv.remote.control.activities.FireTVTutorialActivity;
import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.HowToUseActivity;
import all.universal.tv.remote.control.activities.LanguageActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.activities.SettingActivity;
import all.universal.tv.remote.control.fragments.SettingsFragment;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

    @After
    public void noTv() {
        // StreamingManager keeps its device across tests, and the help-tab test sets a Roku
        // device, so it is cleared here.
        StreamingManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setDevice(null);
    }

    private static void idle(int seconds) {
        // Advances the paused main looper's clock by whole seconds, running every task and
        // animation frame that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // One second lets posted startup work run; for the home screen, that includes starting
        // SearchTVActivity.
        idle(1);
        return activity;
    }

    /** The activity started last, after dropping those started before it. */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = null;
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue. If A
        // and then B were started, this returns B, and a later call sees only intents started
        // afterwards.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) intent = next;
        assertNotNull("nothing started", intent);
        // Passing null skips the class check, for intents with no component, such as URL views and
        // choosers.
        if (expected != null) assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static HomeBottomMenuActivity home() {
        HomeBottomMenuActivity home = open(HomeBottomMenuActivity.class, null);
        // The home screen starts the search screen on launch; taking it off the queue here means
        // later started calls see only what the test triggers.
        started(home, SearchTVActivity.class);
        return home;
    }

    private static SettingsFragment helpMenu(HomeBottomMenuActivity home) {
        home.findViewById(R.id.settings).performClick();
        idle(1);
        // The tab's fragment is hosted in host_fragment; the idle second lets the switch complete
        // before the lookup.
        return (SettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
    }

    private static void network(Context context, int transport, int... capabilities) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // A transport of -1 adds none, so network(ctx, -1) gives capabilities with no transport
        // and no capability at all.
        if (transport >= 0) shadowOf(caps).addTransportType(transport);
        for (int c : capabilities) shadowOf(caps).addCapability(c);
        // Replaces only the capabilities of the current active network, not the active network
        // itself.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring at exactly 1080 by 8000 px and then laying out binds view holders for the rows
        // that fit, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * The header's settings icon opens SettingActivity. Both switches save true under their keys,
     * and the rows open feedback, the privacy URL and the terms URL. The language row passes
     * from=setting and finishes settings; picking row 3 and confirming reopens settings in Spanish
     * with the "es" locale.
     */
    @Test
    public void settingsFromHomeHeaderSavesSwitchesOpensRowsAndSwitchesLanguage() {
        HomeBottomMenuActivity home = home();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = open(SettingActivity.class, started(home, SettingActivity.class));
        assertEquals("English", ((TextView) settings.findViewById(R.id.tvSelectedLanguageName)).getText().toString());

        settings.findViewById(R.id.switchHapticFeedback).performClick();
        settings.findViewById(R.id.switchTVSound).performClick();
        assertTrue(EPreferences.getInstance(settings).getBoolean("switch_haptic_feedback", false));
        assertTrue(EPreferences.getInstance(settings).getBoolean("switch_tv_sound", false));

        settings.findViewById(R.id.rlFeedbackOurApp).performClick();
        started(settings, FeedbackActivity.class);
        settings.findViewById(R.id.rlPrivacyPolicy).performClick();
        assertEquals(Utils.PRIVACY_POLICY, started(settings, null).getDataString());
        settings.findViewById(R.id.rlTermsOfService).performClick();
        assertEquals(Utils.TERM_OF_SERVICE, started(settings, null).getDataString());

        settings.findViewById(R.id.rlSystemLanguage).performClick();
        Intent toLanguage = started(settings, LanguageActivity.class);
        assertEquals("setting", toLanguage.getStringExtra("from"));
        assertTrue(settings.isFinishing());
        LanguageActivity language = open(LanguageActivity.class, toLanguage);
        RecyclerView rows = laidOut(language.findViewById(R.id.rvLanguage));
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        language.findViewById(R.id.ivConfirmLanguage).performClick();
        SettingActivity again = open(SettingActivity.class, started(language, SettingActivity.class));
        assertEquals("Spanish", ((TextView) again.findViewById(R.id.tvSelectedLanguageName)).getText().toString());
        assertEquals("es", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void backFromSettingsClosesItWithNoBackAd() {
        // Relies on inter_back being "0"; with that value both the back key and the toolbar arrow
        // just finish the screen.
        assertEquals("0", all.universal.tv.remote.control.adUtils.AdSDKPref.getInstance(
                org.robolectric.RuntimeEnvironment.getApplication()).getString("inter_back", "0"));
        SettingActivity byKey = open(SettingActivity.class, null);
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
        SettingActivity byToolbar = open(SettingActivity.class, null);
        byToolbar.findViewById(R.id.ivSettingToolbarBack).performClick();
        assertTrue(byToolbar.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndConfirmed() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // The store lives in the files dir of the Context Firebase was first given.
        File store = new File(com.google.firebase.FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firestore/Feedback");
        network(feedback, NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        String[] before = store.list();
        // list returns null when the directory does not exist yet, which counts as zero stored
        // documents.
        int stored = before == null ? 0 : before.length;
        EditText text = feedback.findViewById(R.id.etFeedback);
        text.setText("Works well");
        // Another user's feedback sent in the same second is kept beside this one.
        FeedbackActivity other = open(FeedbackActivity.class, null);
        ((EditText) other.findViewById(R.id.etFeedback)).setText("Also works");
        feedback.findViewById(R.id.btnSubmitFeedback).performClick();
        other.findViewById(R.id.btnSubmitFeedback).performClick();
        idle(1);
        assertEquals(feedback.getString(R.string.feedback_submit), ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Ids are "yyyy:MM:dd_HH:mm:ss_" and the screen's push key.
        String[] ids = store.list();
        // Exactly two new files: the push key keeps same-second ids from colliding.
        assertEquals(stored + 2, ids.length);
        java.util.Arrays.sort(ids);
        // Ids sort by their date prefix. The last one is either of the two new documents, which is
        // why the description may match either text.
        String id = ids[ids.length - 1];
        assertTrue(id, id.matches("\\d{4}:\\d\\d:\\d\\d_\\d\\d:\\d\\d:\\d\\d_.+\\.json"));
        JSONObject doc = new JSONObject(new String(Files.readAllBytes(new File(store, id).toPath()), StandardCharsets.UTF_8));
        assertTrue(doc.getString("Description").matches("Works well|Also works"));
        // The Date field is the id's prefix up to the underscore before the push key.
        assertTrue(id, id.startsWith(doc.getString("Date") + "_"));
        // Five fields in all: Description, Date, App Version, Device Model and OS Version.
        assertEquals(5, doc.length());
        assertEquals("2.1", doc.getString("App Version"));
        assertTrue(doc.has("Device Model") && doc.has("OS Version"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndNoNetwork() {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        network(feedback, NetworkCapabilities.TRANSPORT_CELLULAR);
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("   ");
        feedback.findViewById(R.id.btnSubmitFeedback).performClick();
        assertEquals(feedback.getString(R.string.please_enter_your_feedback), ShadowToast.getTextOfLatestToast());

        network(feedback, -1);
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("Hello");
        feedback.findViewById(R.id.btnSubmitFeedback).performClick();
        assertEquals(feedback.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpMenuTabReconnectsSharesRatesAndOpensGuides() {
        HomeBottomMenuActivity home = home();
        SettingsFragment help = helpMenu(home);
        View root = help.getView();

        root.findViewById(R.id.layoutShareApp).performClick();
        Intent chooser = started(home, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.sharetext) + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        root.findViewById(R.id.layoutRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), started(home, null).getDataString());
        root.findViewById(R.id.layoutFaqs).performClick();
        started(home, FaqsActivity.class);

        // A Roku TV is disconnected by its kind and released before the search opens.
        ServiceDescription description = new ServiceDescription();
        description.setServiceID("Roku");
        ConnectableDevice roku = new ConnectableDevice(description);
        roku.addService(new DeviceService(description, null));
        StreamingManager.getInstance(home).setDevice(roku);
        roku.connect();
        idle(1);
        root.findViewById(R.id.layoutReconnect).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnContinue).performClick();
        assertFalse(ask.isShowing());
        assertNull(StreamingManager.getInstance(home).getDevice());
        started(home, SearchTVActivity.class);
    }

    @Test
    public void howToTopicsShowTheirOwnStepsAndClose() {
        HomeBottomMenuActivity home = home();
        View root = helpMenu(home).getView();
        int[] cards = {R.id.layoutHowToRemote, R.id.layoutHowToConnect, R.id.layoutHowToTVCast};
        int[] titles = {R.string.how_to_remote_control, R.string.connect_to_tv, R.string.how_to_tv_cast};
        int[] firstSteps = {R.string.faq_v2_remote_1, R.string.faq_v2_connect_1, R.string.faq_v2_cast_1};
        int[] counts = {5, 4, 4};
        for (int topic = 0; topic < 3; topic++) {
            root.findViewById(cards[topic]).performClick();
            HowToUseActivity guide = open(HowToUseActivity.class, started(home, HowToUseActivity.class));
            assertEquals(guide.getString(titles[topic]), ((TextView) guide.findViewById(R.id.tvActName)).getText().toString());
            RecyclerView steps = laidOut(guide.findViewById(R.id.rvList));
            assertEquals(counts[topic], steps.getAdapter().getItemCount());
            TextView first = steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hty);
            assertEquals(guide.getString(firstSteps[topic]), first.getText().toString());
            guide.findViewById(topic == 0 ? R.id.btnGotIt : R.id.ivBack).performClick();
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void faqListsAllRowsAndExpandsTheTappedOne() {
        FaqsActivity faqs = open(FaqsActivity.class, null);
        RecyclerView rows = laidOut(faqs.findViewById(R.id.rvFaq));
        assertEquals(35, rows.getAdapter().getItemCount());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(faqs.getString(R.string.faq_title2), ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tvDescription).getVisibility());
        second.performClick();
        // A second layout rebinds the tapped row so its new visibility can be read.
        laidOut(rows);
        View expanded = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.tvDescription).getVisibility());
        assertEquals(faqs.getString(R.string.faq_description2), ((TextView) expanded.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDescription).getVisibility());
    }

    @Test
    public void fireTvTutorialPlaysReplaysAndCloses() {
        FireTVTutorialActivity tutorial = open(FireTVTutorialActivity.class, null);
        View last = tutorial.findViewById(R.id.tv_step_3);
        View panel = tutorial.findViewById(R.id.lin_step_1);
        Animation slide = panel.getAnimation();
        assertEquals(1500, slide.getStartOffset());
        idle(12);
        assertEquals(1f, last.getAlpha(), 0f);
        assertEquals(1f, tutorial.findViewById(R.id.constr).getAlpha(), 0f);

        tutorial.findViewById(R.id.btn_reply).performClick();
        assertEquals(0f, last.getAlpha(), 0f);
        assertNotSame(slide, panel.getAnimation());
        idle(12);
        assertEquals(1f, last.getAlpha(), 0f);
        tutorial.findViewById(R.id.btn_go).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void addRemoteDialogAndBrandsOpenHome() {
        AddRemoteActivity add = open(AddRemoteActivity.class, null);
        add.findViewById(R.id.tvAddRemote).performClick();
        Dialog kind = ShadowDialog.getLatestDialog();
        kind.findViewById(R.id.layoutIr).performClick();
        assertTrue(MyApplication.clickedIR);
        assertFalse(kind.isShowing());
        started(add, HomeBottomMenuActivity.class);

        add.findViewById(R.id.tvAddRemote).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutWifi).performClick();
        assertFalse(MyApplication.clickedIR);
        started(add, HomeBottomMenuActivity.class);

        add.findViewById(R.id.ivRoku).performClick();
        started(add, HomeBottomMenuActivity.class);
    }
}
