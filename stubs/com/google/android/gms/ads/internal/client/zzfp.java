// Stand-in for the Mobile Ads SDK internal preload configuration parcel (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

/** One preload configuration: the ad unit (zza), the ad format number (zzb) and the buffer size (zzd). */
public final class zzfp {
    public final String zza;
    public final int zzb;
    public final int zzd;

    public zzfp(String adUnitId, int format, int bufferSize) {
        this.zza = adUnitId;
        this.zzb = format;
        this.zzd = bufferSize;
    }

    /** The same configuration with another buffer size. */
    public zzfp zza(int bufferSize) {
        return new zzfp(zza, zzb, bufferSize);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzfp)) {
            return false;
        }
        zzfp that = (zzfp) other;
        return zzb == that.zzb && zzd == that.zzd
                && (zza == null ? that.zza == null : zza.equals(that.zza));
    }

    @Override
    public int hashCode() {
        return ((zza == null ? 0 : zza.hashCode()) * 31 + zzb) * 31 + zzd;
    }
}
