/*
 * Protobuf-lite builder that hands the given message instance straight to the base Builder.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class CacheConfigBuilder extends GeneratedMessageLite.Builder {
    public CacheConfigBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
