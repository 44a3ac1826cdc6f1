/*
 * Stand-in for internal.ads.zzatn of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the network error of its bundled HTTP request queue (no response body
 * could be read).
 */
package com.google.android.gms.internal.ads;

public class zzatn extends zzaub {
    public zzatn() {
        super();
    }

    public zzatn(Throwable cause) {
        super(cause);
    }
}
