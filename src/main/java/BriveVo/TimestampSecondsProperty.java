package BriveVo;

import com.google.firebase.Timestamp;

public final class TimestampSecondsProperty extends PropertyReference {
    /**
     * The name and signature strings must match Timestamp's getSeconds getter, which returns a
     * long.
     */
    public static final TimestampSecondsProperty INSTANCE = new TimestampSecondsProperty(
            Timestamp.class,
            "seconds",
            "getSeconds()J");

    @Override
    public final Object extract(Object obj) {
        return ((Timestamp) obj).seconds;
    }

    public TimestampSecondsProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
