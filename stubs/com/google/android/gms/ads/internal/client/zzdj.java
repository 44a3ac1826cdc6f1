/*
 * Stand-in for internal.client.zzdj of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the base of the ad inspector's close callback; zze gets the error the
 * inspector closed with, or null.
 */
package com.google.android.gms.ads.internal.client;

public abstract class zzdj {
    public abstract void zze(zze error);
}
