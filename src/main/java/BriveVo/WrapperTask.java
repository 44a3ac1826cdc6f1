package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder. It only wraps the given task.
 */
public final class WrapperTask extends GeneratedMessageLite.Builder {

    public WrapperTask(GeneratedMessageLite task) {
        super(task);
    }
}
