// Stand-in for the Google Mobile Ads SDK (not served): the error given when an ad fails to load.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Why an ad request failed. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
