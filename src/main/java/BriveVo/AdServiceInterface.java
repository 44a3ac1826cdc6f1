/*
 * Declares, as an IInterface for binder calls, the operations on a loaded app open ad; loadAd
 * pairs a wrapped request with a FullScreenContentCallback2, which AppOpenFullScreenCallbackStub
 * implements.
 */
package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Remote interface of a loaded app open ad.
 */
public interface AdServiceInterface extends IInterface {
    long zzk();

    void loadAd(IObjectWrapper request, FullScreenContentCallback2 callback);

    void zzl(long milliseconds);

    zzdx zzg();

    void setRequestConfig(zzdq config);

    String zzj();

    void zzh(boolean value);
}
