package BriveVo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes clearBlob then encryptedBlob. The value must be a BlobPairValue, or the cast throws.
 */
public final class BlobSerializer implements ValueEncoder {
    public static final BlobSerializer INSTANCE = new BlobSerializer();

    public static final FieldDescriptor CLEAR_BLOB_KEY = FieldDescriptor.of("clearBlob");

    public static final FieldDescriptor ENCRYPTED_BLOB_KEY = FieldDescriptor.of("encryptedBlob");

    @Override
    public final void serialize(Object obj, Object obj2) throws IOException {
        BlobPair blob = (BlobPair) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(CLEAR_BLOB_KEY, ((BlobPairValue) blob).clearBlob);
        context.add(ENCRYPTED_BLOB_KEY, ((BlobPairValue) blob).encryptedBlob);
    }
}
