/*
 * Stand-in for AdFormat of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * The ad formats; a format's number is its ordinal (interstitial 1, rewarded 2, app open 5).
 */
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD;

    /** The format with that number, or null for an unknown number. */
    public static AdFormat getAdFormat(int value) {
        AdFormat[] formats = values();
        return value >= 0 && value < formats.length ? formats[value] : null;
    }
}
