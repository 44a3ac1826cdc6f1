/*
 * Stand-in for the Google Mobile Ads SDK's (play-services-ads) internal network information
 * helper, which the registry does not serve; internal.zzt.zzf() gives it. zzk(context) is the
 * type of the active network (ConnectivityManager.TYPE_*), or -1 when there is none or it can't
 * be read.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AdsNetworkInfo {

    public int zzk(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null ? -1 : info.getType();
        } catch (SecurityException e) {
            return -1;
        }
    }
}
