package all.universal.tv.remote.control.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * This is a SharedPreferences wrapper over the "e_preferences" file, which holds the app's
 * settings and screen counters (language, theme, onboarding flags, switches). getInstance builds
 * a new wrapper on every call, which is cheap because the platform caches the underlying
 * preferences object.
 */
public class EPreferences {

    private static final String PREF_NAME = "e_preferences";

    /**
     * This mirrors Context.MODE_PRIVATE, whose value is 0.
     */
    private static final int MODE_PRIVATE = 0;

    private SharedPreferences m_csPref;

    /**
     * Returns null if construction throws, for example with a null context, so callers must handle
     * a null result.
     */
    public static EPreferences getInstance(Context context) {
        try {
            return new EPreferences(context, PREF_NAME, MODE_PRIVATE);
        } catch (Exception e) {
            Log.e("EPreferences", "Exception =" + e);
            // The exception is only logged, so every caller gets null and must check for it.
            return null;
        }
    }

    private EPreferences(Context context, String basePreferences, int mode) {
        // The platform hands every wrapper with the same name and mode one shared
        // SharedPreferences, so a value set through one instance is seen by all.
        m_csPref = context.getSharedPreferences(basePreferences, mode);
    }

    public String getString(String key, String defaultValue) {
        // SharedPreferences getters throw ClassCastException when the key holds another type. For
        // example, getString on a key written by setInt fails, so a key's type must stay fixed.
        return m_csPref.getString(key, defaultValue);
    }

    /**
     * Same stored entry as getString.
     */
    public String getStr(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void setStr(String key, String value) {
        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putString(key, value);
        // apply never blocks the caller. commit would block and return a success flag instead.
        prefsEditor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return m_csPref.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return m_csPref.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = m_csPref.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    /**
     * Same stored entry as setBoolean. The return value is always 0 and carries no status; apply
     * reports no failure.
     */
    public int putBoolean(String key, boolean value) {
        setBoolean(key, value);
        return 0;
    }
}
