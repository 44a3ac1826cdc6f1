/*
 * Stand-in for internal.client.zzeu of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the process-wide MobileAds settings. Only what the app's code reads is
 * here: lIl, the listener registered for the ad inspector's close (MobileAds.openAdInspector sets
 * it; the app never opens the inspector, so it stays null).
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.OnAdInspectorClosedListener;

public final class zzeu {
    private static final zzeu INSTANCE = new zzeu();

    public volatile OnAdInspectorClosedListener lIl;

    public static zzeu zzb() {
        return INSTANCE;
    }
}
