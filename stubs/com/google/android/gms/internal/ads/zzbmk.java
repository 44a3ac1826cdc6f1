/*
 * Stand-in for the Mobile Ads SDK internal internal.ads.zzbmk (not rebuilt: play-services-ads is not
 * served): the parcel form of a native ad request's NativeAdOptions. No ad ever fills; it only
 * carries the options it was made from.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class zzbmk {
    public final NativeAdOptions options;
    /** The video options the native ad options carry (null: the NativeAdOptions stand-in holds none). */
    public final com.google.android.gms.ads.internal.client.zzfw videoOptions = null;

    public zzbmk(NativeAdOptions options) {
        this.options = options;
    }
}
