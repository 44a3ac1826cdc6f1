// Stand-in for the Mobile Ads SDK internal service that answers the response info of a loaded ad (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzea;

public interface AdResponseService {
    zzea zzh() throws RemoteException;
}
