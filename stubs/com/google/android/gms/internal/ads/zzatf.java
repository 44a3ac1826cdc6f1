/*
 * Stand-in for internal.ads.zzatf of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the client error (4xx other than 401 and 403) of its bundled HTTP
 * request queue; the int only selects this overload.
 */
package com.google.android.gms.internal.ads;

public class zzatf extends zzatz {
    public zzatf(int unused) {
        super(unused);
    }
}
