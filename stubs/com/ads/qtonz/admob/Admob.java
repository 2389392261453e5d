// Stand-in for the app's ad SDK (com.ads.qtonz, not served): global interstitial pacing settings.
package com.ads.qtonz.admob;

/** Holds the click counter and the settings the app sets; no ad is ever loaded. */
public class Admob {
    private static Admob instance;

    /** Clicks counted towards the next click-paced interstitial. */
    public int currentClicked = 0;
    private int numToShowAds = 3;
    private boolean disableAdResumeWhenClickAds;
    private boolean openActivityAfterShowInterAds;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public void setNumToShowAds(int numToShowAds) {
        this.numToShowAds = numToShowAds;
    }

    public void setDisableAdResumeWhenClickAds(boolean disableAdResumeWhenClickAds) {
        this.disableAdResumeWhenClickAds = disableAdResumeWhenClickAds;
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        this.openActivityAfterShowInterAds = openActivityAfterShowInterAds;
    }
}
