// Stand-in for the Mobile Ads SDK internal loader behind a multi-ad load (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zzm;

public class AdCountLoader {
    /** Starts no load: without the SDK no ad can arrive, so false (not started) is answered. */
    public boolean load(zzm request, String adUnitId, AdLoadParams params, AdCountLoadListener listener) {
        return false;
    }
}
