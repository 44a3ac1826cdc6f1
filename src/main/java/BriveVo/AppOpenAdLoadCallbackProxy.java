/*
 * Marshals app-open ad load results into Binder transactions. Each callback method fills a request
 * parcel from the inherited RemoteProxy and sends it under its own code: 1 for a loaded ad, 2 for
 * an integer error code and 3 for an error object.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenAdLoadCallbackProxy extends RemoteProxy implements IAppOpenAdLoadCallback {
    @Override
    public final void onAppOpenAdLoaded(AdServiceInterface adServiceInterface) {
        Parcel requestParcel = obtainRequestParcel();
        // The ad is written as a binder interface, so the receiving side gets an object it can
        // call back on rather than a copy.
        ParcelUtils3.writeStrongInterface(requestParcel, adServiceInterface);
        transact(requestParcel, 1);
    }

    @Override
    public final void onAdFailedToLoadCode(int i) {
        Parcel requestParcel = obtainRequestParcel();
        requestParcel.writeInt(i);
        transact(requestParcel, 2);
    }

    @Override
    public final void onAdFailedToLoadError(zze zze) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelUtils3.writeParcelable(requestParcel, zze);
        transact(requestParcel, 3);
    }

    public AppOpenAdLoadCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
