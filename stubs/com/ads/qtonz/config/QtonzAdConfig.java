// Stand-in for the app's ad SDK (com.ads.qtonz, not served): the settings the app hands to QtonzAd.init.
package com.ads.qtonz.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Ad SDK settings: environment, tokens, resume ad unit and test devices. */
public class QtonzAdConfig {
    private final Application application;
    private final String environment;
    private AdjustConfig adjustConfig;
    private String facebookClientToken;
    private String adjustTokenTiktok;
    private String idAdResume;
    private final List<String> listDeviceTest = new ArrayList<>();

    public QtonzAdConfig(Application application, String environment) {
        this.application = application;
        this.environment = environment;
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
        this.adjustConfig = adjustConfig;
    }

    public void setFacebookClientToken(String facebookClientToken) {
        this.facebookClientToken = facebookClientToken;
    }

    public void setAdjustTokenTiktok(String adjustTokenTiktok) {
        this.adjustTokenTiktok = adjustTokenTiktok;
    }

    public void setIdAdResume(String idAdResume) {
        this.idAdResume = idAdResume;
    }

    /** Mutable list of hashed test-device ids; callers add to it. */
    public List<String> getListDeviceTest() {
        return listDeviceTest;
    }
}
