/*
 * A protobuf-lite builder that passes the given message to the library Builder constructor.
 */
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder {
    public ProtoMessageWrapper(GeneratedMessageLite msg) {
        super(msg);
    }
}
