package BriveVo;

/**
 * Adds nothing to the base class. The message goes straight to it.
 */
public final class ProtoWrapper extends ProtoBase {
    public ProtoWrapper(com.google.protobuf.II message) {
        super(message);
    }
}
