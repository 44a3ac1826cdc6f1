/*
 * Builds and caches one schema per message class for the datastore protobuf runtime. schemaFor
 * checks the concurrent cache first. It then rejects unsupported classes, asks the factory in
 * queue for the class's info, and builds either a default-instance schema or one assembled by
 * IIl.lIII from lite or full helpers. Concurrent callers may each build a schema, but every caller
 * gets back whichever schema was stored first.
 */
package BriveVo;

import java.util.concurrent.ConcurrentHashMap;

public final class DatastoreMessageInfoRegistry {
    public static final DatastoreMessageInfoRegistry INSTANCE = new DatastoreMessageInfoRegistry();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final HandlerHolder2 queue = new HandlerHolder2(1);

    public final DatastoreMessageSchema schemaFor(Class class_) {
        DatastoreMessageInfo info;
        DatastoreMessageSchema messageSchema;
        Internal.checkNotNull(class_, "messageType");
        // A class seen before returns its cached schema without calling the factory.
        DatastoreMessageSchema messageSchema2 = (DatastoreMessageSchema) this.cache.get(class_);
        if (messageSchema2 != null) {
            return messageSchema2;
        }
        Class class2 = androidx.datastore.preferences.protobuf.Ill.l;
        // A class is rejected only when it extends neither ll nor Ill.l; when Ill.l is null, any
        // class passes this check.
        if (!androidx.datastore.preferences.protobuf.ll.class.isAssignableFrom(class_) && class2 != null && !class2.isAssignableFrom(class_)) {
            ThrowHelper.throwIllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            return null;
        }
        // queue.factory is cast on every call, so it must hold a DatastoreInfoFactory or this
        // throws ClassCastException.
        info = ((DatastoreInfoFactory) this.queue.factory).infoFor(class_);
        boolean z = false;
        // Bit 2 of flags selects the default-instance branch: flags 3 passes because 3 & 2 = 2,
        // while flags 1 does not.
        if ((info.flags & 2) == 2) {
            z = true;
        }
        if (z) {
            if (androidx.datastore.preferences.protobuf.ll.class.isAssignableFrom(class_)) {
                messageSchema = new androidx.datastore.preferences.protobuf.IlI(androidx.datastore.preferences.protobuf.Ill.Il, DatastoreRuntimeHolder.LITE, info.defaultInstance);
            } else {
                // The non-lite branch needs FULL loaded; when it is null the call fails instead of
                // building a schema with a null runtime.
                if (DatastoreRuntimeHolder.FULL == null) {
                    ThrowHelper.throwIllegalStateException("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                messageSchema = new androidx.datastore.preferences.protobuf.IlI(androidx.datastore.preferences.protobuf.Ill.II, DatastoreRuntimeHolder.FULL, info.defaultInstance);
            }
        } else if (androidx.datastore.preferences.protobuf.ll.class.isAssignableFrom(class_)) {
            int syntaxValue = StringUtils.syntaxValue(info.getSyntax());
            DatastoreRuntimeSupport datastoreRuntimeSupport2 = DatastoreRuntimeHolder.LITE;
            // A syntax value of 1 builds the lite schema with no runtime support; any other value
            // passes LITE.
            if (syntaxValue == 1) {
                datastoreRuntimeSupport2 = null;
            }
            messageSchema = androidx.datastore.preferences.protobuf.IIl.lIII(info, DatastoreFieldTypes.LITE, DatastoreExtensionSchemas.LITE, androidx.datastore.preferences.protobuf.Ill.Il, datastoreRuntimeSupport2, DatastoreFieldChecks.LITE);
        } else {
            DatastoreRuntimeSupport datastoreRuntimeSupport3 = null;
            // FULL is required only when the syntax value is not 1, so syntax 1 still works when
            // FULL is null.
            if (StringUtils.syntaxValue(info.getSyntax()) != 1) {
                if (DatastoreRuntimeHolder.FULL == null) {
                    ThrowHelper.throwIllegalStateException("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                datastoreRuntimeSupport3 = DatastoreRuntimeHolder.FULL;
            }
            messageSchema = androidx.datastore.preferences.protobuf.IIl.lIII(info, DatastoreFieldTypes.FULL, DatastoreExtensionSchemas.FULL, androidx.datastore.preferences.protobuf.Ill.II, datastoreRuntimeSupport3, DatastoreFieldChecks.FULL);
        }
        // If another thread stored a schema first, putIfAbsent returns it, and the one built here
        // is discarded.
        DatastoreMessageSchema messageSchema3 = (DatastoreMessageSchema) this.cache.putIfAbsent(class_, messageSchema);
        return messageSchema3 != null ? messageSchema3 : messageSchema;
    }
}
