/*
 * Completes a ResponseSink straight from the service callbacks: a delivered file descriptor
 * becomes an auto-closing stream paired with a request, and a failure sets the exception that
 * loggingEvent.zzb() returns.
 */
package BriveVo;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbv;

import java.io.InputStream;

public final class LocalAdCallback extends BaseAdCallback {
    public final ResponseSink resultFuture;
    public final zzcbv request;

    public LocalAdCallback(ResponseSink resultFuture, zzcbv adRequest) {
        this.resultFuture = resultFuture;
        this.request = adRequest;
    }

    @Override
    public final void deliverAdStreamWithRequest(ParcelFileDescriptor parcelFileDescriptor, zzcbv adRequest) {
        // Closing this stream also closes the descriptor, so whoever reads the InputStreamHolder
        // owns the descriptor.
        InputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        this.resultFuture.set(new InputStreamHolder(autoCloseInputStream, adRequest));
    }

    @Override
    public final void deliverAdStream(ParcelFileDescriptor parcelFileDescriptor) {
        InputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        // Unlike the method above, this one pairs the stream with the request captured in the
        // constructor.
        resultFuture.set(new InputStreamHolder(autoCloseInputStream, this.request));
    }

    @Override
    public final void onAdResponseParcel(zzba loggingEvent) {
        this.resultFuture.setException(loggingEvent.zzb());
    }

}
