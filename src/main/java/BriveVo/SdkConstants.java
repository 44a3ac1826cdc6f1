package BriveVo;

import android.os.Build;

/**
 * DEFAULT_FLAGS is always 0. The SdkExtensions.getExtensionVersion calls run only on API 30 and above, and
 * their results are discarded.
 */
public abstract class SdkConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(30);
        }
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(31);
        }
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(33);
        }
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
