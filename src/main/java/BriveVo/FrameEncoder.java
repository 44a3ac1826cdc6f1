/*
 * Serializes one Crashlytics stack-trace frame by writing its program counter, symbol, file,
 * offset and importance under fixed field names into the encoder context. The shared INSTANCE
 * holds no per-frame state, so one object serves every frame.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;

public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    /**
     * These names are the keys in the encoded output, so renaming one changes the report format.
     */
    public static final FieldDescriptor PC_KEY = FieldDescriptor.of("pc");
    public static final FieldDescriptor SYMBOL_KEY = FieldDescriptor.of("symbol");
    public static final FieldDescriptor FILE_KEY = FieldDescriptor.of("file");
    public static final FieldDescriptor OFFSET_KEY = FieldDescriptor.of("offset");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks; any other types throw ClassCastException.
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame frame = (CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(PC_KEY, frame.getPc());
        context.add(SYMBOL_KEY, frame.getSymbol());
        context.add(FILE_KEY, frame.getFile());
        context.add(OFFSET_KEY, frame.getOffset());
        context.add(IMPORTANCE_KEY, frame.getImportance());
    }
}
