package BriveVo;

import android.os.Build;

/**
 * DEFAULT_FLAGS is always 0. The ExtensionVersions.get calls run only on API 30 and above, and
 * their results are discarded.
 */
public abstract class SdkConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            ExtensionVersions.get(30);
        }
        if (sdk >= 30) {
            ExtensionVersions.get(31);
        }
        if (sdk >= 30) {
            ExtensionVersions.get(33);
        }
        if (sdk >= 30) {
            ExtensionVersions.get(1000000);
        }
    }
}
