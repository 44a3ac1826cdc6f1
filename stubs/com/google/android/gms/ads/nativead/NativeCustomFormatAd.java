/*
 * Stand-in for nativead.NativeCustomFormatAd of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * A custom-format native ad and the listeners the app implements for it.
 */
package com.google.android.gms.ads.nativead;

import android.view.View;

public interface NativeCustomFormatAd {

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }

    /** Open Measurement of a custom-format ad drawn by the app. */
    interface DisplayOpenMeasurement {
        void setView(View view);

        boolean start();
    }
}
