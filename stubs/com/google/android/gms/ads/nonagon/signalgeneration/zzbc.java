/*
 * Stand-in for the Mobile Ads SDK internal nonagon.signalgeneration.zzbc (not rebuilt: play-services-ads
 * internals are not served): the generated query signals. Never filled here, since no ad is served.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

public class zzbc {
    /** The query string. */
    public String zza;
    /** The request JSON. */
    public String zzb;
    /** The extras passed back with the signals. */
    public Bundle zzd;
}
