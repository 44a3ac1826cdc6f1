/*
 * Stand-in for the Mobile Ads SDK internal client.zzcs (not rebuilt: play-services-ads internals are
 * not served): the full-screen content callback an ad manager is given (zzR). No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzcs {
}
