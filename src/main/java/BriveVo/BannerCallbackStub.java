/*
 * Binder proxy implementing AdCallbackListener for whatever interface descriptor the caller
 * supplies. Each callback goes out with transact and no reply: success under code 2, a string
 * under 3 and a zze parcelable under 4.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class BannerCallbackStub extends RemoteProxy implements AdCallbackListener {

    public BannerCallbackStub(final IBinder iBinder, final String s) {
        super(iBinder, s);
    }

    @Override
    public void onSuccess() {
        // Nothing further is written; the code alone signals success.
        this.transact(obtainRequestParcel(), 2);
    }

    @Override
    public void onError(final String error) {
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString("Adapter returned null.");
        this.transact(obtain, 3);
    }

    @Override
    public void onResponse(final zze response) {
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeParcelable(obtain, response);
        this.transact(obtain, 4);
    }
}
