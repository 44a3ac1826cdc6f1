// Stand-in for the Mobile Ads SDK internal that turns a load failure into its error parcel (not rebuilt: the SDK is not served; no ad ever fills, so no failure is ever reported).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzemu;

public final class AdErrorUtil {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private AdErrorUtil() {
    }

    /**
     * The error parcel a failure is reported with: a zzemu keeps its code with its own parcel as
     * the cause, a zzefb keeps its internal code, anything else is an internal error (code 0).
     */
    public static zze wrap(Throwable th) {
        if (th instanceof zzemu) {
            zzemu failure = (zzemu) th;
            return new zze(failure.zza, String.valueOf(failure.getMessage()), DOMAIN, failure.error, null);
        }
        if (th instanceof zzefb) {
            return new zze(((zzefb) th).zza, String.valueOf(th.getMessage()), DOMAIN, null, null);
        }
        return new zze(0, String.valueOf(th.getMessage()), DOMAIN, null, null);
    }
}
