/*
 * Stand-in for internal.util.client.zze of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: only the member implemented): a pinger that sends one URL
 * and tells how it went. No ad ever fills, so nothing pings.
 */
package com.google.android.gms.ads.internal.util.client;

public interface zze {
    zzt zza(String url);
}
