/*
 * Stand-in for the Mobile Ads SDK internal zzefb (not rebuilt: play-services-ads internals are not
 * served): the exception an ad request fails with, carrying the SDK's internal error code.
 */
package com.google.android.gms.internal.ads;

public class zzefb extends Exception {
    /** The internal error code (3 = no fill). */
    public final int zza;

    public zzefb(int code) {
        super("Ad request failed with internal code " + code);
        this.zza = code;
    }
}
