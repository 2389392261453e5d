// Stand-in for the app's ad SDK (com.ads.qtonz, not served): the callback every ad call reports to.
package com.ads.qtonz.funtion;

import com.ads.qtonz.ads.wrapper.ApInterstitialAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/**
 * Receives the outcome of an ad call. Every method is empty; callers override the ones they wait
 * on.
 */
public class AdCallback {

    /** A splash app-open ad is loaded and can be shown. */
    public void onAdSplashReady() {
    }

    /** The ad flow is over (shown, skipped or failed); the caller should go on. */
    public void onNextAction() {
    }

    /** A full-screen ad was dismissed. */
    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError i) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onApInterstitialLoad(ApInterstitialAd interstitialAd) {
    }
}
