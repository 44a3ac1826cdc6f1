// Stand-in for the Mobile Ads SDK internal callback of the remote version report (not rebuilt: play-services-ads is not served; no ad ever fills, so no remote service is ever reached).
package BriveVo;

import android.os.RemoteException;

/** Told once whether the version report reached the remote service. */
public interface VersionSyncCallback {
    /** The report was delivered. */
    void zza();

    /** Connecting or reporting failed. */
    void onFailure(RemoteException e);
}
