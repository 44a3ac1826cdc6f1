package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * input's value, or, when input fails with an exception of exceptionType, the future fallback
 * returns for that exception. Other failures pass through unchanged. Runs as input's listener.
 */
public class AsyncCatchingFuture extends AbstractResolvableFuture implements AdResult, Runnable {
    public ListenableFuture input;
    public Class exceptionType;
    public AsyncFunction fallback;

    public AsyncCatchingFuture(ListenableFuture input, Class exceptionType, AsyncFunction fallback) {
        input.getClass();
        exceptionType.getClass();
        fallback.getClass();
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        ListenableFuture source = input;
        Class type = exceptionType;
        AsyncFunction function = fallback;
        if (isCancelled() || source == null || type == null || function == null) {
            return;
        }
        input = null;
        Object value = null;
        Throwable failure = null;
        try {
            value = FeatureFlags.getDone(source);
        } catch (Throwable e) {
            // getDone rethrows the ExecutionException of a failed input; its cause is the failure.
            failure = e instanceof ExecutionException ? e.getCause() : e;
        }
        if (failure == null) {
            set(value);
            return;
        }
        if (!type.isInstance(failure)) {
            setFuture(source);
            return;
        }
        ListenableFuture result;
        try {
            result = function.apply(failure);
            Checks.checkNotNull(result, function,
                    "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            exceptionType = null;
            fallback = null;
        }
        setFuture(result);
    }

    @Override
    protected void afterDone() {
        ListenableFuture source = input;
        if (source != null && isCancelled()) {
            source.cancel(wasInterrupted());
        }
        input = null;
        exceptionType = null;
        fallback = null;
    }
}
