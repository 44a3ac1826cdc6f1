package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class IdentifierAdapter implements ObjectEncoder {
    public static final IdentifierAdapter INSTANCE = new IdentifierAdapter();
    public static final FieldDescriptor IDENTIFIER_FIELD = FieldDescriptor.of("identifier");

    /**
     * Writes only the identifier field. Value must be an IdentifierRecord and context a
     * BufferedSink, or the casts throw.
     */
    @Override // BriveVo.Encoder
    public final void encode(Object value, Object context) throws IOException {
        ((BufferedSink) context).add(IDENTIFIER_FIELD, ((IdentifierRecord) ((IdentifierSource) value)).identifier);
    }
}
