// Stand-in for the Mobile Ads SDK internal reporter of ad load failures (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.util.zze;

public final class FailureReporter {
    private FailureReporter() {
    }

    /** Writes the failure to the ads verbose log; the stand-in reports it nowhere else. */
    public static void report(int errorCode, String tag, Throwable error) {
        zze.zza(tag + " failed with error code " + errorCode + ": " + error);
    }
}
