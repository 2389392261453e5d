// Stand-in for the app's ad SDK (com.ads.qtonz, not served): ad loading and showing in which no ad ever loads.
package com.ads.qtonz.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.ads.qtonz.ads.wrapper.ApInterstitialAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.config.QtonzAdConfig;
import com.ads.qtonz.funtion.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad entry point. Each call at once, on the calling thread, fires the callback that lets its
 * caller go on: loads fail, shows fail or close, splash flows go to the next action.
 */
public class QtonzAd {
    private static QtonzAd instance;

    private QtonzAdConfig adConfig;

    public static synchronized QtonzAd getInstance() {
        if (instance == null) {
            instance = new QtonzAd();
        }
        return instance;
    }

    public void init(Application application, QtonzAdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** No banner is loaded; the activity's banner container is left as it is. */
    public void loadBanner(Activity activity, String adId) {
    }

    public void loadNativeAdResultCallback(Context context, String adId, int layoutCustomNative, AdCallback callback) {
        callback.onAdFailedToLoad(noFill());
    }

    public void loadNativePriorityAlternate(Context context, String adIdHighFloor, String adIdAllPrice,
                                           int layoutCustomNative, AdCallback callback) {
        callback.onAdFailedToLoad(noFill());
    }

    public void loadNativeAdsFullScreen(Context context, String adId, int layoutCustomNative, AdCallback callback) {
        callback.onAdFailedToLoad(noFill());
    }

    /** Shows nothing: no native ad ever exists to put in the layout. */
    public void populateNativeAdView(Activity activity, ApNativeAd apNativeAd, FrameLayout adPlaceHolder,
                                     ShimmerFrameLayout containerShimmerLoading) {
    }

    /** Preload request; with no ad to load, no callback fires. */
    public void getInterstitialAds(Context context, String adId, AdCallback adListener) {
    }

    public void loadSplashInterstitialAds(Context context, String adId, long timeOut, long timeDelay,
                                          AdCallback adListener) {
        adListener.onNextAction();
    }

    public void showintersialClickCount(Context context, ApInterstitialAd interstitialAd, AdCallback callback) {
        callback.onNextAction();
    }

    public void loadAndShowIntersialAd(Context context, String adId, AdCallback callback) {
        callback.onAdFailedToShow(new AdError(3, "No ad: ads are not available in this build"));
    }

    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, AdCallback callback,
                                      boolean shouldReloadAds) {
        callback.onAdClosed();
    }

    private static LoadAdError noFill() {
        return new LoadAdError(3, "No ad: ads are not available in this build");
    }
}
