/*
 * Stand-in for internal.client.zzck of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the base of an app event listener that the ad service calls
 * with each app event an ad sends. No ad ever fills here, so no event ever arrives.
 */
package com.google.android.gms.ads.internal.client;

public abstract class zzck {
    /** An app event: its name and its info string. */
    public abstract void zza(String name, String info);
}
