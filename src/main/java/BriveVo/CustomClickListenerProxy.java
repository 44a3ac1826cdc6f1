/*
 * Sends custom-click calls to a remote listener. onCustomClick obtains a request parcel, writes
 * the ad source as a strong interface and then the string, and transacts the parcel with code 1.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;

public final class CustomClickListenerProxy extends RemoteProxy implements ICustomClickListener {
    public CustomClickListenerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onCustomClick(CustomFormatAdSource customFormatAdSource, String str) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtainRequestParcel, customFormatAdSource);
        obtainRequestParcel.writeString(str);
        transact(obtainRequestParcel, 1);
    }
}
