/*
 * Kotlin property reference to Timestamp.nanoseconds, shared through INSTANCE. get boxes the int
 * from getNanoseconds, and an argument that is not a Timestamp throws ClassCastException.
 */
package BriveVo;

import com.google.firebase.Timestamp;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TimestampNanosProperty extends PropertyReference1Impl {
    public static final TimestampNanosProperty INSTANCE = new TimestampNanosProperty(
            Timestamp.class,
            "nanoseconds",
            "getNanoseconds()I");

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((Timestamp) obj).getNanoseconds());
    }

    public TimestampNanosProperty(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }
}
