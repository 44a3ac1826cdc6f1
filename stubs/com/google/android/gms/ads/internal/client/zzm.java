/*
 * Stand-in for internal.client.zzm of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. zzm is the SDK's ad request parcel: what one ad load asks for. Only the
 * fields the app's code reads are here: zzf (a test request), zzm (the request's extras bundle),
 * zzp_2 (the request origin), zzz (when the app called the API, or null), zzA (when a preloaded ad
 * expires, 0 for never) and zzC (the mediation extras). No ad ever fills, so nothing beyond carrying
 * these values is needed.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public final class zzm {
    public boolean zzf;
    public Bundle zzm = new Bundle();
    public String zzp_2;
    public Long zzz;
    public long zzA;
    public Bundle zzC = new Bundle();

    public zzm() {
    }

    /**
     * Whether the SDK itself made the request off the main thread (a preload); the app's own
     * requests are not, and without the SDK there are no preloads.
     */
    public boolean zzb() {
        return false;
    }
}
