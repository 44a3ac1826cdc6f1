package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.android.datatransport.cct.internal.ExternalPrivacyContext;

import java.io.IOException;

public final class PrequestWriter implements ObjectEncoder {
    public static final PrequestWriter INSTANCE = new PrequestWriter();

    public static final FieldDescriptor PREQUEST_KEY = FieldDescriptor.of("prequest");

    /**
     * Writes the context's prequest under the "prequest" key. obj must be an ExternalPrivacyContext,
     * or the cast throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExternalPrivacyContext context;
        context = (ExternalPrivacyContext) obj;
        ObjectEncoderContext bufferedSink = (ObjectEncoderContext) obj2;
        ExternalPRequestContext value = context.getPrequest();
        bufferedSink.add(PREQUEST_KEY, value);
    }
}
