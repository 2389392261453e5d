/*
 * Builds one KeyStoreManager off the main thread, keeps it in a static field for reuse by later
 * tasks, and creates the server identity only when the keystore lacks it.
 */
package all.universal.tv.remote.control.utils.androidtv.keystore;

import all.universal.tv.remote.control.MyApplication;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

public class AsyncKeystore extends AsyncTask<Context, Void, KeyStoreManager> {
    static KeyStoreManager keyStoreManager;

    @Override
    public KeyStoreManager doInBackground(Context... contexts) {
        Log.e("doInBackground>", "KeyStore-doInBackground");
        // Only the first run constructs the manager; execute must pass at least one Context, since
        // contexts[0] is read.
        if (keyStoreManager == null) {
            keyStoreManager = new KeyStoreManager(contexts[0]);
            if (!keyStoreManager.hasServerIdentityAlias()) {
                keyStoreManager.initializeKeyStore();
            }
        }
        return keyStoreManager;
    }

    private String getUniqueId() {
        String id = Settings.Secure.getString(MyApplication.context.getContentResolver(), "android_id");
        // A null Android ID yields the fixed value "emulator".
        return id == null ? "emulator" : id;
    }
}
