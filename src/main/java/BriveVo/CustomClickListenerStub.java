/*
 * Receives custom-click calls on the binder side, decodes their arguments and passes them to the
 * abstract onCustomClick.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomClickListenerStub extends RemoteStub implements ICustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code returns false, which leaves it
        // unhandled.
        if (i != 1) {
            return false;
        }
        // A null binder yields a null ad source. Otherwise an in-process object found under the
        // INativeCustomTemplateAd descriptor is used directly, and any other binder is wrapped in
        // CustomFormatAdProxy.
        IBinder readStrongBinder = parcel.readStrongBinder();
        CustomFormatAdSource adSource = null;
        if (readStrongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (iInterfaceQueryLocalInterface instanceof CustomFormatAdSource) {
                adSource = (CustomFormatAdSource) iInterfaceQueryLocalInterface;
            } else {
                adSource = new CustomFormatAdProxy(readStrongBinder);
            }
        }
        // Arguments are read in the same order the proxy writes them: the interface first, then
        // the string.
        String string = parcel.readString();
        ParcelUtils3.checkFullyRead(parcel);
        onCustomClick(adSource, string);
        parcel2.writeNoException();
        return true;
    }
}
