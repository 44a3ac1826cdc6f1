package BriveVo;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbv;

/**
 * Receives what the ad request service sends back for one request: the ad response as a stream
 * (with or without the request it answers) or an error parcel.
 */
public abstract class BaseAdCallback {
    public abstract void deliverAdStreamWithRequest(ParcelFileDescriptor parcelFileDescriptor, zzcbv adRequest);

    public abstract void deliverAdStream(ParcelFileDescriptor parcelFileDescriptor);

    public abstract void onAdResponseParcel(zzba loggingEvent);
}
