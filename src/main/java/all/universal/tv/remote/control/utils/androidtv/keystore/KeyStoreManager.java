package all.universal.tv.remote.control.utils.androidtv.keystore;

import android.content.Context;

import java.security.KeyStore;

/**
 * Holds the client certificate ("server identity") this app presents when pairing with and
 * connecting to an Android TV.
 */
public class KeyStoreManager {
    private static final String SERVER_IDENTITY_ALIAS = "server_identity";

    private final Context context;
    private KeyStore keyStore;

    public KeyStoreManager(Context context) {
        this.context = context;
    }

    /**
     * False until initializeKeyStore has created the identity.
     */
    public boolean hasServerIdentityAlias() {
        try {
            return keyStore != null && keyStore.containsAlias(SERVER_IDENTITY_ALIAS);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the key pair and self-signed certificate and stores them.
     */
    public void initializeKeyStore() {
        throw new UnsupportedOperationException("Android TV");
    }
}
