package BriveVo;

/**
 * Asks its sources in order and uses the first that supports a message class (protobuf-lite's
 * package-private CompositeMessageInfoFactory).
 */
public final class CompositeInfoSource implements MessageInfoSource {
    public MessageInfoSource[] sources;

    @Override
    public boolean isSupported(Class messageType) {
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return source.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
