/*
 * Serializes a Crashlytics report session for the Firebase encoders framework. encode() casts its
 * two arguments to the session and an ObjectEncoderContext, then adds each session property under
 * its named field descriptor, always in the same order. Nested values such as app, user, os,
 * device and events are handed to the context as objects, so the encoders registered for those
 * types write them.
 */
package BriveVo;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

// 將 session 的各欄位依名稱逐一寫入編碼上下文。
public final class SessionEncoder implements ObjectEncoder {
    /**
     * Shared stateless instance. The descriptors are static, so this one encoder serves every
     * call.
     */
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
        CrashlyticsReport.Session session = (CrashlyticsReport.Session) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        context.add(generatorKey, session.getGenerator());
        // The identifier is written as its UTF-8 bytes, so this field carries a byte array rather
        // than a string.
        context.add(identifierKey, session.getIdentifier().getBytes(StandardCharsets.UTF_8));
        context.add(appQualitySessionIdKey, session.getAppQualitySessionId());
        context.add(startedAtKey, session.getStartedAt());
        context.add(endedAtKey, session.getEndedAt());
        context.add(crashedKey, session.isCrashed());
        context.add(appKey, session.getApp());
        context.add(userKey, session.getUser());
        context.add(osKey, session.getOs());
        context.add(deviceKey, session.getDevice());
        context.add(eventsKey, session.getEvents());
        context.add(generatorTypeKey, session.getGeneratorType());
    }
}
