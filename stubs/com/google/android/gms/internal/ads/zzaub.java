/*
 * Stand-in for internal.ads.zzaub of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the error its bundled HTTP request queue delivers for a failed request.
 */
package com.google.android.gms.internal.ads;

public class zzaub extends Exception {
    public zzaub() {
        super();
    }

    public zzaub(String message) {
        super(message);
    }

    public zzaub(Throwable cause) {
        super(cause);
    }
}
