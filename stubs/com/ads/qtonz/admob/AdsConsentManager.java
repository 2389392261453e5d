// Stand-in for the app's ad SDK (com.ads.qtonz, not served): the user-messaging consent step, which here has nothing to ask.
package com.ads.qtonz.admob;

import android.app.Activity;

import androidx.annotation.Nullable;

/** Requests ad consent for an activity. */
public class AdsConsentManager {

    /** Told when the consent request is over. */
    public interface UMPResultListener {
        /** @param consentError what went wrong, or null when the request completed normally */
        void onConsentResult(@Nullable String consentError);
    }

    private final Activity activity;

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    /** No consent form exists without an ad network, so the listener is called at once, without an error. */
    public void requestUMP(UMPResultListener listener) {
        listener.onConsentResult(null);
    }
}
