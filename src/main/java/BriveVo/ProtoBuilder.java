package BriveVo;

/**
 * A builder seeded with the given default instance. It adds nothing to MessageBuilder.
 */
public final class ProtoBuilder
extends MessageBuilder {
    public ProtoBuilder(androidx.datastore.preferences.protobuf.ll defaultInstance) {
        super(defaultInstance);
    }
}
