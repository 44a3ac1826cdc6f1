// Stand-in for the Mobile Ads SDK internal signal-generation target told whether a signal event occurred and failed (not rebuilt: play-services-ads is not served; no ad ever fills, so no signal is ever generated).
package com.google.android.gms.ads.nonagon.signalgeneration;

/** Receives the two flags of a signal event: occurred, then failed. */
public interface zzj {
    void Il(boolean occurred, boolean failed);
}
