// Stand-in for the Mobile Ads SDK internal builder of ad error parcels (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The load error for a failure: internal error (code 0) with the failure's message. */
    public static zze toAdError(Throwable error, Object adResponse) {
        String message = error == null ? null : error.getMessage();
        return new zze(0, message == null ? "Internal error." : message, "com.google.android.gms.ads", null, null);
    }
}
