// Stand-in for the Mobile Ads SDK internal placeholder ad manager (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

/** Stands in when no real ad manager can be made: it loads nothing, so every load ends with no fill. */
public final class zzfh extends zzbu {
    public zzfh() {
        super(null);
    }
}
