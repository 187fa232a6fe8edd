/*
 * Delegates every host name check to whatever verifier is HttpsURLConnection's default at that
 * moment, looked up on each call; NetworkModule installs it on the OkHttp client.
 */
package app.di.module;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks host names with the platform's default verifier.
 */
class SystemHostnameVerifier implements HostnameVerifier {
    final NetworkModule owner;

    SystemHostnameVerifier(NetworkModule owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
