package BriveVo;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

// 將 session 的各欄位依名稱逐一寫入編碼上下文。
public final class SessionEncoder implements ValueEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor generatorKey = FieldDescriptor.of("generator");
    public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");
    public static final FieldDescriptor appQualitySessionIdKey = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor startedAtKey = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor endedAtKey = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor crashedKey = FieldDescriptor.of("crashed");
    public static final FieldDescriptor appKey = FieldDescriptor.of("app");
    public static final FieldDescriptor userKey = FieldDescriptor.of("user");
    public static final FieldDescriptor osKey = FieldDescriptor.of("os");
    public static final FieldDescriptor deviceKey = FieldDescriptor.of("device");
    public static final FieldDescriptor eventsKey = FieldDescriptor.of("events");
    public static final FieldDescriptor generatorTypeKey = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        CrashSession session = (CrashSession) value;
        BufferedSink context = (BufferedSink) output;
        context.add(generatorKey, ((CrashSessionImpl) session).generator);
        // The identifier is encoded as UTF-8 bytes, not as a string.
        context.add(identifierKey, ((CrashSessionImpl) session).identifier.getBytes(TextCharsets.UTF_8));
        context.add(appQualitySessionIdKey, ((CrashSessionImpl) session).appQualitySessionId);
        // startedAt, crashed and generatorType use the typed add methods. The other fields are
        // passed as objects for the context to encode.
        context.addLong(startedAtKey, ((CrashSessionImpl) session).startedAt);
        context.add(endedAtKey, ((CrashSessionImpl) session).endedAt);
        context.addBoolean(crashedKey, ((CrashSessionImpl) session).crashed);
        context.add(appKey, ((CrashSessionImpl) session).app);
        context.add(userKey, ((CrashSessionImpl) session).user);
        context.add(osKey, ((CrashSessionImpl) session).os);
        context.add(deviceKey, ((CrashSessionImpl) session).device);
        context.add(eventsKey, ((CrashSessionImpl) session).events);
        context.addInt(generatorTypeKey, ((CrashSessionImpl) session).generatorType);
    }
}
