/*
 * Stand-in for the Mobile Ads SDK internal client.zzby (not rebuilt: play-services-ads internals are
 * not served): the app event listener an ad manager is given (zzi). No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzby {
}
