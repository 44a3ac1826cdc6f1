/*
 * Stand-in for internal.util.client.zzl of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzl is the SDK's network logger of one ad HTTP request: zze logs the response body it received.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzl {

    public zzl() {
    }

    /** Logs the body of the response (at debug level, under the SDK's "Ads" tag). */
    public void zze(String body) {
        if (zzo.zzm(Log.DEBUG)) {
            zzo.zzd("Http Response: Body: " + body);
        }
    }
}
