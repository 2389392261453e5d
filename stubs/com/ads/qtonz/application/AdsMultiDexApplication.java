// Stand-in for the app's ad SDK (com.ads.qtonz, not served): the Application base class the app extends.
package com.ads.qtonz.application;

import android.app.Application;

import com.ads.qtonz.config.QtonzAdConfig;

/** Application base that holds the ad configuration the subclass builds. */
public class AdsMultiDexApplication extends Application {
    protected QtonzAdConfig mQtonzAdConfig;
}
