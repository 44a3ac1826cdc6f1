package BriveVo;

import org.conscrypt.Conscrypt;

/**
 * Tells whether only FIPS-validated crypto may be used: true when the installed Conscrypt is a
 * BoringSSL FIPS build.
 */
public final class FipsMode {
    public static boolean isEnabled() {
        return Conscrypt.isAvailable() && Conscrypt.isBoringSslFIPSBuild();
    }
}
