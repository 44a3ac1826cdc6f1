/*
 * Stand-in for internal.client.zzv of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; only the members the app's code
 * calls). zzv is the SDK's adapter response info parcel: adapter class name (zza), latency
 * (zzb), load error (zzc), credentials (zzd) and the ad source's name, id, instance name and
 * instance id (zze..zzh).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public final class zzv {
    public final String zza;
    public long zzb;
    public zze zzc;
    public final Bundle zzd;
    public final String zze;
    public final String zzf;
    public final String zzg;
    public final String zzh;

    public zzv(String adapterClassName, long latencyMillis, zze adError, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.zza = adapterClassName;
        this.zzb = latencyMillis;
        this.zzc = adError;
        this.zzd = credentials;
        this.zze = adSourceName;
        this.zzf = adSourceId;
        this.zzg = adSourceInstanceName;
        this.zzh = adSourceInstanceId;
    }
}
