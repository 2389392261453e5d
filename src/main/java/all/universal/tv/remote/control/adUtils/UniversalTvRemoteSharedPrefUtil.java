/*
 * Provides key-value storage over three SharedPreferences files. Most typed save and get methods
 * use "default_sp". The rate-us methods use "rateus_data", which is opened once with a shared
 * editor. The ad priority, ad on/off and last-sync methods use the file named by PREFERENCEKEY.
 * getInstance lazily keeps one instance, although the public constructor lets callers create more.
 * Writes to default_sp and rateus_data use commit, which blocks until saved, while the ad-setting
 * writes use apply. Missing keys read as false, 0 or null, except the ad settings, which default
 * to 1 or 0.
 */
package all.universal.tv.remote.control.adUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UniversalTvRemoteSharedPrefUtil {


    public static final String POPUP_WINDOW_MIUI = "POPUP_WINDOW_MIUI";
    private static final String ALL_AD_ON = "all_ads_on";
    private static final String LAST_SYNC_FIREBASE_AD_CONFIG = "last_sync_firebase_ads_config";
    private static final String FULL_PAGE_AD_PRIORITY = "full_page_ads_priority";
    private static final String BANNER_AD_PRIORITY = "banner_ads_priority";
    public static final String ADSHOWCOUNT = "adsshowcount";
    /**
     * An instance field rather than a static one; the ad-setting methods use it as a preferences
     * file name.
     */
    public final String PREFERENCEKEY = "preference_key";

    public static String MAX_ADS_CONTENT_RATING="max_ad_content_rating";
    public static String TAG_CHILD_DIRECTED_TREATMENT="tag_for_child_directed_treatment";
    private static final String USERSP = "default_sp";

    private static UniversalTvRemoteSharedPrefUtil prefUtil;


    public static final String IS_LANGUAGE_FINISH = "IS_LANGUAGE_FINISH";
    public static final String IS_INTRO_SCREEN_FINISH = "IS_INTRO_SCREEN_FINISH";
    public static final String IS_GET_STARTED_SCREEN_FINISH = "IS_GET_STARTED_SCREEN_FINISH";
    public static final String RATEDPAUSE = "RATED_PAUSE";
    public static final String SPLASHFIRST = "SPLASH_FIRST";
    public static final String LAST_TIME_VISIT = "LAST_TIME_VISIT";
    public static final String SET_CURRENT_ICON = "set_current_icon";
    public static final String FAKE_ICON_PREF = "fake_icon_pref";
    public static final String ACTIVE_KEY = "activekey";

    /**
     * The context from construction; every default_sp method opens that file through it on each
     * call.
     */
    private Context context;

    private SharedPreferences rateus;
    /**
     * Created once in the constructor and reused by saveRateUsBoolean for every write to
     * rateus_data.
     */
    private SharedPreferences.Editor editor;

    public static final String LAST_SCREEN = "LAST_SCREEN";
    public static final String RATE_US_SP = "rateus_data";




    public UniversalTvRemoteSharedPrefUtil(Context context) {

        this.context = context;
        rateus = context.getSharedPreferences(RATE_US_SP, Context.MODE_PRIVATE);
        editor = rateus.edit();

    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed in
     * later calls is ignored in favor of the first one.
     */
    public static synchronized UniversalTvRemoteSharedPrefUtil getInstance(Context context) {
        if (prefUtil == null) {
            prefUtil = new UniversalTvRemoteSharedPrefUtil(context);

        }
        return prefUtil;
    }


    public void saveString(String key, String value) {
        // Opens default_sp anew and commits, so the call blocks until the write finishes; the
        // commit result is discarded.
        SharedPreferences settings = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // Returns null when the key has never been saved.
        return preferences.getString(key, null);
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
        // Logs the key and value at error level on every save.
        Log.e(key, String.valueOf(value));

    }

    public boolean getBoolean(String key) {
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // Reads the key twice, once for the log and once for the return value; a missing key
        // yields false.
        Log.e(key, String.valueOf(preferences.getBoolean(key, false)));
        return preferences.getBoolean(key, false);
    }

    public void saveInt(String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();

    }

    public int getInt(String key) {
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // A missing key yields 0, so a stored 0 and an absent key look the same.
        return preferences.getInt(key, 0);
    }

    public void saveLong(String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key) {
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    /**
     * Static, and it empties only default_sp; rateus_data and the ad-settings file are left
     * untouched.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    public boolean getBoolean_lock(String key) {
        SharedPreferences preferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        Log.e(key, String.valueOf(preferences.getBoolean(key, true)));
        return preferences.getBoolean(key, false);
    }

    /**
     * Writes through the shared editor to rateus_data, not to default_sp.
     */
    public void saveRateUsBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();

    }

    public boolean getRateUsBoolean(String key) {
        return rateus.getBoolean(key, false);
    }

    /**
     * Reads SPLASHFIRST from default_sp through a new instance built on the given context; it
     * returns false until that flag is saved.
     */
    public boolean splashshow(Context context) {
        UniversalTvRemoteSharedPrefUtil prefUtil = new UniversalTvRemoteSharedPrefUtil(context);
        return prefUtil.getBoolean(UniversalTvRemoteSharedPrefUtil.SPLASHFIRST);
    }


    /**
     * Ad settings live in the file named by PREFERENCEKEY and default to 1 when unset, so on a
     * fresh install getFullPageAdsPriority, getBannerAdsPriority and getAdsOnOff all return 1.
     */
    public void saveFullPageAdsPriority(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).edit();
        editor.putInt(FULL_PAGE_AD_PRIORITY, value);
        editor.apply();
    }

    public int getFullPageAdsPriority(Context context) {
        return context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).getInt(FULL_PAGE_AD_PRIORITY, 1);
    }

    public void saveBannerAdsPriority(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).edit();
        editor.putInt(BANNER_AD_PRIORITY, value);
        editor.apply();
    }

    public int getBannerAdsPriority(Context context) {
        return context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).getInt(BANNER_AD_PRIORITY, 1);
    }
    public void saveAdsOnOff(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).edit();
        editor.putInt(ALL_AD_ON, value);
        editor.apply();
    }

    public int getAdsOnOff(Context context) {
        return context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).getInt(ALL_AD_ON, 1);
    }

    public void saveAdsPrioritySyncTime(Context context, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).edit();
        editor.putLong(LAST_SYNC_FIREBASE_AD_CONFIG, value);
        editor.apply();
    }

    /**
     * Returns 0 when no sync time has been saved.
     */
    public long getAdsPrioritySyncTime(Context context) {
        return context.getSharedPreferences(PREFERENCEKEY, Context.MODE_PRIVATE).getLong(LAST_SYNC_FIREBASE_AD_CONFIG, 0);
    }
}
