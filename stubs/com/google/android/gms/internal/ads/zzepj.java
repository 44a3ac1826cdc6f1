/*
 * Stand-in for internal.ads.zzepj of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; no ad ever fills): the exception an
 * ad request ends with when no ad source answered it (status 3 of a signal report).
 */
package com.google.android.gms.internal.ads;

public class zzepj extends Exception {
    public zzepj(String message) {
        super(message);
    }
}
