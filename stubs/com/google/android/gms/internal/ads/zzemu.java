/*
 * Stand-in for internal.ads.zzemu of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: an ad load failure carrying the SDK's error code and error parcel.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzemu extends Exception {
    /** The error code, e.g. 13. */
    public final int zza;
    /** The error parcel the failure is reported with. */
    public final zze error;

    public zzemu(int errorCode, zze error) {
        super(error == null ? null : error.zzb);
        this.zza = errorCode;
        this.error = error;
    }
}
