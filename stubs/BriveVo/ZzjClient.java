// Stand-in for the Mobile Ads SDK internal client of its stored settings, one per kind (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.util.zzj;

public final class ZzjClient {
    public final zzj settings;
    public final int kind;

    public ZzjClient(zzj settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }
}
