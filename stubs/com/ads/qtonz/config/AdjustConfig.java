// Stand-in for the app's ad SDK (com.ads.qtonz, not served): attribution settings handed to the ad config.
package com.ads.qtonz.config;

/** Whether attribution tracking is on, and its app token. */
public class AdjustConfig {
    private final boolean enableAdjust;
    private final String adjustToken;

    public AdjustConfig(boolean enableAdjust, String adjustToken) {
        this.enableAdjust = enableAdjust;
        this.adjustToken = adjustToken;
    }
}
