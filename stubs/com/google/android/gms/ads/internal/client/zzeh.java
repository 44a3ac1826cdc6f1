// Stand-in for the Mobile Ads SDK internal request information of one ad load (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

/** What one load asks for; zzp records when the app asked. */
public final class zzeh {
    public Long requestTimeMillis;

    public void zzp(long timeMillis) {
        this.requestTimeMillis = timeMillis;
    }
}
