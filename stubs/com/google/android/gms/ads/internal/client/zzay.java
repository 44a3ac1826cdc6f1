/*
 * Stand-in for internal.client.zzay of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzay is the SDK's client registry; zza() gives its client utility.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.internal.util.client.zzf;

public final class zzay {
    private static final zzf UTIL = new zzf();

    private zzay() {
    }

    private static final zzaw CLIENT = new zzaw();

    /** The client API that makes ad managers. */
    public static zzaw zzb() {
        return CLIENT;
    }

    public static zzf zza() {
        return UTIL;
    }

    /** The client utility a ping request is built with (the same registry entry as zza()). */
    public static zzf zzh() {
        return UTIL;
    }

    /** Whether zzc() switched the client hooks on. */
    public static volatile boolean clientHooksEnabled;

    /**
     * Switches the SDK's client hooks on before a load; the stand-in loads no client, so it only
     * records the switch.
     */
    public static void zzc() {
        clientHooksEnabled = true;
    }
}
