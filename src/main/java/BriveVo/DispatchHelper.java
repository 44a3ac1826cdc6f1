/*
 * Static helpers for resuming coroutines through a dispatcher. dispatch and isDispatchNeeded wrap
 * any dispatcher failure in a DispatchException and rethrow it unchecked. resumeCancellableWith
 * chooses one of three paths for a ResumableDispatch: hand it to its dispatcher, queue it on the
 * current thread's task queue, or resume it in place after checking its Job for cancellation.
 * UNDEFINED_MARKER is the value ResumableDispatch.state holds while no result is pending.
 */
package BriveVo;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.DispatchException;

public abstract class DispatchHelper {
    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");

    // DispatchException is checked in Java, so it is rethrown without a throws clause.
    public static final void dispatch(CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext, Runnable runnable) {
        try {
            try {
                coroutineDispatcher.dispatch(coroutineContext, runnable);
                return;
            } catch (Throwable th) {
                throw new DispatchException(th, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final boolean isDispatchNeeded(CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext) {
        try {
            try {
                return coroutineDispatcher.isDispatchNeeded(coroutineContext);
            } catch (Throwable th) {
                throw new DispatchException(th, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void resumeCancellableWith(Continuation continuation, Object obj) {
        boolean z;
        // Any other continuation is resumed directly, with no dispatch and no cancellation check.
        if (!(continuation instanceof ResumableDispatch)) {
            continuation.resumeWith(obj);
            return;
        }
        ResumableDispatch resumableDispatch = (ResumableDispatch) continuation;
        CoroutineDispatcher coroutineDispatcher = resumableDispatch.dispatcher;
        ContinuationBase continuation2 = resumableDispatch.continuation;
        Throwable error = ResultUtils.exceptionOrNull(obj);
        // A failed result is boxed in an ExceptionHolder only for the stored state, which is read
        // back later through takeState. The in-place path still passes the original result object
        // to resumeWith.
        Object exceptionHolder = error == null ? obj : new ExceptionHolder(error, false);
        if (isDispatchNeeded(coroutineDispatcher, continuation2.getContext())) {
            resumableDispatch.state = exceptionHolder;
            // Mode 1 marks a cancellable resumption; ResumableDispatch.resumeWith uses 0 instead.
            resumableDispatch.resumeMode = 1;
            dispatch(coroutineDispatcher, continuation2.getContext(), resumableDispatch);
            return;
        }
        RefCountedTaskQueue taskQueue = TaskQueueHolder.current();
        // When refCount is at least 2^32 (4294967296), the task is not resumed here. It is queued
        // on this thread's queue, where a runNextTask drain loop picks it up later.
        if (taskQueue.refCount >= 4294967296L) {
            resumableDispatch.state = exceptionHolder;
            resumableDispatch.resumeMode = 1;
            taskQueue.enqueue(resumableDispatch);
            return;
        }
        // acquire(true) is matched by release(true) on every exit path. That covers a normal exit,
        // a failure handled by handleFatalException, and the rethrow when handleFatalException
        // itself throws.
        taskQueue.acquire(true);
        try {
            Job job = (Job) continuation2.getContext().get(Job.Key);
            // A missing or still-active Job resumes normally. A cancelled Job resumes with a
            // failure built from its cancellation exception, and the given result is dropped.
            if (job == null || job.isActive()) {
                z = false;
            } else {
                resumableDispatch.resumeWith(ResultKt.createFailure(job.getCancellationException()));
                z = true;
            }
            if (!z) {
                Object obj2 = resumableDispatch.countOrElement;
                CoroutineContext context = continuation2.getContext();
                Object oldState = ThreadContextKt.updateThreadContext(context, obj2);
                // An UndispatchedCoroutine is looked up only when updateThreadContext actually
                // installed thread elements. The context is restored in finally unless that
                // coroutine's clearThreadContext returns false.
                UndispatchedCoroutine scope = oldState != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation2, context, oldState) : null;
                try {
                    continuation2.resumeWith(obj);
                } finally {
                    if (scope == null || scope.clearThreadContext()) {
                        ThreadContextKt.restoreThreadContext(context, oldState);
                    }
                }
            }
            // Runs every task queued on this thread in the meantime, including ones queued by the
            // branch above, before the queue is released.
            while (taskQueue.runNextTask()) {
            }
        } catch (Throwable th) {
            try {
                resumableDispatch.handleFatalException(th);
            } catch (Throwable th2) {
                taskQueue.release(true);
                throw th2;
            }
        }
        taskQueue.release(true);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
