// Stand-in for the Mobile Ads SDK internal full-screen ad load callback (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** Told how one full-screen ad load ended: onLoadFailed with the error, zze when loaded, zzf with an error code. */
public abstract class AdLoadEventListener {
    public abstract void onLoadFailed(zze error);

    public abstract void zze();

    public abstract void zzf(int code);
}
