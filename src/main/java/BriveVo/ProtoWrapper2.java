package BriveVo;

public final class ProtoWrapper2 extends ProtoBase {

    /**
     * Only forwards the message to ProtoBase.
     */
    public ProtoWrapper2(com.google.protobuf.II message) {
        super(message);
    }
}
