/*
 * Stand-in for the Mobile Ads SDK internal client.zzbk (not rebuilt: play-services-ads internals are
 * not served): the load callback an ad manager's zzP load takes. No member is called; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

public interface zzbk {
}
