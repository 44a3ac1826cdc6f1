/*
 * Stand-in for internal.ads.zzfns of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; only the members the app's code
 * reads). zzfns is the SDK's ad preload pool configuration for one ad type: entries per pool
 * (poolCapacity), how many pools the collection holds (maxPools), entry lifetime in seconds (entryLifetimeSeconds), the
 * eviction strategy (evictionStrategy: 1 earliest created, 2 least recently accessed, 3 fewest accesses) and
 * the name its statistics are logged under (statsName). No ad is ever preloaded.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import BriveVo.AdType;

public final class zzfns {
    public final Context context;
    public final AdType adType;
    public final int poolCapacity;
    public final int maxPools;
    public final int entryLifetimeSeconds;
    public final int evictionStrategy;
    public final String statsName;
    public final String primarySetting;
    public final String secondarySetting;

    public zzfns(Context context, AdType adType, int capacity, int threshold, int interval, String primarySetting, String secondarySetting) {
        this.context = context;
        this.adType = adType;
        this.poolCapacity = capacity;
        this.maxPools = threshold;
        this.entryLifetimeSeconds = interval;
        // The stand-in evicts the earliest created pool.
        this.evictionStrategy = 1;
        this.statsName = String.valueOf(adType);
        this.primarySetting = primarySetting;
        this.secondarySetting = secondarySetting;
    }
}
