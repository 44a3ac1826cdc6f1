/*
 * Stand-in for the Google Mobile Ads SDK's (play-services-ads) internal exception reporter, which
 * the registry does not serve; internal.zzt.zzh() gives it. The stand-in holds only the members
 * the app's code calls: ll reports a caught exception with its message (to android.util.Log under
 * "Ads"; the stand-in sends no report anywhere).
 */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class AdsErrorReporter {

    public void ll(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
