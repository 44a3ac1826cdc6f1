/*
 * Stand-in for mediation.customevent.CustomEventAdapter of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * The adapter that runs a custom event; no custom event is set up here.
 */
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public final class CustomEventAdapter implements MediationNativeAdapter {
}
