/*
 * Binder stub that receives the map-ready callback of the Google Play services maps interface and
 * forwards it to an EewLifecycleHost. handleTransactionExtra accepts transaction code 1 only. It
 * turns the map delegate binder read from the parcel into a BinderProxyV2 and passes it, wrapped
 * in a BaseWebViewComponent, to callback.onMapReady.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MapReadyCallbackStub extends AbstractTransactBinder {
    public final int mode;
    public final EewLifecycleHost callback;

    public MapReadyCallbackStub(final MapLifecycle mapLifecycle, final EewLifecycleHost callback, final int mode) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 4);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final boolean handleTransactionExtra(final int code, final Parcel parcel, final Parcel reply) {
        // Any other code returns false, leaving the transaction unhandled here.
        if (code != 1) {
            return false;
        }
        BinderProxyV2 binderProxyV2;
        final IBinder strongBinder = parcel.readStrongBinder();
        if (strongBinder == null) {
            binderProxyV2 = null;
        }
        else {
            // A delegate in the same process is used as it is, and a remote one gets a new proxy;
            // a null binder passes a null proxy on.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof BinderProxyV2) {
                binderProxyV2 = (BinderProxyV2)queryLocalInterface;
            }
            else {
                binderProxyV2 = new BinderProxyV2(strongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
            }
        }
        ParcelUtils2.checkInterface(parcel);
        // Both branches make the same call, so mode does not change what happens.
        switch (this.mode) {
            case 0:
                this.callback.onMapReady(new BaseWebViewComponent(binderProxyV2));
                break;
            default:
                this.callback.onMapReady(new BaseWebViewComponent(binderProxyV2));
                break;
        }
        // Writes the no-exception header that the caller reads from the reply before treating the
        // call as successful.
        reply.writeNoException();
        return true;
    }
}
