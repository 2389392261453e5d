// Stand-in for the Google Mobile Ads SDK (not served): initialisation completes at once and no ad network is set up.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads SDK. */
public final class MobileAds {

    private static final InitializationStatus STATUS = new InitializationStatus() {
        @NonNull
        @Override
        public String toString() {
            return "InitializationStatus{adapters=[]}";
        }
    };

    private MobileAds() {
    }

    /** Calls the listener at once, on the calling thread: there are no ad adapters to start. */
    public static void initialize(@NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
        // The real SDK calls back asynchronously, on the main thread.
        listener.onInitializationComplete(STATUS);
    }

    @NonNull
    public static InitializationStatus getInitializationStatus() {
        return STATUS;
    }
}
