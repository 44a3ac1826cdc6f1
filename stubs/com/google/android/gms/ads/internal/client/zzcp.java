/*
 * Stand-in for the Mobile Ads SDK internal client.zzcp (not rebuilt: play-services-ads internals are
 * not served): the paid event / ad loader listener an ad request config and ad manager carry. No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzcp {
}
