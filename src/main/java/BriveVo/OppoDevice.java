package BriveVo;

import android.os.Build;

/**
 * Whether the phone is an OPPO one: those have the background pop-up switch of the readiness
 * checklist, and the checklist's step texts use their settings' names.
 */
public final class OppoDevice {

    public static boolean isSupported() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
