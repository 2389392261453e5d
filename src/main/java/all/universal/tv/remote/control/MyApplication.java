/*
 * Application class that sets up shared app state when the process starts, before any activity
 * runs. In order, it installs multidex support, gives a secondary process its own WebView data
 * directory, and publishes itself through static fields. It then reads every ad unit ID from
 * string resources, configures and starts the ad SDK, and begins an asynchronous Remote Config
 * fetch. That fetch later copies on/off flags and IDs into AdSDKPref, and the interstitial helpers
 * here read those flags, skipping the ad when a flag is "0" or missing. Static fields and LiveData
 * holders carry state shared between screens. Helpers cover analytics, locale switching,
 * connectivity checks and immersive mode.
 */
package all.universal.tv.remote.control;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SplashActivity;
import all.universal.tv.remote.control.activities.StartActivity;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.onbordingnew.OnBoardingActivity;
import all.universal.tv.remote.control.utils.EPreferences;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.ads.qtonz.admob.Admob;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApInterstitialAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.application.AdsMultiDexApplication;
import com.ads.qtonz.config.AdjustConfig;
import com.ads.qtonz.config.QtonzAdConfig;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;

public class MyApplication extends AdsMultiDexApplication {

     /**
      * Assigned in onCreate, so any code can reach the application's ad IDs and LiveData holders
      * statically; it is null until onCreate has run.
      */
     public static MyApplication instance;
    /**
     * Same object as instance, typed as a Context for callers that need only that.
     */
    public static Context context;
    public Activity currentActivity;
    /**
     * False here; when true, initAds adds this device's hashed ID to the ad config's test-device
     * list.
     */
    public Boolean isDebug = false;

    // Splash Aas
    public String APP_OPEN_SPASH_ID = "0";

    //    Inter SPlash
    public String INTER_SPASH_ID = "0";

    //    Banner ALl Screen
    public String BANNER_ALL_SCREEN = "";

    //    native language 1
    public String NATIVE_LANGUAGE_ONE_ID = "";

    //    native language 2
    public String NATIVE_LANGUAGE_TWO_ID = "";

    //    native onbording 1
    public String NATIVE_ON_BOARDING_ID_1 = "";

    //    native onbording 2
    public String NATIVE_ON_BOARDING_ID_2 = "";

    //    native_on_boarding_3
    public String NATIVE_ON_BOARDING_ID_3 = "";

    public String NATIVE_WELCOME_SCREEN_ID = "";

    public String INTER_WELCOME_SCREEN_ID = "";

    //    inter On open
    public String INTER_OPEN_ID = "";
    public String BANNER_SPLASH = "";

    //    Native Language TWo high floor

    public String NATIVE_LANGUAGE_ID_SECOND_HIGH_FLOOR = "";

    //    Native Language Two All Price
    public String NATIVE_LANGUAGE_ID_SECOND_ALL_PRICE = "";

    //    OnBoarding Screen ID Full SCreen
    public String ONBOARDING_SCREEN_ID_FULL_SCREEN = "";

    //    Native Search device
    public String NATIVE_SEARCH_DEVICE_ID = "";

    //    Native List device TV
    public String NATIVE_LIST_DEVICE_TV_ID = "";

    //    Native No device
    public String NATIVE_NO_DEVICE_ID = "";

    public String NATIVE_CAST = "";

    public String NATIVE_CHANNEL = "";

    public String NATIVE_SCREEN_MIRRORING_DIRECT = "";

    public String NATIVE_SCREEN_MIRRORING_SMART_TV = "";

    public String NATIVE_CAST_PHOTO = "";
    public String NATIVE_CAST_VIDEO = "";
    public String NATIVE_CAST_PHOTO_CAST = "";
    public String NATIVE_CAST_VIDEO_CAST = "";




