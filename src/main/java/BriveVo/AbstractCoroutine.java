package BriveVo;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

/**
 * Coroutine base whose context is the parent context with this job added.
 */
abstract class BaseCoroutine extends JobBase implements Continuation2, ResultValue {
    public final ExecutionContext context;

    public BaseCoroutine(ExecutionContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        // Attaches to the parent's job, when requested, before this.context is assigned.
        if (initParentJob) {
            initParentJob((JobHandle) parentContext.get(JobKey.KEY));
        }
        // plus(this) makes this coroutine the job element of its own context.
        this.context = parentContext.plus(this);
    }

    @Override
    public final ExecutionContext getContextInternal() {
        return this.context;
    }

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    // Starts the block according to the start mode's ordinal.
    public final void startCoroutine(StartMode start, BaseCoroutine receiver, BinaryOperation block) {
        // Ordinal 1 returns without starting anything. Ordinal 2 starts the block through an
        // intercepted resume. Ordinal 3 runs the block on the current thread. Ordinal 0 starts it
        // through resumeSafely with failure handling. Any other ordinal throws.
        int ordinal = start.ordinal();
        BaseStats undecided = BaseStats.UNDECIDED;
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
                    ExecutionContext context = this.context;
                    Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
                    try {
                        CoroutineDebug.probeCoroutine(2, block);
                        combine = block.combine(receiver, this);
                    } finally {
                        // Restored in finally, so the thread context is reset even when the block
                        // throws.
                        ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
                    }
                } catch (Throwable th) {
                    // Unwraps DispatchException so the stored failure is the underlying cause.
                    Throwable cause = th instanceof DispatchException ? ((DispatchException) th).cause : th;
                    resume(new FailedResult(cause));
                    return;
                }
                // COROUTINE_SUSPENDED means the block will resume this coroutine later, so only a
                // direct return completes it here.
                if (combine != CoroutineSuspended.COROUTINE_SUSPENDED) {
                    resume(combine);
                }
                return;
            }
            CommonUtils3.getIntercepted(((CoroutineBlock) block).createCoroutine(this, receiver)).resume(undecided);
            return;
        }
        try {
            DispatchHelper.resumeSafely(CommonUtils3.getIntercepted(((CoroutineBlock) block).createCoroutine(this, receiver)), undecided);
        } catch (Throwable th5) {
            FeatureFlags.handleStartFailure(this, th5);
            throw null;
        }
    }

    @Override
    public final void resume(Object result) {
        Throwable exception = ResultUtils.exceptionOrNull(result);
        // Failures are wrapped as not handled.
        Object exceptionHolder = exception == null ? result : new ExceptionHolder(exception, false);
        Object completion = makeCompletion(exceptionHolder);
        if (completion == CompletionMarkers.SUCCESS_MARK) {
            return;
        }
        completeWith(completion);
    }

    public void onExceptionalResult(Throwable exception, boolean handled) {
    }

    public void onResult(Object result) {
    }

    @Override
    public final void handleException(CompletionHandlerException exception) {
        CoroutineErrors.handle(this.context, exception);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWithState(Object state) {
        if (state instanceof ExceptionHolder) {
            ExceptionHolder exceptionHolder = (ExceptionHolder) state;
            // The handled flag is read as a volatile int at its field offset, and 1 means handled.
            onExceptionalResult(exceptionHolder.cause, UnsafeAccess.UNSAFE.getIntVolatile(exceptionHolder, ExceptionHolder.handledFieldOffset) == 1);
        } else {
            onResult(state);
        }
    }
}
