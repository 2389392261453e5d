package all.universal.tv.remote.control.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper over the "app_preferences" file, which holds connection state:
 * the last remote mode and IR brand, one-time alerts, launch count and Samsung pairing tokens.
 */
public class AppPreferences {

    private static final String PREF_NAME = "app_preferences";
    private static AppPreferences instance;

    private final SharedPreferences preferences;

    public static AppPreferences getInstance(Context context) {
        // This is not synchronized. Two threads arriving first together could each build an
        // instance; both wrap the same file, so either behaves the same.
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveData(String key, boolean value) {
        // apply updates memory at once and writes the file in the background. A read right after
        // sees the new value, but a write failure is never reported.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        // A missing key and a stored empty string read the same.
        return preferences.getString(key, "");
    }
}