    /**
     * Ad unit used by loadAndShowInterstitialAdOnBack; whether it is shown depends on the stored
     * "inter_back" flag, not on this ID.
     */
    public String INTER_BACK = "";
    /**
     * Set near the end of onCreate; EventRegister creates it on demand if it is still null.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    public static StartActivity startActivity;

    // File storage directory
    public static File mSdCard = new File("/storage/emulated/0/Android/data/all.universal.tv.remote.control/files");
    /**
     * Preference store that updateFirebaseFetchValue fills with Remote Config values; the ad
     * checks in this class read those keys back through AdSDKPref.getInstance(this).
     */
    public static AdSDKPref prefForTagValue;
    public static  int howToUsePos = 0;
    public static boolean clickedIR = false;
    public static int changeBgOfGalleryFolderPosition;
    public static Boolean isLanguageChanged = false;
    public static HomeBottomMenuActivity homeBottomMenuActivity;
    public static String connectedDeviceName;
    public static String connectedDeviceUniqName;
    public static OnBoardingActivity introactivity;

    /**
     * mInterstitialAdHomeScreen is set by preLoadIntersialAdHomeScreen once an ad loads and stays
     * null if the "inter_open" flag is "0" or the load never succeeds; mInterstitialAdWelcome is
     * not assigned in this class.
     */
    public static ApInterstitialAd mInterstitialAdHomeScreen, mInterstitialAdWelcome;
    /**
     * Null until onCreate; updateFirebaseFetchValue checks it before reading values.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig = null;
    /**
     * Holders for native ads shared between screens; this class only creates them and never posts
     * a value, so observers see whatever other code sets.
     */
    public MutableLiveData<ApNativeAd> native_full_screen = new MutableLiveData<>();

    public MutableLiveData<ApNativeAd> nativeAdsLanguage = new MutableLiveData<>();

    public MutableLiveData<ApNativeAd> nativeAdsLanguage2 = new MutableLiveData<>();

    public MutableLiveData<ApNativeAd> nativeAdsOnBoarding1 = new MutableLiveData<>();

    public MutableLiveData<ApNativeAd> nativeAdsOnBoarding2 = new MutableLiveData<>();

    public MutableLiveData<ApNativeAd> nativeAdsOnBoarding3 = new MutableLiveData<>();

    public MutableLiveData<ApNativeAd> nativeAdsWelcome = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsCast = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsChannel = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsCastPhoto = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsCastVideo = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsCastPhotoCast = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsCastVideoCast = new MutableLiveData<>();


