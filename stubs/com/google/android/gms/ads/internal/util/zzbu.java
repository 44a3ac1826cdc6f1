// Stand-in for the Mobile Ads SDK internal time throttler (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util;

import android.os.SystemClock;

/** zza is true at most once per interval: when the interval has passed since it was last true. */
public final class zzbu {
    public long intervalMs;
    public long lastMs = Long.MIN_VALUE;

    public zzbu(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** Sets a new interval; the next zza() is measured from the last true one with it. */
    public synchronized void zzb(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public synchronized boolean zza() {
        long now = SystemClock.elapsedRealtime();
        if (lastMs != Long.MIN_VALUE && now - lastMs < intervalMs) {
            return false;
        }
        lastMs = now;
        return true;
    }
}
