/*
 * Stand-in for the Mobile Ads SDK internal client.zzbe (not rebuilt: play-services-ads internals are
 * not served): the ad click listener an ad manager is given (zzx). No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzbe {
}