    /**
     * Installs multidex support right after the base context is attached and before onCreate, so
     * classes in secondary dex files can be loaded from then on.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //        Dex support
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so a secondary process has its WebView data directory suffix set before any
        // WebView is created.
        webViewUpdate();
        getProcessNameOld();

        // Publishes the application for static access; code reading instance or context before
        // this point sees null.
        instance = this;
        context = this;

        // Replaces the fixed default path with the app's external files directory, which can be
        // null when shared storage is unavailable.
        mSdCard = getExternalFilesDir(null);
        prefForTagValue = AdSDKPref.getInstance(this);


              registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());

//        Initialize Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("AdsSplash", "onInitializationComplete : " + MobileAds.getInitializationStatus().toString());


            }
        });



        // Every ad unit ID is taken from string resources here, before initAds runs; the later
        // Remote Config fetch writes only to preferences and never replaces these fields.
        APP_OPEN_SPASH_ID = getString(R.string.appopen_splash);

//        Inter Splash

        INTER_SPASH_ID = getString(R.string.inter_splash_id);

//        Sanner ALl Screen

        BANNER_ALL_SCREEN = getString(R.string.banner_all_screen);

//            Native Language 1

        NATIVE_LANGUAGE_ONE_ID = getString(R.string.native_language_one);

//            Native Language 2

        NATIVE_LANGUAGE_TWO_ID = getString(R.string.native_language_two);

//            Native onbording 1

        NATIVE_ON_BOARDING_ID_1 = getString(R.string.native_onbording_one);

//            Native onbording 2

        NATIVE_ON_BOARDING_ID_2 = getString(R.string.native_onbording_two);

//        Native on_boarding_3

        NATIVE_ON_BOARDING_ID_3 = getString(R.string.native_onbording_three);

        NATIVE_WELCOME_SCREEN_ID = getString(R.string.native_welcome);


//            Inter Welcome Screen

        INTER_WELCOME_SCREEN_ID = getString(R.string.intrsial_ad_id_for_welcome_screen);

//            CStom inter On Open

        INTER_OPEN_ID = getString(R.string.intrsial_ad_id_for_welcome_screen);

//            Banner SPlash
        BANNER_SPLASH = getString(R.string.banner_splash);

//            Native Language Second Highflor Id

        NATIVE_LANGUAGE_ID_SECOND_HIGH_FLOOR = getString(R.string.native_language_two_high);

//            Native Language All Price Id

        NATIVE_LANGUAGE_ID_SECOND_ALL_PRICE = getString(R.string.native_language_two_all_price);

        ONBOARDING_SCREEN_ID_FULL_SCREEN = getString(R.string.native_onbording_full_screen);


//            Native List TV ID

        NATIVE_LIST_DEVICE_TV_ID = getString(R.string.native_list_device_tv);

//            Native Search device ID s

        NATIVE_SEARCH_DEVICE_ID = getString(R.string.native_search_device);

//            NATIVE NO  device ID

        NATIVE_NO_DEVICE_ID = getString(R.string.native_no_device);

//            NATVE CAST

        NATIVE_CAST = getString(R.string.native_cast);
//            NAtive channel

        NATIVE_CHANNEL = getString(R.string.native_channel);
//            NATIVE SCREEN MIRROING DIRECT

        NATIVE_SCREEN_MIRRORING_DIRECT = getString(R.string.native_direct);

//            NATIVE SCREEN MIRRORING SMART TV
        NATIVE_SCREEN_MIRRORING_SMART_TV = getString(R.string.native_smartTV);
        NATIVE_CAST_PHOTO = getString(R.string.native_cast_photo);
        NATIVE_CAST_VIDEO = getString(R.string.native_cast_photo);

        NATIVE_CAST_PHOTO_CAST = getString(R.string.native_cast_photo_cast);
        NATIVE_CAST_VIDEO_CAST = getString(R.string.native_cast_video_cast);
//            inter back

        INTER_BACK = getString(R.string.inter_back);

        // Ad SDK setup runs after the ID fields are filled and before the Remote Config fetch
        // starts, so the SDK works on the defaults from resources until the fetched flags arrive.
        initAds();

        //Firebase remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A 2-second minimum fetch interval means nearly every launch fetches fresh values instead
        // of using the cached set.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(2)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Asynchronous: onCreate returns before the listener runs, so early screens read whatever
        // an earlier launch stored, or the "0" default the readers pass.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // On failure nothing is written, so values stored by a previous successful
                        // fetch stay in effect.
                        if (task.isSuccessful()) {
                            // True when newly fetched values were activated; it is only logged,
                            // and preferences are rewritten either way.
                            Boolean updated = task.getResult();
                            Log.d("RemoteValue", "Config params updated: " + updated);
                            updateFirebaseFetchValue();

                        }
                    }
                });

        // Created last; EventRegister also covers a call that arrives while this is still null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


    }

    /**
     * Copies each Remote Config value into preferences under a fixed local key, in most cases the
     * same name as the remote key, then uses the stored resume flag to switch the resume app-open
     * ad off. Any exception stops the copying part-way and is silently dropped, so keys written
     * before it keep their new values.
     */
    private void updateFirebaseFetchValue() {
        try {
            // Both are set in onCreate before the fetch is started; the check guards against a
            // call that comes before that.
            if (mFirebaseRemoteConfig != null && prefForTagValue != null) {

                // The local key app_open_splash differs from the remote key appopen_splash;
                // readers must use the local name.
                prefForTagValue.setString("app_open_splash", mFirebaseRemoteConfig.getString("appopen_splash"));
                prefForTagValue.setString("banner_splash", mFirebaseRemoteConfig.getString("banner_splash"));
               prefForTagValue.setString("banner_all_screen", mFirebaseRemoteConfig.getString("banner_all_screen"));


                prefForTagValue.setString("appopen_resume", mFirebaseRemoteConfig.getString("appopen_resume"));
                prefForTagValue.setString("native_language_one", mFirebaseRemoteConfig.getString("native_language_one"));
                prefForTagValue.setString("native_language_two", mFirebaseRemoteConfig.getString("native_language_two"));
                prefForTagValue.setString("native_on_boarding_1", mFirebaseRemoteConfig.getString("native_on_boarding_1"));
                prefForTagValue.setString("native_on_boarding_2", mFirebaseRemoteConfig.getString("native_on_boarding_2"));

                prefForTagValue.setString("native_full_screen", mFirebaseRemoteConfig.getString("native_full_screen"));
                prefForTagValue.setString("native_on_boarding_3", mFirebaseRemoteConfig.getString("native_on_boarding_3"));
                prefForTagValue.setString("native_search_device", mFirebaseRemoteConfig.getString("native_search_device"));
                prefForTagValue.setString("native_no_device", mFirebaseRemoteConfig.getString("native_no_device"));
                prefForTagValue.setString("native_list_device", mFirebaseRemoteConfig.getString("native_list_device"));
                prefForTagValue.setString("native_cast", mFirebaseRemoteConfig.getString("native_cast"));
                prefForTagValue.setString("native_channel", mFirebaseRemoteConfig.getString("native_channel"));
                prefForTagValue.setString("native_direct", mFirebaseRemoteConfig.getString("native_direct"));
                prefForTagValue.setString("native_smartTV", mFirebaseRemoteConfig.getString("native_smartTV"));
                prefForTagValue.setString("native_cast_photo", mFirebaseRemoteConfig.getString("native_cast_photo"));
                prefForTagValue.setString("native_cast_video", mFirebaseRemoteConfig.getString("native_cast_video"));
                prefForTagValue.setString("native_cast_photo_cast", mFirebaseRemoteConfig.getString("native_cast_photo_cast"));
                prefForTagValue.setString("native_cast_video_cast", mFirebaseRemoteConfig.getString("native_cast_video_cast"));
                prefForTagValue.setString("inter_back", mFirebaseRemoteConfig.getString("inter_back"));
                prefForTagValue.setString("swipe_show", mFirebaseRemoteConfig.getString("swipe_show"));
                prefForTagValue.setString("inter_open", mFirebaseRemoteConfig.getString("inter_open"));
                prefForTagValue.setString("inter_open_count", mFirebaseRemoteConfig.getString("inter_open_count"));

                    prefForTagValue.setString("native_welcome", mFirebaseRemoteConfig.getString("native_welcome"));
                    prefForTagValue.setString("inter_welcome", mFirebaseRemoteConfig.getString("inter_welcome"));

                // A stored "0", or no stored value, turns off the app-open ad on resume; any other
                // value leaves the resume setting from initAds unchanged.
                if(AdSDKPref.getInstance(this).getString("appopen_resume", "0").equals("0")) {
                    AppOpenManager.getInstance().disableAppResume();
                }



            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Loads an interstitial for INTER_OPEN_ID without showing it, but only when the stored
     * "inter_open" flag is something other than "0"; a missing flag counts as "0". A failed load
     * overrides nothing, so any earlier ad in mInterstitialAdHomeScreen stays in place.
     */
    public void preLoadIntersialAdHomeScreen(){
        if (!"0".equals(AdSDKPref.getInstance(this).getString("inter_open", "0"))) {
            QtonzAd.getInstance().getInterstitialAds(this, INTER_OPEN_ID, new AdCallback() {
                @Override
                public void onApInterstitialLoad(ApInterstitialAd interstitialAd) {
                    super.onApInterstitialLoad(interstitialAd);
                    // Kept in a static field so the ad outlives the caller; each later successful
                    // load replaces the stored ad.
                    mInterstitialAdHomeScreen = interstitialAd;

                }
            });
        }

    }

    /**
     * Builds the ad SDK config in production mode, adds the attribution, client and resume-ad
     * settings from string resources, and then initialises the SDK with it, so every setting is on
     * the config before init receives it.
     */
    private void initAds() {


        // The config field is not declared in this class; it comes from the superclass.
        mQtonzAdConfig = new QtonzAdConfig(this, "production");

        AdjustConfig adjustConfig = new AdjustConfig(true, getString(R.string.adjust_token));
        mQtonzAdConfig.setAdjustConfig(adjustConfig);
        mQtonzAdConfig.setFacebookClientToken(getString(R.string.facebook_client_token));
        mQtonzAdConfig.setAdjustTokenTiktok(getString(R.string.tiktok_token));
        mQtonzAdConfig.setIdAdResume(getString(R.string.appopen_resume));

        // Hashes ANDROID_ID with md5 and upper-cases the result, so the ID goes into the
        // test-device list as 32 upper-case hex digits.
        if (isDebug) {
            String deviceId = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase(Locale.getDefault());
            mQtonzAdConfig.getListDeviceTest().add(deviceId);

        }

        QtonzAd.getInstance().init(this, mQtonzAdConfig);

        Admob.getInstance().setDisableAdResumeWhenClickAds(false);
        Admob.getInstance().setOpenActivityAfterShowInterAds(true);

        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);


    }


    /**
     * Returns the lower-case hex MD5 of the string's bytes in the platform default charset: 16
     * digest bytes of two digits each, 32 characters in all. Any exception, including one from a
     * null argument, is printed and gives null.
     */
    private String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a signed byte into 0..255, e.g. byte -1 gives "ff"
                // rather than "ffffffff"; a value below 16, such as 10, gives "a", which the loop
                // pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finds this process's name by matching its pid against the running-process list and returns
     * the first match, or an empty string when none matches.
     */
    public String getProcessNameOld() {
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return "";
    }

    /**
     * On Android 9 and later, a process whose name differs from the package name gets its process
     * name as the WebView data directory suffix, because processes cannot share one WebView data
     * directory. The main process keeps the default directory.
     */
    private void webViewUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) WebView.setDataDirectorySuffix(processName);
        }
    }


    /**
     * Logs an analytics event with the given parameters, creating the analytics instance first if
     * it is still null; exceptions are printed and swallowed, so a failed log never reaches the
     * caller.
     */
    public void EventRegister(String categoryName, Bundle options) {
        try {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent(categoryName, options);
            } else {
                mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent(categoryName, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-entry bundle for EventRegister, e.g. key "screen" with value "home" gives a
     * bundle holding screen=home.
     */
    public Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    //For Changing Language
    public static void setLanguage(Context activity, String language) {
        // Applies the requested language only when it matches the stored SELECT_LANGUAGE value,
        // ignoring case, with "en" as the default; any mismatch falls back to English. E.g. stored
        // "fr" with request "FR" gives Locale("FR"), normalised to "fr", while stored "fr" with
        // request "de" gives "en".
        String lang = EPreferences.getInstance(activity).getStr("SELECT_LANGUAGE", "en");
        if (lang == null || !lang.equalsIgnoreCase(language)) {
            lang = "en";
        } else {
            lang = language;
        }
        Locale locale = new Locale(lang);
        // Also changes the JVM default locale, so default-locale formatting follows the chosen
        // language, not just this context's resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Only the resources of the passed context are updated here.
        Resources resources = activity.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    //Checking internet connection
    public static boolean isConnectingToInternet(Context context) {


        // Returns true only when an active network exists and advertises the internet capability;
        // this does not prove that the internet is reachable. A missing connectivity service, no
        // active network or no capabilities each give false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            } else {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        return false;

    }


    /**
     * Finishes the activity: after the ad closes or fails to show, or at once when "inter_back" is
     * "0" or missing.
     */
    public void loadAndShowInterstitialAdOnBack(final Context context, final Activity activity) {
        // The flag is compared ignoring case; any value other than "0" loads and shows a fresh
        // INTER_BACK ad on each call, and no preloaded ad is reused.
        if (!AdSDKPref.getInstance(this).getString("inter_back", "0").equalsIgnoreCase("0")) {


            // The activity is finished only from onAdClosed or onAdFailedToShow, so it stays open
            // while the ad loads and is shown.
            QtonzAd.getInstance().loadAndShowIntersialAd(context, INTER_BACK, new AdCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    activity.finish();
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    activity.finish();

                }
            });

        } else {
            activity.finish();
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode, where a swipe shows the bars briefly
     * before they hide again; the call replaces any other system UI flags already set on the decor
     * view.
     */
    public void hideNavigationBar(Activity activity) {
        int UI_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        activity.getWindow().getDecorView().setSystemUiVisibility(UI_FLAGS);

    }
}
