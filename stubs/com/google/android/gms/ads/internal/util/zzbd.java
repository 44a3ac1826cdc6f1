// Stand-in for the Mobile Ads SDK internal histogram bucket result (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util;

/** One bucket of a histogram: its name (zza), bounds, share of all values (zzd) and count (zze). */
public final class zzbd {
    public final String zza;
    public final double zzb;
    public final double zzc;
    public final double zzd;
    public final int zze;

    public zzbd(String name, double min, double max, double share, int count) {
        this.zza = name;
        this.zzb = min;
        this.zzc = max;
        this.zzd = share;
        this.zze = count;
    }
}
