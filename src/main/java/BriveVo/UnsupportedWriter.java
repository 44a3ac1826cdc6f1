package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

/**
 * Encoder that refuses every value: write always throws the error built by noEncoderFor.
 */
public final class UnsupportedWriter implements ObjectEncoder {

    public static final UnsupportedWriter INSTANCE = new UnsupportedWriter();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void write(Object obj, Object obj1) {
        throw MessageFormatter.noEncoderFor(obj);
    }
}
