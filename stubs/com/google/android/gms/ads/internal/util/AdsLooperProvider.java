/*
 * Stand-in for the Google Mobile Ads SDK's (play-services-ads) internal looper provider, which the
 * registry does not serve; internal.zzt.zzs() gives it. zza() is the looper the SDK's remote
 * clients take their callbacks on: here the main looper.
 */
package com.google.android.gms.ads.internal.util;

import android.os.Looper;

public final class AdsLooperProvider {

    public Looper zza() {
        return Looper.getMainLooper();
    }
}
