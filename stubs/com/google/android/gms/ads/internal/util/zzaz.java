/*
 * Stand-in for internal.util.zzaz of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the error a remote ad request ends with when the ad service cannot be
 * reached.
 */
package com.google.android.gms.ads.internal.util;

public class zzaz extends Exception {
    public zzaz(String message) {
        super(message);
    }
}
