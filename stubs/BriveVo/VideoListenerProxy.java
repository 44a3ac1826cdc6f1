// Stand-in for the Mobile Ads SDK internal binder proxy of the rewarded video ad listener (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.IBinder;

public final class VideoListenerProxy extends RemoteProxy implements VideoListener {
    public VideoListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }
}
