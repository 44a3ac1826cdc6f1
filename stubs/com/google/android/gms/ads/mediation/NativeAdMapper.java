/*
 * Stand-in for mediation.NativeAdMapper of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * A native ad loaded by a mediation adapter, mapped to the SDK's native ad assets.
 */
package com.google.android.gms.ads.mediation;

public abstract class NativeAdMapper {
}
