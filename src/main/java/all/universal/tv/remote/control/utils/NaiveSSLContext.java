/*
 * Builds SSLContext instances for a requested protocol, optionally from a given or named provider,
 * and initialises each one with a trust manager whose checks return without examining any
 * certificate. Every getInstance overload funnels into init, which supplies no key managers and
 * the default random source.
 */
package all.universal.tv.remote.control.utils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class NaiveSSLContext {

    private NaiveSSLContext() {
    }

    public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
        return init(SSLContext.getInstance(protocol));
    }

    public static SSLContext getInstance(String protocol, Provider provider)
            throws NoSuchAlgorithmException {
        return init(SSLContext.getInstance(protocol, provider));
    }

    public static SSLContext getInstance(String protocol, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
        return init(SSLContext.getInstance(protocol, provider));
    }

    /**
     * A KeyManagementException from init is rethrown unchecked, so callers of getInstance only
     * have to handle the lookup exceptions declared on each overload.
     */
    private static SSLContext init(SSLContext context) {
        try {
            context.init(null, new TrustManager[]{new NaiveTrustManager()}, null);
            return context;
        } catch (KeyManagementException e) {
            throw new RuntimeException("Failed to initialize an SSLContext.", e);
        }
    }

    /**
     * Both check methods return without throwing, so a context built here accepts whatever chain
     * is presented. The private constructor means only this class creates instances.
     */
    public static class NaiveTrustManager implements X509TrustManager {

        private NaiveTrustManager() {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
