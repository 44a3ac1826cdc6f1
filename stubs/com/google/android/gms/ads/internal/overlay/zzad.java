// Stand-in for the Mobile Ads SDK internal overlay controller of a full-screen ad (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad is ever assembled).
package com.google.android.gms.ads.internal.overlay;

/** Controls the overlay (full-screen activity) an ad is shown in. */
public interface zzad {
}
