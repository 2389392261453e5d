// Stand-in for the Google Mobile Ads SDK (not served): the state of the SDK after initialisation.
package com.google.android.gms.ads.initialization;

/** Result of {@link com.google.android.gms.ads.MobileAds#initialize}. */
public interface InitializationStatus {
}
