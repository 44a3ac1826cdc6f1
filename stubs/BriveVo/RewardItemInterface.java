// Stand-in for the Mobile Ads SDK internal binder reward item (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

public interface RewardItemInterface {
    /** The reward type. */
    String zze() throws RemoteException;

    /** The reward amount. */
    int zzf() throws RemoteException;
}
