// Stand-in for Firebase Remote Config (not served; no server can be reached here): every fetch fails and no value is ever activated.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Remote config with no server: fetches fail, so every key reads as the empty string. */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // Kept but never read: the fetch here ignores the interval.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes unsuccessfully at once: there is no server to fetch from. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("Remote config fetch failed: no server available"));
    }

    /** No value was ever activated, so every key gives the static default, "". */
    @NonNull
    public String getString(@NonNull String key) {
        return "";
    }
}
