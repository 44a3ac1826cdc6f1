package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLiteAccess;

/**
 * protobuf-lite's two basic message info factories (the library's are package-private). Kind 0
 * (generatedInstance) serves generated lite messages from their own buildMessageInfo; kind 1
 * (TaskQueue.defaultFactory, used when the descriptor factory is absent) supports nothing.
 */
public final class InfoFactory implements MessageInfoSource {
    public static final InfoFactory generatedInstance = new InfoFactory(0);

    public final int kind;

    public InfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        if (kind == 1) {
            return false;
        }
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        if (kind == 1) {
            throw new IllegalStateException("This should never be called.");
        }
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        return MessageLiteAccess.buildMessageInfo(messageType);
    }
}
