package BriveVo;

import java.util.ArrayDeque;

/**
 * The listeners waiting on one PendingTask. dispatch runs and removes every queued entry once the
 * task has completed; an entry added later is run by the next dispatch, so each runs exactly once.
 */
public final class ListenerQueue {
    private final Object lock = new Object();
    private final ArrayDeque<OnCompleteContinuation> entries;
    // true while one thread drains the queue, so listeners never run twice or nested
    private boolean flushing;

    public ListenerQueue(int initialCapacity) {
        this.entries = new ArrayDeque<OnCompleteContinuation>(initialCapacity);
    }

    public final void add(OnCompleteContinuation entry) {
        synchronized (this.lock) {
            this.entries.add(entry);
        }
    }

    public final void dispatch(PendingTask task) {
        synchronized (this.lock) {
            if (this.entries.isEmpty() || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            OnCompleteContinuation entry;
            synchronized (this.lock) {
                entry = this.entries.poll();
                if (entry == null) {
                    this.flushing = false;
                    return;
                }
            }
            entry.onComplete(task);
        }
    }
}
