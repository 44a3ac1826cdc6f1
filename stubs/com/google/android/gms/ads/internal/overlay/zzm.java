// Stand-in for the Mobile Ads SDK internal ad overlay (not rebuilt: play-services-ads is not served; no ad ever fills, so no overlay is ever open).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/** The overlay shown over an activity; zza closes it. */
public class zzm {
    public final Activity activity;
    public boolean closed;

    public zzm(Activity activity) {
        this.activity = activity;
    }

    /** Closes the overlay by finishing its activity. */
    public void zza() {
        closed = true;
        if (activity != null) {
            activity.finish();
        }
    }
}
