/*
 * Pairs a ContinuationBase with a CoroutineDispatcher and resumes it in one of two ways: by
 * dispatching this wrapper as a DispatchedTask, or by running it in place under the current
 * thread's task queue. state carries the pending result from a resume to takeState. countOrElement
 * holds the thread context elements captured at construction and installed around each in-place
 * resume. DispatchHelper.resumeCancellableWith drives the same fields with resume mode 1.
 */
package BriveVo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumableDispatch extends DispatchedTask implements CoroutineStackFrame, Continuation {
    // Memory offset of the field below, looked up by its name.
    public static final long REUSABLE_CONTINUATION_OFFSET;
    public final ContinuationBase continuation;
    /**
     * This class never touches the field by name; the static block only resolves its offset for
     * Unsafe access.
     */
    private volatile Object _reusableCancellableContinuation$volatile;
    public final CoroutineDispatcher dispatcher;
    public final Object countOrElement;
    public Object state;

    static {
        try {
            // The string must match the field name exactly. After a rename, getDeclaredField
            // throws and class initialisation fails.
            REUSABLE_CONTINUATION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumableDispatch.class
                    .getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ResumableDispatch(CoroutineDispatcher coroutineDispatcher, ContinuationBase continuation) {
        // Passes -1 to DispatchedTask. The resume paths set resumeMode to 0 or 1 before
        // dispatching or queueing.
        super(-1);
        this.dispatcher = coroutineDispatcher;
        this.continuation = continuation;
        this.state = DispatchHelper.UNDEFINED_MARKER;
        // Captured once from the wrapped context and reused on every in-place resume.
        this.countOrElement = ThreadContextKt.threadContextElements(continuation.getContext());
    }

    @Override
    public final Continuation getContinuation() {
        return this;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        return this.continuation;
    }

    // No stack trace element of its own; the frame is the wrapped continuation's.
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final Object takeState() {
        Object obj = this.state;
        // Resetting means each stored state is handed out once. A second takeState without a new
        // resume returns UNDEFINED_MARKER.
        this.state = DispatchHelper.UNDEFINED_MARKER;
        return obj;
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable error = ResultUtils.exceptionOrNull(obj);
        // Only the stored state is boxed. The in-place path passes the original result to the
        // wrapped continuation.
        Object exceptionHolder = error == null ? obj : new ExceptionHolder(error, false);
        ContinuationBase continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        if (DispatchHelper.isDispatchNeeded(coroutineDispatcher, context)) {
            this.state = exceptionHolder;
            // Mode 0, unlike the 1 used by resumeCancellableWith. This path also skips the Job
            // cancellation check.
            this.resumeMode = 0;
            DispatchHelper.dispatch(coroutineDispatcher, continuation.getContext(), this);
            return;
        }
        RefCountedTaskQueue taskQueue = TaskQueueHolder.current();
        // At 2^32 or more, this wrapper is queued on the thread's queue rather than resumed now,
        // and a drain loop runs it later.
        if (taskQueue.refCount >= 4294967296L) {
            this.state = exceptionHolder;
            this.resumeMode = 0;
            taskQueue.enqueue(this);
            return;
        }
        taskQueue.acquire(true);
        try {
            CoroutineContext context2 = continuation.getContext();
            // Thread context elements stay installed only for this resume. They are restored in
            // finally even if the continuation throws.
            Object oldState = ThreadContextKt.updateThreadContext(context2, this.countOrElement);
            try {
                continuation.resumeWith(obj);
            } finally {
                ThreadContextKt.restoreThreadContext(context2, oldState);
            }
            // Drains tasks queued on this thread during the resume before the queue is released.
            while (taskQueue.runNextTask()) {
            }
        } catch (Throwable th) {
            try {
                // A failure from the resume or the drain goes to handleFatalException. If that
                // also throws, the queue is released before the rethrow, so acquire and release
                // stay balanced.
                handleFatalException(th);
            } catch (Throwable th2) {
                taskQueue.release(true);
                throw th2;
            }
        }
        taskQueue.release(true);
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + DebugStringsKt.toDebugString(this.continuation) + "]";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
