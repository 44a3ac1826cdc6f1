/*
 * Stand-in for internal.util.zzg of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the interface of the SDK's stored settings, which zzj implements.
 * Only the members the app's code calls are here.
 */
package com.google.android.gms.ads.internal.util;

public interface zzg {
    /** The stored display cutout spec ("left,top,right,bottom" rects joined by "|"), or null before one is stored. */
    String zzu();

    void zzv(String cutoutSpec);

    /** The most ads the server lets the app preload; 0 when the server set no limit. */
    int zzR();
}
