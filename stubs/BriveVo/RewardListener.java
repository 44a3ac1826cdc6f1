// Stand-in for the Mobile Ads SDK internal listener of rewards granted by an ad (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

public interface RewardListener {
    void onResult(zzcct reward);

    void zza();

    void zzc();
}
