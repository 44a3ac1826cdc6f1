package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NotificationSerializer implements ValueEncoder {
    public static final NotificationSerializer INSTANCE = new NotificationSerializer();
    public static final FieldKey nameKey = FieldKey.of("name");
    public static final FieldKey importanceKey = FieldKey.of("importance");
    public static final FieldKey framesKey = FieldKey.of("frames");

    /**
     * Both arguments are cast, so value must be a ThreadInfoImpl and sink an ObjectEncoderContext, or
     * ClassCastException is thrown.
     */
    @Override
    public final void encode(Object value, Object sink) throws IOException {
        ThreadInfo threadInfo = (ThreadInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) sink;
        String name = ((ThreadInfoImpl) threadInfo).name;
        encoderContext.add(nameKey, name);
        ThreadInfoImpl threadInfoImpl = (ThreadInfoImpl) threadInfo;
        int importance = threadInfoImpl.importance;
        encoderContext.addInt(importanceKey, importance);
        encoderContext.add(framesKey, threadInfoImpl.frames);
    }
}
