/*
 * Counts holders of a resource in one long and queues tasks that run one at a time in FIFO order.
 * Subclasses supply shutdown, which release calls once the count falls to zero after a shared
 * acquire has set closing.
 */
package BriveVo;

import java.util.ArrayDeque;

public abstract class RefCountedTaskQueue {

    public static final int MODE_NONE = 0;

    /**
     * リソースの有効状態を管理します。
     */
    public long refCount;


    public boolean closing;
    public ArrayDeque taskQueue;

    /**
     * リソースの有効状態を解除することを表します。
     */
    public final void release(boolean exclusive) {
        // Exclusive holds count in the upper 32 bits and shared ones in the lower bits. For
        // example, acquire(false) then release(false) takes the count from 1 to 0 and, since
        // closing is set, shuts down.
        refCount -= exclusive ? (1L << 32) : 1L;
        if (refCount <= 0L && closing) {
            shutdown();
        }
    }

    public final void enqueue(DispatchedTask task) {
        ArrayDeque queue = taskQueue;
        if (queue == null) {
            queue = new ArrayDeque();
            taskQueue = queue;
        }
        queue.addLast(task);
    }

    /**
     * リソースの有効な状態に入ることを表します。
     */
    public final void acquire(boolean exclusive) {
        refCount += exclusive ? (1L << 32) : 1L;
        if (!exclusive) {
            closing = true;
        }
    }

    public abstract void shutdown();

    public abstract long getDelay();

    /**
     * Returns false when there is no queue or it is empty; otherwise it runs the oldest task on
     * the caller's thread and returns true.
     */
    public final boolean runNextTask() {
        ArrayDeque q = taskQueue;
        final DispatchedTask task;
        if (q == null || (task = (DispatchedTask) (
            q.isEmpty() ? null :
            q.removeFirst())) == null
        ) {
            return false;
        } else {
            task.run();
            return true;
        }
    }
}
