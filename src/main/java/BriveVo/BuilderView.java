package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Only forwards the default instance to GeneratedMessageLite.Builder and holds no state of its own.
 */
public final class BuilderView extends GeneratedMessageLite.Builder {

    public BuilderView(GeneratedMessageLite source) {
        super(source);
    }

}
