/*
 * Sends native-ad click calls to a remote listener: onAdClick writes the ad source as a strong
 * interface and transacts the parcel with code 1.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdClickProxy extends RemoteProxy implements INativeAdClickListener {
    public NativeAdClickProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onAdClick(CustomFormatAdSource customFormatAdSource) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtainRequestParcel, customFormatAdSource);
        transact(obtainRequestParcel, 1);
    }
}
