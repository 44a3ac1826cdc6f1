/*
 * Same callbacks as LocalAdCallback, but writes into the client's resultFuture and reads the
 * client's fields only when a callback arrives.
 */
package BriveVo;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbv;

import java.io.InputStream;

public final class RemoteAdCallback extends BaseAdCallback {
    public final RemoteClientBase client;

    public RemoteAdCallback(RemoteClientBase base) {
        this.client = base;
    }

    @Override
    public final void deliverAdStreamWithRequest(ParcelFileDescriptor parcelFileDescriptor, zzcbv adRequest) {
        InputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        this.client.resultFuture.set(new InputStreamHolder(autoCloseInputStream, adRequest));
    }

    @Override
    public final void deliverAdStream(ParcelFileDescriptor parcelFileDescriptor) {
        InputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        RemoteClientBase c = this.client;
        // c.request is read at delivery time, so the stream is paired with the request that
        // startRequest stored.
        c.resultFuture.set(new InputStreamHolder(autoCloseInputStream, c.request));
    }

    @Override
    public final void onAdResponseParcel(zzba loggingEvent) {
        this.client.resultFuture.setException(loggingEvent.zzb());
    }
}
