/*
 * Stand-in for internal.overlay.zzn of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served). zzn launches the SDK's ad overlay
 * activity for an AdOverlayInfoParcel; the SDK's overlay activity is not part of this app, so the
 * stand-in launches nothing.
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public final class zzn {
    public zzn() {
    }

    public static void zza(Context context, AdOverlayInfoParcel info, boolean newTask, Object logEventFactory) {
        // No overlay activity exists to launch.
    }
}
