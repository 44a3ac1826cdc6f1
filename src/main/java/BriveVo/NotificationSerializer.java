/*
 * Encodes a Crashlytics report thread for the Firebase encoders library, writing its name,
 * importance and frames under matching field names. The three FieldDescriptor constants are
 * created once and reused by the shared INSTANCE on every encode call.
 */
package BriveVo;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NotificationSerializer implements ObjectEncoder {
    public static final NotificationSerializer INSTANCE = new NotificationSerializer();
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor framesKey = FieldDescriptor.of("frames");

    /**
     * Both arguments are cast, so value must be a report Thread and sink an ObjectEncoderContext, or
     * ClassCastException is thrown.
     */
    @Override
    public final void encode(Object value, Object sink) throws IOException {
        CrashlyticsReport.Session.Event.Application.Execution.Thread threadInfo = (CrashlyticsReport.Session.Event.Application.Execution.Thread) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) sink;
        String name = threadInfo.getName();
        encoderContext.add(nameKey, name);
                int importance = threadInfo.getImportance();
        encoderContext.add(importanceKey, importance);
        // Frames are added as one collection, so each frame is written by whatever encoder the
        // context has registered for it.
        encoderContext.add(framesKey, threadInfo.getFrames());
    }
}
