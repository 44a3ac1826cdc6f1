// Stand-in for the Mobile Ads SDK internal debug-gesture handler util.zzat (not rebuilt: play-services-ads is not served; no ad ever fills, so no debug menu is ever opened).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public final class zzat {
    public final Context context;
    public String adUnitId;
    public String afmaVersion;
    public String debugSignals;
    public String requestJson;
    /** Touches seen by the container; the SDK's debug gesture is not rebuilt. */
    public int touchCount;

    public zzat(Context context) {
        this.context = context;
    }

    /** One touch on the ad container. */
    public void zza(MotionEvent event) {
        touchCount++;
    }

    /** Opens the SDK's debug menu; without the SDK there is none to open. */
    public void zzb() {
    }

    public void zzc(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zzd(String afmaVersion) {
        this.afmaVersion = afmaVersion;
    }

    public void zze(String debugSignals) {
        this.debugSignals = debugSignals;
    }

    public void zzf(String requestJson) {
        this.requestJson = requestJson;
    }
}
