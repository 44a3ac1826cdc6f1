// Stand-in for the Mobile Ads SDK internal remote AdChoices info of a native ad (not rebuilt: play-services-ads is not served; no ad ever fills, so no native ad ever arrives).
package BriveVo;

import android.os.RemoteException;
import java.util.ArrayList;

/** zza the AdChoices text, zzb its images (as binders). */
public interface NativeAdSource {
    String zza() throws RemoteException;

    ArrayList zzb() throws RemoteException;
}
