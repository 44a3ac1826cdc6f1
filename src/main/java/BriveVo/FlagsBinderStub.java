/*
 * Binder stub that answers transaction code 1 by logging a flags-accessed-before-initialization
 * exception and replying with no error; any other code returns false.
 */
package BriveVo;

import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;

public final class FlagsBinderStub extends RemoteStub {
    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        zzt.zzh().logException("FlagsAccessedBeforeInitialized", new WeatherException("Flags were accessed before initialized."));
        parcel2.writeNoException();
        return true;
    }

    public FlagsBinderStub(String str) {
        super(str);
    }
}
