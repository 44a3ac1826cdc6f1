/*
 * Client-side binder proxy for AdSdkService; reportSdkInfo sends the wrapped call context and the
 * tag GMA_SDK as transaction code 2.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SdkServiceProxy extends RemoteProxy implements AdSdkService {
    public SdkServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final void reportSdkInfo(ObjectWrapper callContext) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        // Parcels are read back in write order, so the interface must go before the string.
        ParcelUtils3.writeStrongInterface(parcelObtainRequestParcel, callContext);
        parcelObtainRequestParcel.writeString("GMA_SDK");
        transact(parcelObtainRequestParcel, 2);
    }
}
