/*
 * Wraps the private SharedPreferences file "slideshow_pref" with typed getters and setters, and
 * declares string constants that callers use as keys in it. getInstance builds a new wrapper on
 * every call instead of caching one. It returns null if the constructor throws, so callers must
 * check the result. Every write uses apply, which returns before the data is on disk, except
 * clear, which uses commit and blocks until the removal is written.
 */
package all.universal.tv.remote.control.adUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AdSDKPref {

    private static final String PREF_NAME = "slideshow_pref";
    public static final String native_cast = "native_no_device";
    public static final String native_smartTV = "native_smartTV";

    public static final String native_full_screen = "native_full_screen";
    public static final String native_search_device = "native_search_device";
    public static final String native_cast_photo = "native_cast_photo";



    public static final String native_direct = "native_direct";
    public static final String native_channel = "native_no_device";
    public static final String native_no_device = "native_no_device";
    public static final String native_list_device = "native_list_device";
    public static final String native_cast_photo_cast = "native_cast_photo_cast";
    public static final String native_cast_video = "native_cast_video";
    public static final String native_cast_video_cast = "native_cast_video_cast";

    /**
     * Same value as Context.MODE_PRIVATE; the constructor passes it to getSharedPreferences.
     */
    private static final int MODE_PRIVATE = 0;

    public static final String banner_splash = "banner_splash";
    public static final String APP_OPEN_SPLASH = "app_open_splash";
    public static final String APP_OPEN_RESUME = "appopen_resume";
    public static final String inter_open = "inter_open";
    public static final String inter_back = "inter_back";
    public static final String swipe_show = "swipe_show";
    public static final String inter_open_count = "inter_open_count";


    public static final String NATIVE_WELCOME = "native_welcome";
    public static final String INTER_WELCOME = "inter_welcome";

    public static final String BANNER_ALL_SCREEN = "banner_all_screen";
    public static final String whitch_ad_show_native_languge_two = "whitch_ad_show_native_languge_two";


    public static final String NATIVE_LANGUAGE_ONE = "native_language_one";
    public static final String NATIVE_LANGUAGE_TWO = "native_language_two";

    public static final String NATIVE_ON_BOARDING_1 = "native_on_boarding_1";
    public static final String NATIVE_ON_BOARDING_2 = "native_on_boarding_2";
    public static final String NATIVE_ON_BOARDING_3 = "native_on_boarding_3";



    /**
     * The one preferences handle that every accessor reads and writes; it is set once in the
     * constructor.
     */
    private SharedPreferences m_csPref;

    /**
     * Creates a fresh wrapper on each call; any exception is logged and turned into a null return.
     */
    public static AdSDKPref getInstance(Context context) {
        try {
            return new AdSDKPref(context, PREF_NAME, MODE_PRIVATE);
        } catch (Exception e) {
            Log.e("AdSDKPref", "Exception =" + e);
            return null;
        }
    }

    private AdSDKPref(Context context, String basePreferences, int mode) {
        m_csPref = context.getSharedPreferences(basePreferences, mode);
    }

    /**
     * Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException if
     * the stored value has another type.
     */
    public String getString(String key, String defaultValue) {

        String value = m_csPref.getString(key, defaultValue);
        return value;
    }

    /**
     * Writes exactly as putString does, with no return value.
     */
    public void setString(String key, String value) {

        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return m_csPref.getInt(key, defaultValue);
    }

    /**
     * Uses commit, so the caller waits until the key is removed on disk.
     */
    public void clear(String Key) {
        m_csPref.edit().remove(Key).commit();
    }
    public boolean getBoolean(String key, boolean defaultValue) {
        return m_csPref.getBoolean(key, defaultValue);
    }

    /**
     * Always returns 0, so the result carries no status; the same holds for putInt and putString.
     */
    public int putBoolean(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();

        return 0;
    }

    public int putInt(String key, int value) {
        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();

        return 0;
    }

    public int putString(String key, String value) {
        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();

        return 0;
    }
}
