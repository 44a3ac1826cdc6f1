/*
 * Stand-in for internal.ads.zzatz of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the server error (5xx, or an unexpected 3xx) of its bundled HTTP
 * request queue; the int only selects this overload.
 */
package com.google.android.gms.internal.ads;

public class zzatz extends zzaub {
    public zzatz(int unused) {
        super();
    }
}
