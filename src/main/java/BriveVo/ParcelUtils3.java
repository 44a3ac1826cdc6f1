/*
 * Static Parcel helpers: nullable objects carry a leading int flag, interfaces are written as
 * binders, and one check confirms no bytes are left unread.
 */
package BriveVo;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils3 {
    public static final int NONE = 0;

    static {
        ParcelUtils3.class.getClassLoader();
    }

    public static Parcelable readNullable(Parcel parcel) {
        // The Bundle creator is always used here, so the result is a Bundle or null.
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // The flag must be read before the object; 0 gives null and any other value reads a
        // Bundle.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void checkFullyRead(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        // dataAvail is the number of bytes between the current position and the end; 4 unread
        // bytes throw with 4 in the message.
        if (dataAvail > 0) {
            throw new BadParcelableException(Helpers.concatInt(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
    }

    /**
     * A null interface is written as a null binder.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /**
     * Writes 0 for null, else 1 and the object, the layout readParcelable expects.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags of 0 are passed, so no special write options apply.
        parcelable.writeToParcel(parcel, 0);
    }

    // A leading int of 0 means null
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        // The caller's creator must match what was written, or the cast fails.
        return (Parcelable) creator.createFromParcel(parcel);
    }
}
