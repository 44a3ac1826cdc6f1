/*
 * Stand-in for internal.client.zzm of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. zzm is the SDK's ad request parcel: what one ad load asks for. Only the
 * fields the app's code reads are here: zzf (a test request), zzm (the request's extras bundle),
 * zzp_2 (the request origin), zzz (when the app called the API, or null), zzA (when a preloaded ad
 * expires, 0 for never) and zzC (the mediation extras). No ad ever fills, so nothing beyond carrying
 * these values is needed.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public final class zzm {
    // The parcel's other fields, carried so that a request can be copied whole (AdRequestConfig2
    // rebuilds one with its manual-impressions flag set): version, birthday, extras, gender,
    // keywords, child-directed tag, manual impressions, publisher id, search parcel, location,
    // content url, custom targeting, category exclusions, request agent/package, designed for
    // families, app id info, under-age tag, max content rating, neighbouring urls, http timeout,
    // ad string, request type and the request's own id.
    public int zza;
    public long zzb;
    public Bundle zzc = new Bundle();
    public int zzd;
    public java.util.List zze;
    public boolean zzf;
    public int zzg;
    public boolean zzh;
    public String zzi;
    public Object zzj;
    public android.location.Location zzk;
    public String zzl;
    public Bundle zzm = new Bundle();
    public Bundle zzn = new Bundle();
    public java.util.List zzo;
    public String zzp_2;
    public String zzq;
    public boolean zzr;
    /** The app id info the request carries; null when the app gave none. */
    public Object zzs;
    public int zzt;
    public String zzu;
    public java.util.List zzv;
    public int zzw;
    public String zzx;
    public int zzy;
    public Long zzz;
    public long zzA;
    public long zzB;
    public Bundle zzC = new Bundle();

    public zzm() {
    }

    /** A parcel with every field given, in field order (zzC, the mediation extras, starts empty). */
    public zzm(int zza, long zzb, Bundle zzc, int zzd, java.util.List zze, boolean zzf, int zzg, boolean zzh,
            String zzi, Object zzj, android.location.Location zzk, String zzl, Bundle zzm, Bundle zzn,
            java.util.List zzo, String zzp_2, String zzq, boolean zzr, Object zzs, int zzt, String zzu,
            java.util.List zzv, int zzw, String zzx, int zzy, Long zzz, long zzA, long zzB) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
        this.zzi = zzi;
        this.zzj = zzj;
        this.zzk = zzk;
        this.zzl = zzl;
        this.zzm = zzm;
        this.zzn = zzn;
        this.zzo = zzo;
        this.zzp_2 = zzp_2;
        this.zzq = zzq;
        this.zzr = zzr;
        this.zzs = zzs;
        this.zzt = zzt;
        this.zzu = zzu;
        this.zzv = zzv;
        this.zzw = zzw;
        this.zzx = zzx;
        this.zzy = zzy;
        this.zzz = zzz;
        this.zzA = zzA;
        this.zzB = zzB;
    }

    /**
     * Whether the SDK itself made the request off the main thread (a preload); the app's own
     * requests are not, and without the SDK there are no preloads.
     */
    public boolean zzb() {
        return false;
    }
}
