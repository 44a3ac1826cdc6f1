/*
 * Stand-in for internal.ads.zzata of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the authentication failure (HTTP 401 or 403) of its bundled HTTP
 * request queue; the int only selects this overload.
 */
package com.google.android.gms.internal.ads;

public class zzata extends zzaub {
    public zzata(int unused) {
        super();
    }
}
