/*
 * Hostname check that rejects a null hostname and otherwise returns whatever the platform's
 * default HttpsURLConnection verifier decides for the session.
 */
package com.prinelio.base_code.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class CheckedHostnameVerifier implements HostnameVerifier {
    @Override

    public boolean verify(String hostname, SSLSession session) {
        return hostname != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
