/*
 * Stand-in for the Google Mobile Ads SDK's (play-services-ads) internal exception reporter, which
 * the registry does not serve; internal.zzt.zzh() gives it. The stand-in holds only the members
 * the app's code calls: ll reports a caught exception with its message (to android.util.Log under
 * "Ads"; the stand-in sends no report anywhere).
 */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class AdsErrorReporter {
    private final zzj settings = new zzj();

    /** The SDK's process-wide ad state. */
    public final BriveVo.AdStateStore stateStore = new BriveVo.AdStateStore();

    /** Whether this app's process is in the foreground. */
    public boolean isInForeground(android.content.Context context) {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        android.app.ActivityManager.getMyMemoryState(info);
        return info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** The SDK's stored settings. */
    public zzj IIl() {
        return settings;
    }

    public void lI(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public void ll(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public void logException(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /** The SDK reports only a sample of these; the stand-in logs each one. */
    public void logExceptionSampled(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /** Reports a caught exception under the given tag; the stand-in logs it. */
    public void reportException(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
