// Stand-in for the Mobile Ads SDK internal client-API task (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzco;

/** One object the SDK makes either locally, through the remote client API, or as a placeholder. */
public abstract class AdClientTask {
    public abstract Object loadFromAdManager();

    public abstract Object loadFromRemote(zzco client) throws RemoteException;

    public abstract Object createPlaceholderBanner();
}
