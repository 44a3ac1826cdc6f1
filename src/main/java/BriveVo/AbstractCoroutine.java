/*
 * Base for a coroutine that is also its own Job and scope. The constructor can attach it to the
 * parent Job and builds a context that contains it. startCoroutine launches a block in one of four
 * start modes. Every result or failure goes through resumeWith into the job's completion state
 * machine. On completion, onCompletionInternal hands the final state to the onResult or
 * onExceptionalResult hooks, and completion-handler exceptions go to the context's exception
 * handler.
 */
package BriveVo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

abstract class BaseCoroutine extends JobSupport implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public BaseCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        if (initParentJob) {
            // Links this job as a child of the Job found in the parent context, if there is one;
            // this is skipped when initParentJob is false.
            initParentJob((Job) parentContext.get(Job.Key));
        }
        // Adding this to the parent context replaces the parent's Job element, so code running
        // inside sees this coroutine as its Job.
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String cancellationExceptionMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    // Starts the block according to the start mode's ordinal.
    public final void startCoroutine(CoroutineStart start, BaseCoroutine receiver, Function2 block) {
        // Ordinals follow CoroutineStart: 0 (DEFAULT) dispatches cancellably, 1 (LAZY) does
        // nothing here, 2 (ATOMIC) dispatches without a cancellation check, and 3 (UNDISPATCHED)
        // runs the block on the calling thread; any other value throws.
        int ordinal = start.ordinal();
        Object undecided = Unit.INSTANCE;
        if (ordinal != 0) {
            if (ordinal == 1) {
                return;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                Object combine;
                try {
                    CoroutineContext context = this.context;
                    // The coroutine's thread-context elements are installed for the synchronous
                    // run and restored in the finally, even when the block throws.
                    Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        combine = block.invoke(receiver, this);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                    }
                } catch (Throwable th) {
                    // A DispatchException is unwrapped so the job fails with its real cause;
                    // unlike the DEFAULT branch, this failure is not rethrown to the caller.
                    Throwable cause = th instanceof DispatchException ? ((DispatchException) th).getCause() : th;
                    resumeWith(ResultKt.createFailure(cause));
                    return;
                }
                // A block that finished without suspending completes the job now; a suspended
                // block completes it on a later resumption.
                if (combine != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    resumeWith(combine);
                }
                return;
            }
            IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)).resumeWith(undecided);
            return;
        }
        try {
            DispatchHelper.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)), undecided);
        } catch (Throwable th5) {
            // A failed start fails this coroutine with the underlying cause and rethrows it.
            Throwable cause = th5 instanceof DispatchException ? ((DispatchException) th5).getCause() : th5;
            resumeWith(ResultKt.createFailure(cause));
            throw sneakyThrow(cause);
        }
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable exception = ResultUtils.exceptionOrNull(result);
        // Failures are wrapped as CompletedExceptionally with handled=false, and success values
        // are stored as they are.
        Object exceptionHolder = exception == null ? result : new CompletedExceptionally(exception, false);
        Object completion = makeCompletingOnce$kotlinx_coroutines_core(exceptionHolder);
        // This state means the job is waiting for its children, so afterCompletion is not run
        // here.
        if (completion == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        afterCompletion(completion);
    }

    public void onExceptionalResult(Throwable exception, boolean handled) {
    }

    public void onResult(Object result) {
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    protected final void onCompletionInternal(Object state) {
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally exceptionHolder = (CompletedExceptionally) state;
            // The handled flag tells whether a parent or handler already took the failure.
            onExceptionalResult(exceptionHolder.cause, exceptionHolder.getHandled());
        } else {
            onResult(state);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the throwable propagates unchanged;
        // the method never returns normally.
        throw (T) thrown;
    }
}
