// Stand-in for the Mobile Ads SDK internal ad request configuration builder (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

/** Collects the ad unit, size, request and extras of one load and builds its AdRequestConfig. */
public class AdRequestConfigBuilder {
    public String adUnitId;
    public zzr adSize;
    public zzm request;
    public Bundle extras;
    /** The ad loader callback the ad manager was given (zzH); every config built carries it. */
    public com.google.android.gms.ads.internal.client.zzx clientOptions;

    public AdRequestConfig build() {
        if (extras != null) {
            request.zzm.putAll(extras);
        }
        return new AdRequestConfig(null, null, request, adUnitId, null, clientOptions, null);
    }
}
