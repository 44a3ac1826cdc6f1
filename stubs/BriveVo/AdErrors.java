// Stand-in for the Mobile Ads SDK internal conversion of a load failure into its error parcel (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzehp;

public final class AdErrors {
    private AdErrors() {
    }

    /** A request failure keeps its error code; anything else is an internal error (code 0). */
    public static zze fromThrowable(Throwable failure, Object errorMapping) {
        int code = failure instanceof zzehp ? ((zzehp) failure).errorCode : 0;
        String message = failure != null && failure.getMessage() != null ? failure.getMessage() : "Internal error.";
        return new zze(code, message, "com.google.android.gms.ads", null, null);
    }
}
