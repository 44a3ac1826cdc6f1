package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;

/**
 * The settable half of AbstractFuture2 (Guava's AbstractFuture role). The value field holds null
 * while pending, a SetFutureTask while waiting on another future, and then the result:
 * nullSentinel for null, a FutureFailure3 for a failure, a Sentinel for a cancellation. Completion
 * happens once; it releases the waiters and runs each listener once.
 */
public abstract class BaseFuture extends AbstractFuture2 {
    // Below this many nanoseconds a timed get spins instead of parking.
    public static final long SPIN_THRESHOLD_NANOS = 1000L;

    public Object get() throws InterruptedException, ExecutionException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object localValue = this.Illl;
        if (localValue != null & !(localValue instanceof SetFutureTask)) {
            return getDoneValue(localValue);
        }
        Waiter2 oldHead = this.lIIl;
        if (oldHead != Waiter2.TOMBSTONE) {
            Waiter2 node = new Waiter2();
            do {
                atomicHelper.setNext(node, oldHead);
                if (atomicHelper.casWaiters(this, oldHead, node)) {
                    // Parked until complete unparks this thread; spurious wake-ups loop.
                    while (true) {
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        localValue = this.Illl;
                        if (localValue != null & !(localValue instanceof SetFutureTask)) {
                            return getDoneValue(localValue);
                        }
                    }
                }
                oldHead = this.lIIl;
            } while (oldHead != Waiter2.TOMBSTONE);
        }
        // The waiter stack was tombstoned, so the value is set.
        return getDoneValue(this.Illl);
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, ExecutionException {
        long remainingNanos = unit.toNanos(timeout);
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object localValue = this.Illl;
        if (localValue != null & !(localValue instanceof SetFutureTask)) {
            return getDoneValue(localValue);
        }
        long endNanos = remainingNanos > 0 ? System.nanoTime() + remainingNanos : 0;
        long_wait_loop:
        if (remainingNanos >= SPIN_THRESHOLD_NANOS) {
            Waiter2 oldHead = this.lIIl;
            if (oldHead != Waiter2.TOMBSTONE) {
                Waiter2 node = new Waiter2();
                do {
                    atomicHelper.setNext(node, oldHead);
                    if (atomicHelper.casWaiters(this, oldHead, node)) {
                        do {
                            LockSupport.parkNanos(this, remainingNanos);
                            if (Thread.interrupted()) {
                                removeWaiter(node);
                                throw new InterruptedException();
                            }
                            localValue = this.Illl;
                            if (localValue != null & !(localValue instanceof SetFutureTask)) {
                                return getDoneValue(localValue);
                            }
                            remainingNanos = endNanos - System.nanoTime();
                        } while (remainingNanos >= SPIN_THRESHOLD_NANOS);
                        // Too little time is left to park again: the rest is spun below.
                        removeWaiter(node);
                        break long_wait_loop;
                    }
                    oldHead = this.lIIl;
                } while (oldHead != Waiter2.TOMBSTONE);
            }
            return getDoneValue(this.Illl);
        }
        while (remainingNanos > 0) {
            localValue = this.Illl;
            if (localValue != null & !(localValue instanceof SetFutureTask)) {
                return getDoneValue(localValue);
            }
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            remainingNanos = endNanos - System.nanoTime();
        }
        throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase(Locale.ROOT) + " for " + this);
    }

    // Turns a stored completed value into get's result or exception.
    private static Object getDoneValue(Object value) throws ExecutionException {
        if (value instanceof Sentinel) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Sentinel) value).cause);
            throw exception;
        }
        if (value instanceof FutureFailure3) {
            throw new ExecutionException(((FutureFailure3) value).failure);
        }
        return value == nullSentinel ? null : value;
    }

    public boolean isDone() {
        Object localValue = this.Illl;
        return localValue != null & !(localValue instanceof SetFutureTask);
    }

    public boolean isCancelled() {
        return this.Illl instanceof Sentinel;
    }

    /**
     * Cancels a pending future (also one waiting on setFuture, whose source is then cancelled
     * too). mayInterruptIfRunning is recorded and makes interruptTask run.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object localValue = this.Illl;
        if (localValue == null | localValue instanceof SetFutureTask) {
            Object valueToSet = generateCancellationCause
                    ? new Sentinel(new CancellationException("Future.cancel() was called."), mayInterruptIfRunning)
                    : (mayInterruptIfRunning ? Sentinel.CANCELLED_SENTINEL : Sentinel.NULL_SENTINEL);
            do {
                if (atomicHelper.casValue(this, localValue, valueToSet)) {
                    if (mayInterruptIfRunning) {
                        interruptTask();
                    }
                    complete(this);
                    if (localValue instanceof SetFutureTask) {
                        ((SetFutureTask) localValue).future.cancel(mayInterruptIfRunning);
                    }
                    return true;
                }
                // Only a SetFutureTask may have been swapped in meanwhile; then try again.
                localValue = this.Illl;
            } while (localValue instanceof SetFutureTask);
        }
        return false;
    }

    /** Runs once after a cancel(true) wins; subclasses interrupt their running work here. */
    public void interruptTask() {
    }

    /** True when this future was cancelled with mayInterruptIfRunning set. */
    public final boolean wasInterrupted() {
        Object localValue = this.Illl;
        return localValue instanceof Sentinel && ((Sentinel) localValue).cancelled;
    }

    /** Adds a listener; once the future is done it runs at once on its executor. */
    public void addListener(Runnable listener, Executor executor) {
        listener.getClass();
        executor.getClass();
        if (!isDone()) {
            CompletionNode oldHead = this.lIII;
            if (oldHead != CompletionNode.NONE) {
                CompletionNode newNode = new CompletionNode(listener, executor);
                do {
                    newNode.next = oldHead;
                    if (atomicHelper.casListeners(this, oldHead, newNode)) {
                        return;
                    }
                    oldHead = this.lIII;
                } while (oldHead != CompletionNode.NONE);
            }
        }
        executeListener(listener, executor);
    }

    /** Sets the value unless the future is already done or waiting on setFuture. */
    public boolean set(Object value) {
        Object valueToSet = value == null ? nullSentinel : value;
        if (atomicHelper.casValue(this, null, valueToSet)) {
            complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        throwable.getClass();
        if (atomicHelper.casValue(this, null, new FutureFailure3(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    /**
     * Makes this future take the outcome of future. Returns false when this one was already set;
     * if it was cancelled, future is cancelled the same way.
     */
    public boolean setFuture(ListenableFuture future) {
        future.getClass();
        Object localValue = this.Illl;
        if (localValue == null) {
            if (future.isDone()) {
                if (atomicHelper.casValue(this, null, getFutureValue(future))) {
                    complete(this);
                    return true;
                }
                return false;
            }
            SetFutureTask valueToSet = new SetFutureTask(this, future);
            if (atomicHelper.casValue(this, null, valueToSet)) {
                try {
                    future.addListener(valueToSet, DirectExecutor.INSTANCE);
                } catch (Throwable t) {
                    // The listener could not be added, so this future fails instead of waiting
                    // forever.
                    atomicHelper.casValue(this, valueToSet, new FutureFailure3(t));
                }
                return true;
            }
            localValue = this.Illl;
        }
        if (localValue instanceof Sentinel) {
            future.cancel(((Sentinel) localValue).cancelled);
        }
        return false;
    }

    /** The value to store for a done future: its result, failure or cancellation. */
    public static Object getFutureValue(ListenableFuture future) {
        boolean wasCancelled = future.isCancelled();
        if (!generateCancellationCause & wasCancelled) {
            return Sentinel.NULL_SENTINEL;
        }
        try {
            Object value = getUninterruptibly(future);
            if (wasCancelled) {
                return new Sentinel(new IllegalArgumentException("get() did not throw CancellationException, despite reporting isCancelled() == true: " + future), false);
            }
            return value == null ? nullSentinel : value;
        } catch (ExecutionException exception) {
            if (wasCancelled) {
                return new Sentinel(new IllegalArgumentException("get() did not throw CancellationException, despite reporting isCancelled() == true: " + future, exception), false);
            }
            return new FutureFailure3(exception.getCause());
        } catch (CancellationException cancellation) {
            if (!wasCancelled) {
                return new FutureFailure3(new IllegalArgumentException("get() threw CancellationException, despite reporting isCancelled() == false: " + future, cancellation));
            }
            return new Sentinel(cancellation, false);
        } catch (Throwable t) {
            return new FutureFailure3(t);
        }
    }

    // get() that keeps waiting through interrupts and restores the interrupt flag afterwards
    // (CacheInitializer's; it rethrows get()'s ExecutionException unchanged).
    private static Object getUninterruptibly(java.util.concurrent.Future future) throws ExecutionException {
        return CacheInitializer.getUninterruptibly(future);
    }

    /**
     * Finishes a future whose value was just stored: releases its waiters, runs afterDone and its
     * listeners. Futures chained to it by setFuture are finished in the same loop, not by
     * recursion.
     */
    public static void complete(BaseFuture param) {
        BaseFuture future = param;
        CompletionNode next = null;
        outer:
        while (true) {
            future.releaseWaiters();
            future.afterDone();
            next = future.clearListeners(next);
            future = null;
            while (next != null) {
                CompletionNode curr = next;
                next = next.next;
                Runnable task = curr.task;
                if (task instanceof SetFutureTask) {
                    SetFutureTask setFuture = (SetFutureTask) task;
                    future = setFuture.holder;
                    if (future.Illl == setFuture) {
                        Object valueToSet = getFutureValue(setFuture.future);
                        if (atomicHelper.casValue(future, setFuture, valueToSet)) {
                            continue outer;
                        }
                    }
                    // Another path (cancel) finished that future already.
                } else {
                    executeListener(task, curr.executor);
                }
            }
            break;
        }
    }

    /** Runs once when the future completes, before its listeners. */
    public void afterDone() {
    }

    @Override
    public Throwable tryGetFailure() {
        Object localValue = this.Illl;
        if (localValue instanceof FutureFailure3) {
            return ((FutureFailure3) localValue).failure;
        }
        return null;
    }

    // Tombstones the waiter stack and unparks every thread on it.
    private void releaseWaiters() {
        for (Waiter2 currentWaiter = atomicHelper.exchangeWaiters(this); currentWaiter != null; currentWaiter = currentWaiter.II) {
            Thread thread = currentWaiter.l;
            if (thread != null) {
                currentWaiter.l = null;
                LockSupport.unpark(thread);
            }
        }
    }

    // Tombstones the listener stack and returns it reversed (oldest first) in front of onto.
    private CompletionNode clearListeners(CompletionNode onto) {
        CompletionNode head = atomicHelper.exchangeListeners(this);
        CompletionNode reversedList = onto;
        while (head != null) {
            CompletionNode tmp = head;
            head = head.next;
            tmp.next = reversedList;
            reversedList = tmp;
        }
        return reversedList;
    }

    // A listener that throws is logged; the other listeners still run.
    private static void executeListener(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException exception) {
            loggerHolder.getLogger().log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, exception);
        }
    }

    /** Extra text for toString while pending; null for none. */
    public String describe() {
        if (this instanceof ScheduledFuture) {
            return "remaining delay=[" + ((ScheduledFuture) this).getDelay(TimeUnit.MILLISECONDS) + " ms]";
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[status=");
        if (isCancelled()) {
            builder.append("CANCELLED");
        } else if (isDone()) {
            addDoneString(builder);
        } else {
            builder.append("PENDING");
            Object localValue = this.Illl;
            if (localValue instanceof SetFutureTask) {
                Object source = ((SetFutureTask) localValue).future;
                builder.append(", setFuture=[").append(source == this ? "this future" : String.valueOf(source)).append("]");
            } else {
                String details;
                try {
                    details = describe();
                } catch (RuntimeException exception) {
                    details = "Exception thrown from implementation: " + exception.getClass();
                }
                if (details != null && !details.isEmpty()) {
                    builder.append(", info=[").append(details).append("]");
                }
            }
            // The future may have completed while the text was built.
            if (isDone()) {
                builder.delete(builder.indexOf("[status=") + 8, builder.length());
                addDoneString(builder);
            }
        }
        return builder.append("]").toString();
    }

    private void addDoneString(StringBuilder builder) {
        try {
            Object value = getUninterruptibly(this);
            builder.append("SUCCESS, result=[").append(value == this ? "this future" : String.valueOf(value)).append("]");
        } catch (ExecutionException exception) {
            builder.append("FAILURE, cause=[").append(exception.getCause()).append("]");
        } catch (CancellationException exception) {
            builder.append("CANCELLED");
        } catch (RuntimeException exception) {
            builder.append("UNKNOWN, cause=[").append(exception.getClass()).append(" thrown from get()]");
        }
    }
}
