// Stand-in for the app's ad SDK (com.ads.qtonz, not served): a loaded interstitial ad. The stand-in never creates one.
package com.ads.qtonz.ads.wrapper;

/** An interstitial ad ready to be shown. */
public class ApInterstitialAd {
}
