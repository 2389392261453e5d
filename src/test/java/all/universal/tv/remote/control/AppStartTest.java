/*
 * Starts the launcher screen under Robolectric, advances the main looper past its delay and checks
 * that a first run opens the language screen with a "from" extra of "splash".
 */
package all.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import all.universal.tv.remote.control.activities.LanguageActivity;
import all.universal.tv.remote.control.activities.SplashActivity;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunGoesFromSplashToLanguage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds of looper time must cover whatever delay the splash screen waits before
        // starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Prints the short class name of the started screen.
        System.out.println("Started at the launcher (SplashActivity), reached: " + next.getComponent().getShortClassName());
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("from"));
    }
}
