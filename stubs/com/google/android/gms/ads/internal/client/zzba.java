/*
 * Stand-in for internal.client.zzba of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzba is the SDK's client singleton; zzc() gives its flag store.
 */
package com.google.android.gms.ads.internal.client;

public final class zzba {
    private static final FlagStore FLAGS = new FlagStore();

    private zzba() {
    }

    public static FlagStore zzc() {
        return FLAGS;
    }
}
