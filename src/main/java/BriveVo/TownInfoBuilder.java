/*
 * Builder for TownInfoMessage, handed out by its newBuilder and by dynamicMethod.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class TownInfoBuilder extends GeneratedMessageLite.Builder {
    public TownInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
