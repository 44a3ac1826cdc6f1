/*
 * Stand-in for internal.client.zzex of the Google Mobile Ads SDK (play-services-ads), which the registry does not
 * serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in holds only
 * the members it calls, written from those calls.
 * zzex is the parcel of a generated query info: the query string, its extras and the request id.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public final class zzex {

    public final String zza;

    public final Bundle zzb;

    public final String zzc;

    public zzex(String query, Bundle extras, String requestId) {
        this.zza = query;
        this.zzb = extras;
        this.zzc = requestId;
    }
}
