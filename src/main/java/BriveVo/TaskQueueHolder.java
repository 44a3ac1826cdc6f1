package BriveVo;

/**
 * Gives each thread its own RefCountedTaskQueue for continuations resumed inline on that thread.
 * The queue is created on first use and dropped again when it shuts down.
 */
public final class TaskQueueHolder {
    private static final ThreadLocal<RefCountedTaskQueue> QUEUES = new ThreadLocal<RefCountedTaskQueue>();

    private TaskQueueHolder() {
    }

    public static RefCountedTaskQueue current() {
        RefCountedTaskQueue queue = QUEUES.get();
        if (queue == null) {
            queue = new ThreadQueue();
            QUEUES.set(queue);
        }
        return queue;
    }

    /** The calling thread's queue; shutting it down detaches it from the thread. */
    static final class ThreadQueue extends RefCountedTaskQueue {
        @Override
        public void shutdown() {
            if (QUEUES.get() == this) {
                QUEUES.remove();
            }
        }

        /** 0 while a task is waiting, otherwise there is nothing to wait for. */
        @Override
        public long getDelay() {
            return this.taskQueue != null && !this.taskQueue.isEmpty() ? 0L : Long.MAX_VALUE;
        }
    }
}
