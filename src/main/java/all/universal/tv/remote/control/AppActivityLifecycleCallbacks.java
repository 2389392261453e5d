/*
 * Keeps one shared field on the application object pointing at the activity most recently resumed.
 * It is set in onActivityResumed and cleared in onActivityDestroyed, but only when the destroyed
 * activity is still the one stored; the other callbacks do nothing.
 */
package all.universal.tv.remote.control;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Registered by MyApplication. Keeps MyApplication.instance.currentActivity pointing at the
 * activity in the foreground, and clears it when that activity is destroyed so it is not leaked.
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Callbacks that arrive while instance is still null are skipped rather than throwing.
        if (MyApplication.instance != null) {
            MyApplication.instance.currentActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The identity check is needed because a newly opened activity resumes before the previous
        // one is destroyed; clearing on every destroy would drop the reference to the new
        // foreground activity.
        if (MyApplication.instance != null && MyApplication.instance.currentActivity == activity) {
            MyApplication.instance.currentActivity = null;
        }
    }
}
