/*
 * Stand-in for internal.ads.zzfzh of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the exception a failed load of the ads dynamite module (or of a class
 * in it) is wrapped in.
 */
package com.google.android.gms.internal.ads;

public class zzfzh extends Exception {
    public zzfzh(Throwable cause) {
        super(cause);
    }
}
