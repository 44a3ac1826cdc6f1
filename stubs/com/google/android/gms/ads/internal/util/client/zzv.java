/*
 * Stand-in for internal.util.client.zzv of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: only the member called). zzv supplies the ad-unit
 * configuration a preload request is built from; zza returns it. No ad ever fills.
 */
package com.google.android.gms.ads.internal.util.client;

public class zzv {
    /** The configuration this provider holds (null when none was given). */
    public Object config;

    public Object zza() {
        return this.config;
    }
}
