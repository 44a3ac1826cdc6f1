/*
 * Stand-in for internal.ads.zzcct of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; only the members the app's code
 * reads). zzcct is the SDK's reward item parcel: reward type and amount. No ad ever
 * fills, so no reward is ever granted.
 */
package com.google.android.gms.internal.ads;

public final class zzcct {
    public final String type;
    public final int amount;

    public zzcct(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
