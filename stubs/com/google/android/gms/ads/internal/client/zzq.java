// Stand-in for the Mobile Ads SDK internal request-parcel factory (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Turns one load's request information into the request parcel sent to the ad manager. */
public final class zzq {
    public static final zzq zza = new zzq();

    public zzm zza(Context context, zzeh info) {
        zzm request = new zzm();
        request.zzz = info.requestTimeMillis;
        return request;
    }
}
