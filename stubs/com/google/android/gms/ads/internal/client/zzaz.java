// Stand-in for the Mobile Ads SDK internal ad-view listener base (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

/** The listener an ad view registers for its own load events; the events pass to AdListener. */
public abstract class zzaz extends AdListener {
}
