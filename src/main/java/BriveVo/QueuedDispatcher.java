package BriveVo;

import java.util.Set;

/**
 * Adds nothing to AdListenerSet and only passes the listener set upward.
 */
public final class QueuedDispatcher extends AdListenerSet {
    public QueuedDispatcher(Set set) {
        super(set);
    }
}
