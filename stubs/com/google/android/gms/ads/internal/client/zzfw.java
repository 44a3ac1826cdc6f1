/*
 * Stand-in for ads.internal.client.zzfw of the Google Mobile Ads SDK (play-services-ads), which
 * the registry does not serve: the video options parcel an ad request carries (held and passed on
 * by the app's code, never read).
 */
package com.google.android.gms.ads.internal.client;

public final class zzfw {
}
