/*
 * Stand-in for the Mobile Ads SDK internal client.zzee (not rebuilt: play-services-ads internals are
 * not served): the video controller listener an ad manager is given (zzG). No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzee {
}
