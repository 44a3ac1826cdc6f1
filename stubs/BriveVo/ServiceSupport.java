// Stand-in for the Play services / Mobile Ads SDK internal check for its bound "HpoaService" (not rebuilt: the SDK is not served; the service is never present).
package BriveVo;

import android.content.Context;

public final class ServiceSupport {
    private ServiceSupport() {
    }

    /** Whether the SDK's bound service can be used here: never, since the SDK is not in the app. */
    public static boolean isAvailable(Context context) {
        return false;
    }
}
