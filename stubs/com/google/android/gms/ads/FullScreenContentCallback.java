/*
 * Stand-in for FullScreenContentCallback of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * Told about a full-screen ad being shown and dismissed (never called here: no ad loads).
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
