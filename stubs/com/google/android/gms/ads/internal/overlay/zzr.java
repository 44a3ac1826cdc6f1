/*
 * Stand-in for the Mobile Ads SDK internal overlay.zzr (not rebuilt: play-services-ads internals are
 * not served): the listener an ad overlay (a full-screen ad's activity) tells about its lifecycle:
 * shown, paused, resumed, closed with a reason (zzdW), and the like. No ad ever fills, so no overlay
 * ever calls it; it holds only the methods its implementers (AppOpenAdImpl, ForwardingAdListener,
 * WatchdogTimer) override.
 */
package com.google.android.gms.ads.internal.overlay;

public interface zzr {
    void zzdV();

    /** The overlay closed; the argument is its close reason (1 user, 2 back, 3 app, ...). */
    void zzdW(int reason);

    void zzdo();

    void zzdp();

    void zzdq();

    void zzdv();

    void zzdw();

    void zzdx();

    void zzdy();

    void zzdz();
}
