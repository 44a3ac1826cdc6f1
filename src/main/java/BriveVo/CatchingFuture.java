package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * input's value, or, when input fails with an exception of exceptionType, the value fallback
 * maps that exception to. Other failures pass through unchanged. Runs as input's listener.
 */
public final class CatchingFuture extends AbstractResolvableFuture implements AdResult, Runnable {
    public ListenableFuture input;
    public Class exceptionType;
    public ValueMapper fallback;

    public CatchingFuture(ListenableFuture input, Class exceptionType, ValueMapper fallback) {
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
        ValueMapper function = fallback;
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
        Object result;
        try {
            result = function.apply(failure);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            exceptionType = null;
            fallback = null;
        }
        set(result);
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
