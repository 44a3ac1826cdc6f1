// Stand-in for the Mobile Ads SDK internal supplier of its stored settings (zzj) to ServiceFactory (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

public final class ZzjSupplier {
    /** The SDK's stored settings. */
    public zzj zzb() {
        return zzt.zzh().IIl();
    }
}
