/*
 * Builds and caches one schema per message class for the protobuf runtime. The lookup order and
 * branches mirror the datastore registry. A null class is reported through NullChecks instead of a
 * thrown check. Lite classes never need ProtoRuntime.LITE to be checked. Full classes need FULL
 * only for the default-instance branch or a syntax value other than 1.
 */
package BriveVo;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {
    public static final MessageInfoRegistry INSTANCE = new MessageInfoRegistry();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final TaskQueue queue = new TaskQueue(1);

    public final MessageSchema schemaFor(Class class_) {
        Charset charset = ProtobufInternal.CHARSET;
        // reportNull is called and null is returned, so callers must handle a null schema if
        // reportNull returns normally.
        if (class_ == null) {
            NullChecks.reportNull("messageType");
            return null;
        }
        MessageSchema messageSchema = (MessageSchema) this.cache.get(class_);
        if (messageSchema != null) {
            return messageSchema;
        }
        boolean isAssignableFrom = com.google.protobuf.II.class.isAssignableFrom(class_);
        Class<?> cls = com.google.protobuf.III.l;
        // A class is rejected only when it extends neither II nor III.l; when III.l is null, any
        // class passes.
        if (!isAssignableFrom && cls != null && !cls.isAssignableFrom(class_)) {
            ThrowHelper.throwIllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            return null;
        }
        MessageInfo info = ((InfoFactory) this.queue.factory).infoFor(class_);
        // Bit 2 of flags picks the default-instance schema; for example flags 2 or 3 qualify,
        // while 0 or 1 do not.
        boolean z = (info.flags & 2) == 2;
        Class<com.google.protobuf.II> cls2 = com.google.protobuf.II.class;
        if (z) {
            if (cls2.isAssignableFrom(class_)) {
                messageSchema = new com.google.protobuf.ll(com.google.protobuf.III.Il, ProtoRuntime.LITE, info.defaultInstance);
            } else {
                if (ProtoRuntime.FULL == null) {
                    ThrowHelper.throwIllegalStateException("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                messageSchema = new com.google.protobuf.ll(com.google.protobuf.III.II, ProtoRuntime.FULL, info.defaultInstance);
            }
        } else if (cls2.isAssignableFrom(class_)) {
            // Syntax value 1 builds the lite schema without runtime support; other values pass
            // ProtoRuntime.LITE.
            if (StringUtils.syntaxValue(info.getSyntax()) == 1) {
                messageSchema = com.google.protobuf.lI.IIlI(info, FieldTypes.LITE, ExtensionSchemas.LITE, com.google.protobuf.III.Il, null, FieldChecks.LITE);
            } else {
                messageSchema = com.google.protobuf.lI.IIlI(info, FieldTypes.LITE, ExtensionSchemas.LITE, com.google.protobuf.III.Il, ProtoRuntime.LITE, FieldChecks.LITE);
            }
        } else {
            // Syntax value 1 skips the FULL check entirely, so it succeeds even when FULL is not
            // loaded.
            if (StringUtils.syntaxValue(info.getSyntax()) == 1) {
                messageSchema = com.google.protobuf.lI.IIlI(info, FieldTypes.FULL, ExtensionSchemas.FULL, com.google.protobuf.III.II, null, FieldChecks.FULL);
            } else {
                if (ProtoRuntime.FULL == null) {
                    ThrowHelper.throwIllegalStateException("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                messageSchema = com.google.protobuf.lI.IIlI(info, FieldTypes.FULL, ExtensionSchemas.FULL, com.google.protobuf.III.II, ProtoRuntime.FULL, FieldChecks.FULL);
            }
        }
        // When two threads race, the schema stored first wins and is returned to both.
        MessageSchema messageSchema2 = (MessageSchema) this.cache.putIfAbsent(class_, messageSchema);
        return messageSchema2 != null ? messageSchema2 : messageSchema;
    }
}
