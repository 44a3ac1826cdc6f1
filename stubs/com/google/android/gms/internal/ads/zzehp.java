/*
 * Stand-in for internal.ads.zzehp of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the exception an ad request or signal fetch fails with, carrying the
 * SDK's error code (1: internal error).
 */
package com.google.android.gms.internal.ads;

public class zzehp extends Exception {
    public final int errorCode;

    public zzehp(int errorCode) {
        super("Ad request failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
