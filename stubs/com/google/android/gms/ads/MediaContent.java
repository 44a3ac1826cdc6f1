/*
 * Stand-in for MediaContent of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * The media (image or video) of a native ad.
 */
package com.google.android.gms.ads;

public interface MediaContent {

    VideoController getVideoController();

    boolean hasVideoContent();
}
