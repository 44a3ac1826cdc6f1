// Stand-in for the Mobile Ads SDK internal listener of ad requests and their responses (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

/** Told when a request is sent (onRequest) and when its response arrives (onSignal). */
public interface AdSignalCallback {
    void onRequest(zzcbv request);

    void onSignal(SignalEvent event);
}
