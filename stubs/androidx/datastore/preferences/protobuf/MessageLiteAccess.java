// Helper, not a stand-in: the project's copy of GeneratedMessageLite.Builder (BriveVo.MessageBuilder)
// needs the message's package-private builder support of the served datastore protobuf
// (isMutable, newMutableInstance, schema makeImmutable/mergeFrom, markImmutable, isInitialized);
// this class sits in that package only to reach them and does the same work the real Builder does.
package androidx.datastore.preferences.protobuf;

public final class MessageLiteAccess {

    public static boolean isMutable(GeneratedMessageLite message) {
        return message.isMutable();
    }

    public static GeneratedMessageLite newMutableInstance(GeneratedMessageLite message) {
        return (GeneratedMessageLite) message.newMutableInstance();
    }

    /** Freezes a mutable message: its schema makes the fields immutable, then the message is marked. */
    public static void makeImmutable(GeneratedMessageLite message) {
        Protobuf.getInstance().schemaFor(message).makeImmutable(message);
        message.markImmutable();
    }

    public static void mergeFrom(GeneratedMessageLite to, GeneratedMessageLite from) {
        Protobuf.getInstance().schemaFor(to).mergeFrom(to, from);
    }

    /** A new builder of the message's type (dynamicMethod NEW_BUILDER). */
    public static Object newBuilder(GeneratedMessageLite message) {
        return message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
    }

    public static boolean isInitialized(GeneratedMessageLite message, boolean shouldMemoize) {
        return GeneratedMessageLite.isInitialized(message, shouldMemoize);
    }
    /**
     * The message info of a generated message class, as the library's GeneratedMessageInfoFactory
     * builds it (for BriveVo.InfoFactory, the project's copy of that factory).
     */
    public static Object buildMessageInfo(Class messageType) {
        try {
            return GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
