/*
 * Stand-in for internal.ads.zzatp of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the error of its bundled HTTP request queue when no connection could be
 * made.
 */
package com.google.android.gms.internal.ads;

public class zzatp extends zzatn {
    public zzatp(Throwable cause) {
        super(cause);
    }
}
