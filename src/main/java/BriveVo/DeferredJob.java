package BriveVo;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

import sun.misc.Unsafe;

/**
 * A coroutine whose results go to a PendingQueue. Completing or cancelling the job closes that
 * queue.
 */
public final class DeferredJob
        extends CoroutineBase
        implements Cancellable, DeferredValue {

    public final PendingQueue queue;

    public DeferredJob(ExecutionContext parentContext, PendingQueue queue) {
        super(parentContext, true, true);
        this.queue = queue;
    }

    @Override
    public final void onExceptionalResult(Throwable th, boolean isCompleting) {
        PendingQueue lowHalf = this.queue;
        // The error is reported only when the queue did not take it and it did not arise while
        // completing. Otherwise it would be lost.
        if (lowHalf.closeOrCancel(th, false) || isCompleting) {
            return;
        }
        CoroutineErrors.report(this.context, th);
    }

    @Override
    public final void onResult(Object obj) {
        JobCompletion jobCompletion = (JobCompletion) obj;
        // Normal completion closes the queue without a cause.
        this.queue.close(null);
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        PendingQueue lowHalf = this.queue;
        // The queue gets the same cause as the job.
        lowHalf.closeOrCancel(cause, true);
        cancelJob(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancelling twice does nothing.
        if (isCancelled())
            return;
        if (cause == null) {
            // A null cause becomes a cancellation exception that names this job.
            cause = new JobCancellationException(cancellationMessage(), (Throwable)null, this);
        }
        cancelInternal(cause);
    }

    @Override
    public final Object tryResume(Object obj) {
        return this.queue.offer(obj);
    }

    @Override
    public final Object await() {
        PendingQueue lowHalf = this.queue;
        return lowHalf.poll();
    }

    @Override
    public final HeirarchyIterator iterator() {
        PendingQueue lowHalf = this.queue;
        // getClass on a null queue throws NullPointerException, so a missing queue fails here.
        lowHalf.getClass();
        return new HeirarchyIterator(lowHalf);
    }

    @Override
    public final Object trySelect(ClauseHandle clause, Object prepareOp) {
        PendingQueue lowHalf = this.queue;
        return lowHalf.select(clause, prepareOp);
    }

    @Override
    public final Object registerSelect(ResumeHandle handle) {
        PendingQueue lowHalf = this.queue;
        lowHalf.getClass();
        return PendingQueue.receive(lowHalf, handle);
    }

    public final void registerHandler(ResultWrapper invokeHandler) {
        PendingQueue lowHalf = this.queue;
        lowHalf.getClass();
        long stateOffset = PendingQueue.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Install the handler while no close state has been recorded yet.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(lowHalf, PendingQueue.CLOSE_HANDLER_OFFSET, null, invokeHandler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(lowHalf, stateOffset) == null);
        Object waitBaton;
        while (true) {
            waitBaton = UnsafeAccess.UNSAFE.getObjectVolatile(lowHalf, stateOffset);
            StateMarker closedMarker = ChannelStates.CLOSED_PENDING_HANDLER;
            // Only the closed-but-unhandled marker lets a late handler run. The switch to the
            // invoked marker makes sure it runs at most once.
            if (waitBaton != closedMarker) {
                break;
            }
            StateMarker invokedMarker = ChannelStates.HANDLER_INVOKED;
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
                if (casUnsafe.compareAndSwapObject(lowHalf, PendingQueue.CLOSE_HANDLER_OFFSET, closedMarker, invokedMarker)) {
                    // Already closed: run the handler right away.
                    invokeHandler.invoke(lowHalf.getCloseCause());
                    return;
                }
            } while (casUnsafe.getObjectVolatile(lowHalf, stateOffset) == closedMarker);
        }
        // At most one handler may ever be registered, so both remaining states are errors.
        if (waitBaton == ChannelStates.HANDLER_INVOKED) {
            MultiTypeHandler.failIllegalState("Another handler was already registered and successfully invoked");
            return;
        }
        StateErrors.failWith(waitBaton, "Another handler is already registered: ");
    }
}
