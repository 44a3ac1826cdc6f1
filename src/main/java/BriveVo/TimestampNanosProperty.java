package BriveVo;

import com.google.firebase.Timestamp;

public final class TimestampNanosProperty extends PropertyReference {
    public static final TimestampNanosProperty INSTANCE = new TimestampNanosProperty(
            Timestamp.class,
            "nanoseconds",
            "getNanoseconds()I");

    @Override
    public final Object extract(Object obj) {
        return Integer.valueOf(((Timestamp) obj).nanoseconds);
    }

    public TimestampNanosProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
