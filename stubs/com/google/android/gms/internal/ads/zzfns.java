/*
 * Stand-in for internal.ads.zzfns of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; only the members the app's code
 * reads). zzfns is the SDK's ad preload pool configuration for one ad type: entries per pool
 * (lIll), how many pools the collection holds (lIlI), entry lifetime in seconds (llII), the
 * eviction strategy (IIIII: 1 earliest created, 2 least recently accessed, 3 fewest accesses) and
 * the name its statistics are logged under (lIIl). No ad is ever preloaded.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import BriveVo.AdType;

public final class zzfns {
    public final Context context;
    public final AdType adType;
    public final int lIll;
    public final int lIlI;
    public final int llII;
    public final int IIIII;
    public final String lIIl;
    public final String primarySetting;
    public final String secondarySetting;

    public zzfns(Context context, AdType adType, int capacity, int threshold, int interval, String primarySetting, String secondarySetting) {
        this.context = context;
        this.adType = adType;
        this.lIll = capacity;
        this.lIlI = threshold;
        this.llII = interval;
        // The stand-in evicts the earliest created pool.
        this.IIIII = 1;
        this.lIIl = String.valueOf(adType);
        this.primarySetting = primarySetting;
        this.secondarySetting = secondarySetting;
    }
}
