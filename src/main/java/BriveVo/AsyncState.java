package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A future completed once: with a result, a FutureFailure or a CancellationRequest. value,
 * listeners and waiters change only through atomicHelper. Blocked get() calls wait in the waiters
 * stack; listeners run, in the order added, once the future is done; onCancelled runs after any
 * completion.
 */
public abstract class AsyncState implements ListenableFuture {
    // Cancellation causes carry a stack trace only when this system property is set.
    public static final boolean ENABLED =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    public static final Logger log = Logger.getLogger(AsyncState.class.getName());
    public static final AppUtil atomicHelper = new AtomicFieldUpdater();
    // Stands for a null result, so that a null value still means "not done".
    public static final Object NULL = new Object();

    public volatile Object value;
    public volatile CompletionNode listeners;
    public volatile Waiter waiters;

    public boolean set(Object result) {
        if (atomicHelper.onPreCapture(this, null, result == null ? NULL : result)) {
            complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        if (atomicHelper.onPreCapture(this, null, new FutureFailure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        CancellationRequest request = new CancellationRequest(mayInterruptIfRunning,
                ENABLED ? new CancellationException("Future.cancel() was called.") : null);
        if (atomicHelper.onPreCapture(this, null, request)) {
            complete(this);
            return true;
        }
        return false;
    }

    // Runs once after the future is done, whichever way.
    public void onCancelled() {
    }

    @Override
    public boolean isDone() {
        return this.value != null;
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof CancellationRequest;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        CompletionNode oldHead = this.listeners;
        if (oldHead != CompletionNode.NONE) {
            CompletionNode node = new CompletionNode(listener, executor);
            do {
                node.next = oldHead;
                if (atomicHelper.onEdgeCompare(this, oldHead, node)) {
                    return;
                }
                oldHead = this.listeners;
            } while (oldHead != CompletionNode.NONE);
        }
        // Already done: the listener runs now.
        executeListener(listener, executor);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object local = this.value;
        if (local != null) {
            return getDoneValue(local);
        }
        Waiter oldHead = this.waiters;
        if (oldHead != Waiter.NONE) {
            Waiter node = new Waiter();
            do {
                atomicHelper.onPositionSwapped(node, oldHead);
                if (atomicHelper.compareWaiters(this, oldHead, node)) {
                    // Spurious wake-ups just loop; an interrupt leaves the stack and throws.
                    while (true) {
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        local = this.value;
                        if (local != null) {
                            return getDoneValue(local);
                        }
                    }
                }
                oldHead = this.waiters;
            } while (oldHead != Waiter.NONE);
        }
        // The stack was finished while we tried to join it, so the value is set.
        return getDoneValue(this.value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long remaining = unit.toNanos(timeout);
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object local = this.value;
        if (local != null) {
            return getDoneValue(local);
        }
        long end = System.nanoTime() + remaining;
        if (remaining > 0) {
            Waiter oldHead = this.waiters;
            if (oldHead != Waiter.NONE) {
                Waiter node = new Waiter();
                do {
                    atomicHelper.onPositionSwapped(node, oldHead);
                    if (atomicHelper.compareWaiters(this, oldHead, node)) {
                        do {
                            LockSupport.parkNanos(this, remaining);
                            if (Thread.interrupted()) {
                                removeWaiter(node);
                                throw new InterruptedException();
                            }
                            local = this.value;
                            if (local != null) {
                                return getDoneValue(local);
                            }
                            remaining = end - System.nanoTime();
                        } while (remaining > 0);
                        removeWaiter(node);
                        break;
                    }
                    oldHead = this.waiters;
                } while (oldHead != Waiter.NONE);
            }
        }
        local = this.value;
        if (local != null) {
            return getDoneValue(local);
        }
        throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
    }

    public static Object getDoneValue(Object local) throws ExecutionException {
        if (local instanceof CancellationRequest) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((CancellationRequest) local).cause);
            throw exception;
        }
        if (local instanceof FutureFailure) {
            throw new ExecutionException(((FutureFailure) local).cause);
        }
        return local == NULL ? null : local;
    }

    // Marks the node dead, then unlinks every dead node; a lost race restarts the walk.
    public final void removeWaiter(Waiter node) {
        node.thread = null;
        restart:
        while (true) {
            Waiter pred = null;
            Waiter curr = this.waiters;
            if (curr == Waiter.NONE) {
                return;
            }
            while (curr != null) {
                Waiter succ = curr.next;
                if (curr.thread != null) {
                    pred = curr;
                } else if (pred != null) {
                    pred.next = succ;
                    if (pred.thread == null) {
                        continue restart;
                    }
                } else if (!atomicHelper.compareWaiters(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }

    // Wakes every waiter, runs onCancelled, then the listeners in the order they were added.
    public static void complete(AsyncState future) {
        Waiter head;
        do {
            head = future.waiters;
        } while (!atomicHelper.compareWaiters(future, head, Waiter.NONE));
        for (Waiter waiter = head; waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                waiter.thread = null;
                LockSupport.unpark(thread);
            }
        }
        future.onCancelled();
        CompletionNode node;
        do {
            node = future.listeners;
        } while (!atomicHelper.onEdgeCompare(future, node, CompletionNode.NONE));
        CompletionNode reversed = null;
        while (node != null) {
            CompletionNode next = node.next;
            node.next = reversed;
            reversed = node;
            node = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            executeListener(reversed.task, reversed.executor);
        }
    }

    // A listener's executor that throws is logged, so the other listeners still run.
    public static void executeListener(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }
}
