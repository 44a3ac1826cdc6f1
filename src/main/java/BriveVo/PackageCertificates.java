package BriveVo;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.security.cert.CertificateEncodingException;
import java.util.List;

/**
 * Asks the package manager (API 31 and above) for the whole-APK SHA-256 checksum of a package,
 * trusting the installer certificates given; the listener gets the result on its own thread.
 */
public final class PackageCertificates {

    public static void collectDigests(PackageManager packageManager, String packageName, List trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener)
            throws CertificateEncodingException, PackageManager.NameNotFoundException {
        // false: the base APK only, no splits.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }
}
