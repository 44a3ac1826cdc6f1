/*
 * Stand-in for internal.ads.zzcfi of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; no ad ever fills): the parcel of
 * one query-signal request (its ad format and extras).
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzcfi {
    public final String adFormat;
    public final Bundle extras;

    public zzcfi(String adFormat, Bundle extras) {
        this.adFormat = adFormat;
        this.extras = extras;
    }
}
