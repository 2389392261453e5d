/*
 * Keeps one RSA identity for TLS with Android TVs in a PKCS12 file in the app's files directory.
 * The constructor loads that file if it exists; hasServerIdentityAlias then tells whether
 * initializeKeyStore must still generate the key pair and certificate and write the file.
 * getPublicKey and getSSLContext both read the stored identity, so they need it to exist first.
 * Any failure while loading leaves the manager with no key store, which reads the same as a first
 * run.
 */
package all.universal.tv.remote.control.utils.androidtv.keystore;

import android.content.Context;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Holds the client certificate ("server identity") this app presents when pairing with and
 * connecting to an Android TV. It is kept in the app's files, so a TV stays paired across runs.
 */
public class KeyStoreManager {
    private static final String SERVER_IDENTITY_ALIAS = "server_identity";
    private static final String FILE_NAME = "androidtv_keystore.p12";
    /**
     * Guards both the file and the private key entry; a file saved under another password fails to
     * load and is treated as absent.
     */
    private static final char[] PASSWORD = "androidtv".toCharArray();

    private final Context context;
    private KeyStore keyStore;

    /**
     * Loads the identity kept by an earlier run, if there is one.
     */
    public KeyStoreManager(Context context) {
        this.context = context;
        File file = file();
        // A missing, unreadable or corrupt file all leave keyStore null, so the next
        // initializeKeyStore replaces the file.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                KeyStore stored = KeyStore.getInstance("PKCS12");
                stored.load(in, PASSWORD);
                // Assigned only after load succeeds, so a half-read store is never kept.
                keyStore = stored;
            } catch (Exception e) {
                keyStore = null;
            }
        }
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
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            X500Name name = new X500Name("CN=androidtvremote, O=" + context.getPackageName());
            // The creation time in milliseconds doubles as the certificate's serial number.
            long now = System.currentTimeMillis();
            // Validity runs from one day before now to 20 × 365 days (7300 days, leap days not
            // counted) after it, so a TV clock a little behind still accepts it.
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                            new Date(now + 20L * 365 * 86400000L), name, pair.getPublic())
                            .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
            KeyStore created = KeyStore.getInstance("PKCS12");
            // Loading from null creates an empty store to add the entry to.
            created.load(null, PASSWORD);
            created.setKeyEntry(SERVER_IDENTITY_ALIAS, pair.getPrivate(), PASSWORD, new Certificate[]{certificate});
            // The file is written before the field is set, so a failed write throws and leaves the
            // previous keyStore in place.
            try (OutputStream out = new FileOutputStream(file())) {
                created.store(out, PASSWORD);
            }
            keyStore = created;
        } catch (Exception e) {
            throw new IllegalStateException("Android TV client certificate", e);
        }
    }

    /**
     * The public key of the identity, which the pairing secret is computed over.
     */
    public RSAPublicKey getPublicKey() throws Exception {
        // Needs the identity; with no key store this throws instead of returning null.
        return (RSAPublicKey) keyStore.getCertificate(SERVER_IDENTITY_ALIAS).getPublicKey();
    }

    /**
     * TLS that presents the identity and takes the TV's own self-signed certificate.
     */
    public SSLContext getSSLContext() throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The key entry uses the store password, as set in initializeKeyStore.
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        return ssl;
    }

    private File file() {
        // The path is rebuilt on each call from the context's private files directory.
        return new File(context.getFilesDir(), FILE_NAME);
    }
}
