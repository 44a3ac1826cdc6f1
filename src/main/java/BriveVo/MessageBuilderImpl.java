package BriveVo;

/**
 * Adds nothing to MessageBuilderBase; all behavior comes from the base class.
 */
public final class MessageBuilderImpl extends MessageBuilderBase {
    public MessageBuilderImpl(GeneratedMessageBase base) {
        super(base);
    }
}
