/*
 * Binder stub that turns incoming banner-ad callback transactions into calls on the listener's
 * target. Codes 1 to 4 each read their arguments and check the parcel. Each then either stores a
 * loaded view or interscroller ad on the owning adapter and reports a load, or reports an error.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class RtbBannerCallbackStub extends RemoteStub implements RtbBannerCallbackListener {
    public final RtbBannerAdapter owner;
    public final AdCallbackHolder listener;

    public RtbBannerCallbackStub(RtbBannerAdapter owner, AdCallbackHolder listener) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(zze error) {
        ((AdCallbackTarget) this.listener.target).onRequestFailed(error);
    }

    @Override
    public final void onDrawable(IObjectWrapper object) {
        // The wrapped object must be a View, and the owner stores it before the load is reported,
        // so it is already set when the target hears of the load.
        View view = (View) ObjectWrapper.unwrap(object);
        this.owner.view = view;
        ((AdCallbackTarget) this.listener.target).onAdLoaded();
    }

    @Override
    public final void onError(String msg) {
        ((AdCallbackTarget) this.listener.target).onErrorCode(0, msg);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                // Code 1 carries a wrapped view, code 2 an error message reported with error code
                // 0, and code 3 a parcelable error.
                IObjectWrapper object = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils3.checkFullyRead(parcel);
                onDrawable(object);
                break;
            case 2:
                String string = parcel.readString();
                ParcelUtils3.checkFullyRead(parcel);
                onError(string);
                break;
            case 3:
                zze error = (zze) ParcelUtils3.readParcelable(parcel, zze.CREATOR);
                ParcelUtils3.checkFullyRead(parcel);
                onResponse(error);
                break;
            case 4:
                IBinder strongBinder = parcel.readStrongBinder();
                InterscrollerAd ad = null;
                if (strongBinder != null) {
                    // A binder from the same process yields its local object directly; otherwise
                    // calls go through a proxy, and a null binder stores null.
                    IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                    if (queryLocalInterface instanceof InterscrollerAd) {
                        ad = (InterscrollerAd) queryLocalInterface;
                    } else {
                        ad = new InterscrollerAdProxy(strongBinder);
                    }
                }
                ParcelUtils3.checkFullyRead(parcel);
                this.owner.interscrollerAd = ad;
                ((AdCallbackTarget) this.listener.target).onAdLoaded();
                break;
            default:
                // Unknown codes return false without writing a reply, marking the transaction as
                // not handled here.
                return false;
        }
        // Handled codes write a no-exception header so the remote caller sees success.
        reply.writeNoException();
        return true;
    }
}
