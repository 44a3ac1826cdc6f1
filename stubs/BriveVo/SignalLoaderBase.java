// Stand-in for the Mobile Ads SDK internal client-API task that makes a signal generator (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzco;

/** Makes one object locally, through the remote client API, or by a fallback. */
public abstract class SignalLoaderBase {
    public abstract Object load();

    public abstract Object loadRemote(zzco client) throws RemoteException;

    public abstract Object loadFallback();
}
