/*
 * Stand-in for nativead.NativeAd of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * A native ad's parts the app extends: its images and AdChoices info.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

public abstract class NativeAd {

    /** One image of a native ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();

        public abstract double getScale();

        public abstract Uri getUri();

        /** The image's width in pixels, -1 when unknown. */
        public int zza() {
            return -1;
        }

        /** The image's height in pixels, -1 when unknown. */
        public int zzb() {
            return -1;
        }
    }

    /** The AdChoices icon images and text. */
    public abstract static class AdChoicesInfo {

        public abstract List getImages();

        public abstract CharSequence getText();
    }
}
