/*
 * Stand-in for the Mobile Ads SDK internal client.zzx (not rebuilt: play-services-ads internals are
 * not served): the ad loader callback an ad request config carries. No member is called.
 */
package com.google.android.gms.ads.internal.client;

public class zzx {
}
