/*
 * Runs a queued coroutine resumption. run unwraps the continuation from getContinuation, installs
 * its thread-context elements and reads the pending state through takeState. It then resumes the
 * continuation with either a failure or a value. Subclasses supply the continuation and the state,
 * and may override getExceptionOrNull, getSuccessfulResult and onCancellation as hooks. Errors
 * thrown while resuming go to the coroutine exception handler of the context.
 */
package BriveVo;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DispatchException;

public abstract class DispatchedTask extends TimedTask {
    /**
     * A value of 1 or 2 makes run check the context's Job before resuming; any other value resumes
     * without that check.
     */
    public int resumeMode;

    public abstract Continuation getContinuation();

    public abstract Object takeState();

    /**
     * A state that is an ExceptionHolder yields its cause. Any other state, including null or a
     * plain value, yields null, and run treats it as a success.
     */
    public Throwable getExceptionOrNull(Object obj) {
        ExceptionHolder coroutines;
        if (obj instanceof ExceptionHolder) {
            coroutines = (ExceptionHolder) obj;
        } else {
            coroutines = null;
        }
        return coroutines != null ? coroutines.cause : null;
    }

    public void onCancellation(CancellationException cancellationException) {
    }

    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    @Override
    public final void run() {
        try {
            // Lets javac accept the catch clause for the checked DispatchException below.
            if (false) {
                throw (DispatchException) null;
            }
            // getContinuation must return a ResumableDispatch. Otherwise this cast throws
            // ClassCastException, which falls to the Throwable catch and is reported through
            // handleFatalException.
            ResumableDispatch dc = (ResumableDispatch) getContinuation();
            ContinuationBase continuation = dc.continuation;
            Object countOrElement = dc.countOrElement;
            CoroutineContext context = continuation.getContext();
            // The returned old state is kept so the finally block can undo the change.
            // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
            // looked up.
            Object oldState = ThreadContextKt.updateThreadContext(context, countOrElement);
            Object jobStateMarker = ThreadContextKt.NO_THREAD_ELEMENTS;
            UndispatchedCoroutine beginThreadScope;
            if (oldState != jobStateMarker) {
                beginThreadScope = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldState);
            } else {
                beginThreadScope = null;
            }
            try {
                CoroutineContext callerContext2 = continuation.getContext();
                // takeState is called once per run, inside the inner try, so the thread context is
                // restored even if taking the state or resuming throws.
                Object awaitResumption = takeState();
                Throwable exceptionOrNull2 = getExceptionOrNull(awaitResumption);
                Job job = null;
                if (exceptionOrNull2 == null) {
                    boolean cancellable = false;
                    int mode = this.resumeMode;
                    // Example: with resumeMode 1 and an inactive Job in the context, the
                    // continuation resumes with that Job's CancellationException even though the
                    // state held a value. With resumeMode 0 the Job is ignored. A failed state
                    // skips the Job lookup entirely.
                    if (mode == 1 || mode == 2) {
                        cancellable = true;
                    }
                    job = cancellable ? (Job) callerContext2.get(Job.Key) : null;
                }
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    // onCancellation runs before the continuation is resumed with the cancellation
                    // failure.
                    onCancellation(cancellationException);
                    continuation.resumeWith(ResultKt.createFailure(cancellationException));
                } else if (exceptionOrNull2 != null) {
                    continuation.resumeWith(ResultKt.createFailure(exceptionOrNull2));
                } else {
                    continuation.resumeWith(getSuccessfulResult(awaitResumption));
                }
            } finally {
                // When an undispatched completion was found, its clearThreadContext result decides
                // whether the old context is restored here; a false return skips the restore.
                if (beginThreadScope == null || beginThreadScope.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldState);
                }
            }
        } catch (DispatchException ex) {
            // A DispatchException is not wrapped: its cause is reported directly to the handler
            // found in the continuation's context.
            CoroutineExceptionHandlerKt.handleCoroutineException(getContinuation().getContext(), ex.getCause());
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }

    /**
     * Wraps the throwable in a CoroutinesInternalError that names this task. Failures in the
     * machinery itself, including an exception thrown by resumeWith, therefore reach the context's
     * exception handler instead of propagating out of run.
     */
    public final void handleFatalException(Throwable th) {
        CoroutineContext context = getContinuation().getContext();
        CoroutineExceptionHandlerKt.handleCoroutineException(context, new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th));
    }
}
