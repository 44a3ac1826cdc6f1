/*
 * Stand-in for internal.zzl of the Google Mobile Ads SDK (play-services-ads), which the registry
 * does not serve (not rebuilt: the SDK is not served). zzl holds a full-screen ad's display
 * options handed to its overlay: app audio applies (zza), context flag (zzb), muted (zzc), volume
 * (zzd), orientation (zze), overlay option (zzf) and two overlay style flags (zzg, zzh). No ad
 * ever fills, so no overlay is ever shown.
 */
package com.google.android.gms.ads.internal;

public final class zzl {
    public final boolean zza;
    public final boolean zzb;
    public final boolean zzc;
    public final float zzd;
    public final int zze;
    public final boolean zzf;
    public final boolean zzg;
    public final boolean zzh;

    public zzl(boolean audioApplies, boolean contextFlag, boolean muted, float volume, int orientation, boolean overlayOption, boolean styleFlag, boolean behaviorFlag) {
        this.zza = audioApplies;
        this.zzb = contextFlag;
        this.zzc = muted;
        this.zzd = volume;
        this.zze = orientation;
        this.zzf = overlayOption;
        this.zzg = styleFlag;
        this.zzh = behaviorFlag;
    }
}
