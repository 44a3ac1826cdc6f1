/*
 * Stand-in for internal.ads.zzaua of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the time-out error of its bundled HTTP request queue.
 */
package com.google.android.gms.internal.ads;

public class zzaua extends zzaub {
    public zzaua() {
        super();
    }
}
