package BriveVo;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class holds no fields of its own.
     */
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();
}
