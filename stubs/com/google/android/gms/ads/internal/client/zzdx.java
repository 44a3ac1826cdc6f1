/*
 * Stand-in for the Mobile Ads SDK internal client.zzdx (not rebuilt: play-services-ads internals are
 * not served): the response info of a loaded ad (what an ad manager's zzs returns). No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzdx {
}
