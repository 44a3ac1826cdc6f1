package BriveVo;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class holds no fields of its own.
     */
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();

    /** Conscrypt's own host name check is switched off: the HTTP client checks host names itself. */
    @Override
    public final boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
        return true;
    }
}
