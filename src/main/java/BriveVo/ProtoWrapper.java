/*
 * Concrete GeneratedMessageLite builder that hands the given message to its base builder.
 */
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper extends GeneratedMessageLite.Builder {
    public ProtoWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
