/*
 * Stand-in for the Mobile Ads SDK internal client.zzbh (not rebuilt: play-services-ads internals are
 * not served): the ad listener an ad manager is given (zzg) and hands back (zzv). No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzbh {
}
