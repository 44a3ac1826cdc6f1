// Stand-in for the Mobile Ads SDK internal preload configuration parcel (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

/** One preload configuration: the ad unit, the ad format number (zzb) and the buffer size. */
public final class zzfp {
    public final String adUnitId;
    public final int zzb;
    public final int bufferSize;

    public zzfp(String adUnitId, int format, int bufferSize) {
        this.adUnitId = adUnitId;
        this.zzb = format;
        this.bufferSize = bufferSize;
    }

    /** The same configuration with another buffer size. */
    public zzfp zza(int bufferSize) {
        return new zzfp(adUnitId, zzb, bufferSize);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzfp)) {
            return false;
        }
        zzfp that = (zzfp) other;
        return zzb == that.zzb && bufferSize == that.bufferSize
                && (adUnitId == null ? that.adUnitId == null : adUnitId.equals(that.adUnitId));
    }

    @Override
    public int hashCode() {
        return ((adUnitId == null ? 0 : adUnitId.hashCode()) * 31 + zzb) * 31 + bufferSize;
    }
}
