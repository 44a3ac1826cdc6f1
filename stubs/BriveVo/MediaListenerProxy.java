// Stand-in for the Mobile Ads SDK internal binder proxy of the rewarded ad's media listener (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.IBinder;

public final class MediaListenerProxy extends RemoteProxy {
    public MediaListenerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
