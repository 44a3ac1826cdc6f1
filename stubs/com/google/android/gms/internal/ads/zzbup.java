/*
 * Stand-in for internal.ads.zzbup of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the error its JavaScript engine reports when it cannot run, e.g.
 * "Cannot get Javascript Engine".
 */
package com.google.android.gms.internal.ads;

public class zzbup extends Exception {
    public zzbup() {
        super();
    }

    public zzbup(String message) {
        super(message);
    }
}
