package BriveVo;

import java.security.GeneralSecurityException;

/**
 * Throw helpers for failed key and parameter checks.
 */
public final class SecurityErrors {
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
