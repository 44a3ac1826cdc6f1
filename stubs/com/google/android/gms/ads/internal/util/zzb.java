/*
 * Stand-in for the Mobile Ads SDK internal util.zzb (not rebuilt: play-services-ads internals are
 * not served): a unit of SDK background work; zza() does the work on the thread that runs it.
 */
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
