/*
 * Binder proxy that turns RTB banner callbacks into remote transactions. Each method fills a
 * request parcel from the inherited obtainRequestParcel and sends it with transact, reading no
 * reply. Code 1 carries a wrapped drawable as a strong interface, code 2 a string, and code 3 a
 * zze parcelable.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class BannerCallbackProxy extends RemoteProxy implements RtbBannerCallbackListener {

    public BannerCallbackProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }
    @Override
    public void onDrawable(final IObjectWrapper response) {
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtain, response);
        this.transact(obtain, 1);
    }

    @Override
    public void onError(final String error) {
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString("Adapter returned null.");
        this.transact(obtain, 2);
    }

    @Override
    public void onResponse(final zze adError) {
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeParcelable(obtain, adError);
        this.transact(obtain, 3);
    }
}
