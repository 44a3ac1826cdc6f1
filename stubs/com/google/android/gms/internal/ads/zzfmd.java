/*
 * Stand-in for internal.ads.zzfmd of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the exception a failed client fetch is wrapped in.
 */
package com.google.android.gms.internal.ads;

public class zzfmd extends Exception {
    public zzfmd(Throwable cause) {
        super(cause);
    }
}
