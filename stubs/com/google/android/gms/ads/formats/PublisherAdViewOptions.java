/*
 * Stand-in for formats.PublisherAdViewOptions of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * Options of a banner request for Ad Manager; the app only holds them.
 */
package com.google.android.gms.ads.formats;

public final class PublisherAdViewOptions {

    private PublisherAdViewOptions() {
    }
}
