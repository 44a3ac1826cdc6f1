/*
 * Sends each AdCallback call to a remote binder by writing its argument into a request Parcel and
 * calling RemoteProxy's transact with a transaction code specific to the method.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AdCallbackProxy extends RemoteProxy implements AdCallback {
    public AdCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public void onMessage(String message) {
        Parcel parcel = obtainRequestParcel();
        parcel.writeString(message);
        // Messages use transaction code 1 and responses use code 3, so the receiving side must
        // dispatch on these same codes.
        transact(parcel, 1);
    }

    @Override
    public void onAdResponse(zze response) {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils3.writeParcelable(parcel, response);
        transact(parcel, 3);
    }
}
