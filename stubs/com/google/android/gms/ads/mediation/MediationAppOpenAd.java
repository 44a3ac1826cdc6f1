/*
 * Stand-in for mediation.MediationAppOpenAd of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * A full-screen ad loaded by a mediation adapter.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {

    void showAd(Context context);
}
