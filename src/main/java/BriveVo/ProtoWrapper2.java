/*
 * A builder over the protobuf lite message passed to its constructor.
 */
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper2 extends GeneratedMessageLite.Builder {

    public ProtoWrapper2(GeneratedMessageLite message) {
        super(message);
    }
}
