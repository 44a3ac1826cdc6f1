// Stand-in for the Mobile Ads SDK internal ad click listener interface client.zza (not rebuilt: the SDK is not served; only the member its implementers share; no ad ever fills, so no click is ever reported).
package com.google.android.gms.ads.internal.client;

public interface zza {
    void onAdClicked();
}
