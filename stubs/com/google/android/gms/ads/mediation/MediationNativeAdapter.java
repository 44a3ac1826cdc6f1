/*
 * Stand-in for mediation.MediationNativeAdapter of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * An adapter that loads native ads.
 */
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
