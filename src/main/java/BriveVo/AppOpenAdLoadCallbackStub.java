/*
 * Receives the three transaction codes that AppOpenAdLoadCallbackProxy sends and turns each back
 * into a call on the abstract IAppOpenAdLoadCallback methods, which a subclass implements.
 * handleTransaction reads the arguments in the order the proxy wrote them, checks that the parcel
 * was fully consumed, dispatches the call and then writes a no-exception reply.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenAdLoadCallbackStub extends RemoteStub implements IAppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean handleTransaction(int b, Parcel parcel, Parcel parcel2) {
        if (b != 1) {
            if (b != 2) {
                if (b != 3) {
                    // Any code other than 1, 2 or 3 returns false without writing a reply.
                    return false;
                }
                zze adError = (zze) ParcelUtils3.readParcelable(parcel, zze.CREATOR);
                ParcelUtils3.checkFullyRead(parcel);
                onAdFailedToLoadError(adError);
            } else {
                int readInt = parcel.readInt();
                ParcelUtils3.checkFullyRead(parcel);
                onAdFailedToLoadCode(readInt);
            }
        } else {
            IBinder binder = parcel.readStrongBinder();
            AdServiceInterface adServiceInterface;
            if (binder == null) {
                adServiceInterface = null;
            } else {
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                // A binder from the same process yields its local AdServiceInterface directly;
                // otherwise the binder is wrapped in an AppOpenAdProxy so calls go across
                // processes.
                adServiceInterface = queryLocalInterface instanceof AdServiceInterface ? (AdServiceInterface) queryLocalInterface : new AppOpenAdProxy(binder);
            }
            ParcelUtils3.checkFullyRead(parcel);
            onAppOpenAdLoaded(adServiceInterface);
        }
        parcel2.writeNoException();
        return true;
    }
}
