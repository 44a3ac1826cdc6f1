// Stand-in for the Mobile Ads SDK internal remote image of a native ad (not rebuilt: play-services-ads is not served; no ad ever fills, so no native ad ever arrives).
package BriveVo;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** One image: zza its drawable (wrapped), zzb its uri, zzc its scale, zzd/zze width and height, zzf marks it read. */
public interface NativeImageSource extends IInterface {
    IObjectWrapper zza() throws RemoteException;

    Uri zzb() throws RemoteException;

    double zzc() throws RemoteException;

    int zzd() throws RemoteException;

    int zze() throws RemoteException;

    void zzf() throws RemoteException;
}
