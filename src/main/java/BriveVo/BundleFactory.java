package BriveVo;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Bundle builders.
 */
public abstract class BundleFactory {

    /** A new Bundle holding one string extra. */
    public static Bundle ofPair(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Grown array length: length * mul / div + add, at least min, e.g. (10, 3, 2, 1, 10) gives 16
     * and (0, 3, 2, 1, 10) gives 10.
     */
    public static int growCapacity(int length, int mul, int div, int add, int min) {
        return Math.max(length * mul / div + add, min);
    }

    /**
     * Reads the IObjectWrapper a binder call replied with (a strong binder, null when the reply
     * held none) and recycles the reply.
     */
    public static IObjectWrapper fromParcel(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
