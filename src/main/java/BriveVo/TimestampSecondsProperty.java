package BriveVo;

import com.google.firebase.Timestamp;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference to Timestamp.seconds, shared through INSTANCE. get autoboxes the long
 * from getSeconds, and an argument that is not a Timestamp throws ClassCastException.
 */
public final class TimestampSecondsProperty extends PropertyReference1Impl {
    public static final TimestampSecondsProperty INSTANCE = new TimestampSecondsProperty(
            Timestamp.class,
            "seconds",
            "getSeconds()J");

    @Override
    public final Object get(Object obj) {
        return ((Timestamp) obj).getSeconds();
    }

    public TimestampSecondsProperty(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }
}
