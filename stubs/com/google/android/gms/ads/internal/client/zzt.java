/*
 * Stand-in for internal.client.zzt of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served). zzt is the SDK's ad value parcel
 * handed to paid-event listeners: precision type (zza), currency code (zzb) and value in micros
 * (zzc). No ad ever fills, so none is built.
 */
package com.google.android.gms.ads.internal.client;

public final class zzt {
    public final int zza;
    public final String zzb;
    public final long zzc;

    public zzt(int precisionType, String currencyCode, long valueMicros) {
        this.zza = precisionType;
        this.zzb = currencyCode;
        this.zzc = valueMicros;
    }
}
