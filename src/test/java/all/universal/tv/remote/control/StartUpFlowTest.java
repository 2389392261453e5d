/*
 * Drives the app's start-up screens under Robolectric: splash, language choice, three onboarding
 * pages, start screen, and finally home with the remote tab; shorter tests cover a returning user,
 * leaving the splash early, confirming without a pick and a Spanish device locale. Each screen is
 * built from the Intent the previous one started, which next() checks, and idle() advances the
 * main looper by whole seconds so delayed hand-offs fire. Preferences written on the way, such as
 * the chosen language and the finish flags, are what the later assertions and the returning-user
 * test rely on.
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.LanguageActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.activities.SplashActivity;
import all.universal.tv.remote.control.activities.StartActivity;
import all.universal.tv.remote.control.fragments.RemoteFragment;
import all.universal.tv.remote.control.fragments.start_fragment_1;
import all.universal.tv.remote.control.fragments.start_fragment_2;
import all.universal.tv.remote.control.fragments.start_fragment_3;
import all.universal.tv.remote.control.onbordingnew.OnBoardingActivity;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartUpFlowTest {

    /**
     * Advances the main looper's clock by whole seconds and runs everything due in that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Takes the next Intent the activity started and fails unless it exists and targets the
     * expected class.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started after " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup() creates, starts and resumes the activity; one second of idling then lets its posted
     * work run.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1);
        return activity;
    }

    /**
     * Six seconds of idling lets the splash's delayed hand-off fire; returns the Intent it
     * started, or null if it started none.
     */
    private static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(6);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Gives the active network the internet capability, which the start screen's privacy link
     * needs before it opens a browser Intent.
     */
    static void online(android.content.Context context) {
        android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Measures and lays out the list at 1080 by 4000 px so it binds view holders; without layout,
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void firstRunGoesThroughLanguageOnboardingAndWelcomeToHome() {
        Intent toLanguage = splash();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());

        LanguageActivity language = open(LanguageActivity.class, toLanguage);
        RecyclerView rows = laidOut(language.findViewById(R.id.rvLanguage));
        assertEquals(14, rows.getAdapter().getItemCount());
        View spanish = rows.findViewHolderForAdapterPosition(3).itemView;
        spanish.performClick();
        // A second tap before the list is laid out again keeps the pick.
        spanish.performClick();
        language.findViewById(R.id.ivConfirmLanguage).performClick();
        assertEquals("es", EPreferences.getInstance(language).getStr("SELECT_LANGUAGE", ""));
        assertEquals("es", Locale.getDefault().getLanguage());

        OnBoardingActivity onBoarding = open(OnBoardingActivity.class, next(language, OnBoardingActivity.class));
        ViewPager2 pager = onBoarding.findViewById(R.id.viewPager);
        // Next on page 1 moves to item 1; next on page 2, followed by six seconds of idling, lands
        // on item 3.
        fragment(onBoarding, start_fragment_1.class).getView().findViewById(R.id.ivNext).performClick();
        idle(1);
        assertEquals(1, pager.getCurrentItem());
        fragment(onBoarding, start_fragment_2.class).getView().findViewById(R.id.ivNext).performClick();
        idle(6);
        // The full-screen ad page shows its own content when no ad loads and moves on by itself.
        assertEquals(3, pager.getCurrentItem());
        fragment(onBoarding, start_fragment_3.class).getView().findViewById(R.id.ivNext).performClick();

        StartActivity start = open(StartActivity.class, next(onBoarding, StartActivity.class));
        TextView policy = start.findViewById(R.id.tvPrivacyPolicy);
        // The policy text holds exactly one link; it opens Utils.PRIVACY_POLICY, and Start saves
        // the started-screen flag.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        online(start);
        links[0].onClick(policy);
        assertEquals(Utils.PRIVACY_POLICY, shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.btnStart).performClick();
        assertTrue(EPreferences.getInstance(start).getBoolean("is_get_started_screen_finish", false));

        // Home opens on the remote tab with its buttons, immediately starts the search screen and
        // saves the language flag.
        HomeBottomMenuActivity home = open(HomeBottomMenuActivity.class, next(start, HomeBottomMenuActivity.class));
        BottomNavigationView nav = home.findViewById(R.id.bottom_view);
        assertEquals(R.id.remote, nav.getSelectedItemId());
        assertNotNull(fragment(home, RemoteFragment.class).getView().findViewById(R.id.btn_onoff));
        next(home, SearchTVActivity.class);
        assertTrue(EPreferences.getInstance(home).getBoolean("is_language_finish", false));
    }

    @Test
    public void laterRunGoesFromSplashStraightHome() {
        // With the language flag already set, the splash goes straight to home.
        EPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setBoolean("is_language_finish", true);
        assertEquals(HomeBottomMenuActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        // The splash is destroyed after one second; six more seconds pass, and nothing is started.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1);
        splash.pause().stop().destroy();
        idle(6);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void confirmWithoutLanguageStays() {
        LanguageActivity language = open(LanguageActivity.class, splash());
        language.findViewById(R.id.ivConfirmLanguage).performClick();
        assertEquals("Please Select Language", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(language).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void deviceLanguageRowComesFirst() {
        LanguageActivity language = open(LanguageActivity.class, splash());
        RecyclerView rows = laidOut(language.findViewById(R.id.rvLanguage));
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMonthName);
        assertEquals("Spanish(Español)", first.getText().toString());
    }

}
