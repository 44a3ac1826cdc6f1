package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/**
 * A future with input's value, or, when input fails with an exceptionType failure, the fallback's
 * result for that failure (Guava's AbstractCatchingFuture role); it runs as input's listener.
 * Other failures and cancellation pass through unchanged.
 */
public abstract class FallbackFuture extends BaseFuture implements Runnable {
    public ListenableFuture input;
    public Class exceptionType;
    public Object fallback;

    public FallbackFuture(ListenableFuture input, Class exceptionType, Object fallback) {
        input.getClass();
        exceptionType.getClass();
        fallback.getClass();
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    /** Runs fallback for the failure. */
    public abstract Object doTransform(Object fallback, Throwable throwable) throws Exception;

    /** Stores what doTransform returned. */
    public abstract void setResult(Object result);

    @Override
    public final void run() {
        ListenableFuture localInput = this.input;
        Class localExceptionType = this.exceptionType;
        Object localFallback = this.fallback;
        if (localInput == null | localExceptionType == null | localFallback == null | isCancelled()) {
            return;
        }
        this.input = null;
        Object sourceResult = null;
        Throwable throwable = null;
        try {
            sourceResult = FeatureFlags.getDone(localInput);
        } catch (Throwable e) {
            // getDone rethrows the input's ExecutionException unchanged: its cause is the failure.
            throwable = e;
            if (e instanceof ExecutionException) {
                throwable = e.getCause();
                if (throwable == null) {
                    throwable = new NullPointerException("Future type " + localInput.getClass() + " threw " + e.getClass() + " without a cause");
                }
            }
        }
        if (throwable == null) {
            set(sourceResult);
            return;
        }
        if (!localExceptionType.isInstance(throwable)) {
            // Not a failure this fallback handles: take input's outcome as it is.
            setFuture(localInput);
            return;
        }
        Object fallbackResult;
        try {
            fallbackResult = doTransform(localFallback, throwable);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            this.exceptionType = null;
            this.fallback = null;
        }
        setResult(fallbackResult);
    }

    @Override
    public void afterDone() {
        ListenableFuture localInput = this.input;
        if (localInput != null && isCancelled()) {
            localInput.cancel(wasInterrupted());
        }
        this.input = null;
        this.exceptionType = null;
        this.fallback = null;
    }

    @Override
    public String describe() {
        ListenableFuture localInput = this.input;
        Class localExceptionType = this.exceptionType;
        Object localFallback = this.fallback;
        String superString = super.describe();
        String resultString = localInput != null ? "inputFuture=[" + localInput + "], " : "";
        if (localExceptionType != null && localFallback != null) {
            return resultString + "exceptionType=[" + localExceptionType + "], fallback=[" + localFallback + "]";
        }
        if (superString != null) {
            return resultString + superString;
        }
        return null;
    }
}
