// Stand-in for the Mobile Ads SDK internal listener of an ad request session (not rebuilt: the SDK is not served; no ad ever fills, so no session reports back).
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

/** Told when the session of an ad request is ready and when its response parcel arrives. */
public interface AdSessionCallbacks {
    void onSessionReady(AdSession3 session);

    void onResponse(zzcbv response);
}
