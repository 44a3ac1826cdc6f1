/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. The constructor
 * picks a mode from the executor's type: 0 for a TaskStatus, 1 for an ExecutorService, 2 for any
 * other Executor. execute wraps each task and queues it; scheduleNext moves the head of the queue
 * into current and hands it on. A null current means nothing is running, so the next execute
 * starts scheduling again.
 */
package BriveVo;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    /**
     * The task handed out most recently; null when the queue was empty at the last scheduleNext.
     */
    public Runnable current;
    public final int mode;
    public final Object lock;
    public final ArrayDeque queue;
    public final Executor executor;

    public SerialExecutor(TaskStatus taskStatus) {
        this.mode = 0;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.executor = taskStatus;
    }

    public SerialExecutor(java.util.concurrent.Executor executor) {
        this.mode = 2;
        // getClass() throws NullPointerException for a null executor, so a missing executor fails
        // here and not on the first task.
        executor.getClass();
        this.executor = executor;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    public SerialExecutor(ExecutorService executorService) {
        this.mode = 1;
        this.executor = executorService;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.queue.add(new ThreadTask(this, 5, runnable));
                    // Scheduling starts only when nothing is current, so a task queued while
                    // another runs waits its turn.
                    if (this.current == null) {
                        scheduleNext();
                    }
                }
                return;
            case 1:
                synchronized (this.lock) {
                    this.queue.add(new ThreadTask(this, 5, runnable));
                    if (this.current == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                // A null runnable throws NullPointerException here, before anything is queued.
                runnable.getClass();
                synchronized (this.lock) {
                    this.queue.offer(new TaskRunnable6(runnable, 17, this));
                    if (this.current == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable next = (Runnable) this.queue.poll();
                    this.current = next;
                    if (next != null) {
                        ((TaskStatus) this.executor).execute(next);
                    }
                }
                return;
            case 1:
                // In mode 1 the queue is polled outside the lock, unlike the other two modes.
                Runnable nextTask = (Runnable) this.queue.poll();
                this.current = nextTask;
                if (nextTask != null) {
                    ((ExecutorService) this.executor).execute(nextTask);
                    return;
                }
                return;
            default:
                synchronized (this.lock) {
                    // Polling an empty queue returns null, which sets current to null so the next
                    // execute restarts scheduling.
                    Runnable next = (Runnable) this.queue.poll();
                    this.current = next;
                    if (next != null) {
                        this.executor.execute(next);
                    }
                }
                return;
        }
    }
}
