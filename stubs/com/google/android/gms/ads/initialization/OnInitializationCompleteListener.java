// Stand-in for the Google Mobile Ads SDK (not served): callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

/** Told when ads SDK initialisation has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
