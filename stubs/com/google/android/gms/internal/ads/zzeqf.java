/*
 * Stand-in for internal.ads.zzeqf of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: an ad request failure carrying the SDK's error code.
 */
package com.google.android.gms.internal.ads;

public class zzeqf extends Exception {
    /** The error code, e.g. 1 for an invalid request. */
    public final int zza;

    public zzeqf(int errorCode, String message) {
        super(message);
        this.zza = errorCode;
    }
}
