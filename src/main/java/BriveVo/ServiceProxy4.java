/*
 * Packs a request into a Parcel and sends it to a remote binder.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy4 extends RemoteBinderProxy  implements ServiceInterface3 {
    public ServiceProxy4(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final void sendRequest(
            String first,
            String second,
            String third,
            Bundle bundle,
            ResultCallback4 callback) {
        // The receiving side must read in the same order as this writes: three strings, the value
        // 1, the bundle, then the callback binder or null. The bundle must be non-null.
        Parcel parcel = newRequestParcel();
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeString(third);
        int i = ParcelUtils3.NONE;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(callback);
        }
        transactOneway(parcel, 2);
    }
}
