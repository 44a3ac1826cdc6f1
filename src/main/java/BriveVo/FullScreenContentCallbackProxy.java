/*
 * Sends full-screen ad lifecycle events across Binder. Each method obtains a request parcel and
 * transacts with its own code: 1 showed, 2 dismissed, 3 failed to show, 4 impression and 5
 * clicked.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class FullScreenContentCallbackProxy extends RemoteProxy implements FullScreenContentCallback2 {
    @Override
    public final void onAdFailedToShow(zze zze) {
        Parcel requestParcel = obtainRequestParcel();
        // Only the failure event carries a payload; every other event sends an empty request
        // parcel.
        ParcelUtils3.writeParcelable(requestParcel, zze);
        transact(requestParcel, 3);
    }

    @Override
    public final void onAdShowed() {
        transact(obtainRequestParcel(), 1);
    }

    @Override
    public final void onAdDismissed() {
        transact(obtainRequestParcel(), 2);
    }

    @Override
    public final void onAdImpression() {
        transact(obtainRequestParcel(), 4);
    }

    @Override
    public final void onAdClicked() {
        transact(obtainRequestParcel(), 5);
    }

    public FullScreenContentCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
