/*
 * Stand-in for the Mobile Ads SDK internal client.zzcl (not rebuilt: play-services-ads internals are
 * not served): the correlation id provider an ad request and ad manager carry. No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzcl {
}
