/*
 * Stand-in for internal.util.zze of the Google Mobile Ads SDK (play-services-ads), which the registry does not
 * serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in holds only
 * the members it calls, written from those calls.
 * zze is the SDK's verbose logger: zza logs a message, zzb a message with its exception, zzc says
 * whether verbose messages are logged (tag "Ads", level VERBOSE). The field zza is read by
 * callers only to load the class.
 */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {

    private static final String TAG = "Ads";

    public static int zza;

    private zze() {
    }

    public static boolean zzc() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void zza(String message) {
        if (zzc()) {
            Log.v(TAG, message);
        }
    }

    public static void zzb(String message, Throwable throwable) {
        if (zzc()) {
            Log.v(TAG, message, throwable);
        }
    }
}
