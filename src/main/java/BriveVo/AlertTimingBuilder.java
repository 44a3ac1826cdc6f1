/*
 * Builder for AlertTimingMessage; ordinal 4 of its dynamicMethod creates one over the default
 * instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class AlertTimingBuilder extends GeneratedMessageLite.Builder {
    public AlertTimingBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
