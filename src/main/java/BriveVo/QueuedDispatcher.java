package BriveVo;

import java.util.Set;

/**
 * Adds nothing to HashBase and only passes the listener set upward.
 */
public final class QueuedDispatcher extends HashBase {
    public QueuedDispatcher(Set set) {
        super(set);
    }
}
