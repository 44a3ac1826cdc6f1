/*
 * Builder that DeviceInfo3 returns, passing its message to the library builder.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder {
    public DeviceInfoBuilder(GeneratedMessageLite p) {
        super(p);
    }
}
