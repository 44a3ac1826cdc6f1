/*
 * A Firebase ObjectEncoder that writes a log record's content under the key "content". The static
 * block builds INSTANCE, the shared encoder, together with its descriptor.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ContentEncoder implements ObjectEncoder
{
    public static final ContentEncoder INSTANCE;
    public static final FieldDescriptor CONTENT_KEY;
    
    /**
     * The cast assumes the object is a LogMessage; any other record type throws
     * ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        ((ObjectEncoderContext)o2).add(ContentEncoder.CONTENT_KEY, ((LogMessage)(LogRecordBase)o).content);
    }
    
    static {
        INSTANCE = new ContentEncoder();
        CONTENT_KEY = FieldDescriptor.of("content");
    }
}
