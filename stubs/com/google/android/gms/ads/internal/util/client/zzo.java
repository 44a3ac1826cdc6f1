/*
 * Stand-in for internal.util.client.zzo of the Google Mobile Ads SDK (play-services-ads), which the registry does not
 * serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in holds only
 * the members it calls, written from those calls.
 * zzo is the SDK's client logger: zzd debug, zzh info, zzi/zzj/zzl warnings, zzf/zzg errors,
 * zzm whether a level is logged. Messages go to android.util.Log under the tag "Ads".
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {

    private static final String TAG = "Ads";

    private zzo() {
    }

    /** Whether messages of the android.util.Log level are written. */
    public static boolean zzm(int level) {
        return level >= Log.WARN || Log.isLoggable(TAG, level);
    }

    public static void zzd(String message) {
        if (zzm(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void zzh(String message) {
        if (zzm(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void zzi(String message) {
        Log.w(TAG, message);
    }

    public static void zzj(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** A failed call to the SDK's remote side ("#007 Could not call remote method."). */
    public static void zzl(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void zzf(String message) {
        Log.e(TAG, message);
    }

    public static void zzg(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
