/*
 * Builds an SSLSocketFactory and the matching X509TrustManager for an HTTP client. create first
 * derives the trust manager from the certificate streams, then key managers from an optional BKS
 * key store, and sets up one TLS context with both. The factory and trust manager come back
 * together in Result, since a client builder takes the pair. Any security or I/O failure surfaces
 * as an AssertionError.
 */
package app.mobile.core.network;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS setup for the HTTP client: trust in the given certificates, or in the platform's
 * roots when none is given, and a client key from the BKS file when one is given.
 */
public class SslUtils {

    public static class Result {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Each non-null certificate stream is closed after its certificate is parsed; the BKS stream
     * is not closed here.
     */
    public static Result create(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = prepareTrustManager(certificates);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, returned when there is no BKS file, and the null random source
            // both fall back to the context's defaults.
            sslContext.init(prepareKeyManagers(bksFile, password), new TrustManager[]{trustManager}, null);
            Result result = new Result();
            result.sslSocketFactory = sslContext.getSocketFactory();
            result.trustManager = trustManager;
            return result;
        } catch (GeneralSecurityException | IOException e) {
            throw new AssertionError(e);
        }
    }

    private static X509TrustManager prepareTrustManager(InputStream[] certificates) throws GeneralSecurityException, IOException {
        // A null key store (no certificate given, or only null entries) means the platform's trust.
        KeyStore keyStore = null;
        if (certificates != null) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Aliases are counted over non-null streams only, so a skipped null leaves no gap:
            // streams {a, null, b} become aliases "0" and "1".
            int index = 0;
            for (InputStream certificate : certificates) {
                if (certificate == null) {
                    continue;
                }
                if (keyStore == null) {
                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null);
                }
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                certificate.close();
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // The first X509TrustManager the factory returns is used and any others are ignored.
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("no X509TrustManager");
    }

    private static KeyManager[] prepareKeyManagers(InputStream bksFile, String password) throws GeneralSecurityException, IOException {
        if (bksFile == null) {
            return null;
        }
        // The same password unlocks both the store and its keys; a null password stays null for
        // both calls.
        char[] secret = password == null ? null : password.toCharArray();
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, secret);
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientKeyStore, secret);
        return keyManagerFactory.getKeyManagers();
    }
}
