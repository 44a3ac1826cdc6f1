package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.EncodingException;

/**
 * Encoder that refuses every value: encode always throws an EncodingException naming the value's type.
 */
public final class UnsupportedWriter implements ObjectEncoder {

    public static final UnsupportedWriter INSTANCE = new UnsupportedWriter();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void encode(Object obj, Object obj1) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
