// Stand-in for the app's ad SDK (com.ads.qtonz, not served): app-open ads, of which none ever loads.
package com.ads.qtonz.admob;

import android.app.Activity;
import android.content.Context;

import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashSet;
import java.util.Set;

/** Keeps the resume-ad switches; splash app-open loads fail at once. */
public class AppOpenManager {
    private static AppOpenManager instance;

    private boolean appResumeEnabled = true;
    private final Set<Class<?>> disabledActivities = new HashSet<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void disableAppResumeWithActivity(Class<? extends Activity> activityClass) {
        disabledActivities.add(activityClass);
    }

    /** No ad can load: reports onAdFailedToLoad at once, on the calling thread. */
    public void loadOpenAppAdSplash(Context context, String adId, long timeDelay, long timeOut,
                                    boolean showAdIfReady, AdCallback adCallback) {
        adCallback.onAdFailedToLoad(new LoadAdError(3, "No ad: ads are not available in this build"));
    }

    /** There is never a loaded splash ad to show, so the flow goes on at once. */
    public void showAppOpenSplash(Context context, AdCallback adCallback) {
        adCallback.onNextAction();
    }
}
