package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class PrequestWriter implements ObjectEncoder {
    public static final PrequestWriter INSTANCE = new PrequestWriter();

    public static final FieldDescriptor PREQUEST_KEY = FieldDescriptor.of("prequest");

    /**
     * Writes the context's prequest under the "prequest" key. obj must be a PrequestContextValue,
     * or the cast throws.
     */
    @Override
    public final void writeTo(Object obj, Object obj2) throws IOException {
        PrequestContext context;
        context = (PrequestContext) obj;
        BufferedSink bufferedSink = (BufferedSink) obj2;
        Prequest value = ((PrequestContextValue) context).prequest;
        bufferedSink.add(PREQUEST_KEY, value);
    }
}
