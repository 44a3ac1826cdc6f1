/*
 * Encodes an ExperimentIds object for Firebase encoders as two named fields, using one shared
 * instance and field descriptors created once.
 */
package BriveVo;
import com.google.android.datatransport.cct.internal.ExperimentIds;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes clearBlob then encryptedBlob. The value must be an ExperimentIds, or the cast throws.
 */
public final class BlobSerializer implements ObjectEncoder {
    /**
     * Holds no state, so this single instance serves every encoding.
     */
    public static final BlobSerializer INSTANCE = new BlobSerializer();

    public static final FieldDescriptor CLEAR_BLOB_KEY = FieldDescriptor.of("clearBlob");

    public static final FieldDescriptor ENCRYPTED_BLOB_KEY = FieldDescriptor.of("encryptedBlob");

    /**
     * Fields are written in the order of the add calls; obj2 must also be an ObjectEncoderContext,
     * or the second cast throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExperimentIds blob = (ExperimentIds) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(CLEAR_BLOB_KEY, blob.getClearBlob());
        context.add(ENCRYPTED_BLOB_KEY, blob.getEncryptedBlob());
    }
}
