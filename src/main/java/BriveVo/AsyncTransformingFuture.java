package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Follows the future that function returns for input's value, run as input's listener. A failed
 * input fails it with the same cause, and a cancelled input cancels it.
 */
public class AsyncTransformingFuture extends AbstractResolvableFuture implements AdResult, Runnable {
    public ListenableFuture input;
    public AsyncFunction function;

    public AsyncTransformingFuture(ListenableFuture input, AsyncFunction function) {
        input.getClass();
        function.getClass();
        this.input = input;
        this.function = function;
    }

    @Override
    public void run() {
        ListenableFuture source = input;
        AsyncFunction transform = function;
        if (isCancelled() || source == null || transform == null) {
            return;
        }
        input = null;
        if (source.isCancelled()) {
            setFuture(source);
            return;
        }
        Object value;
        try {
            value = FeatureFlags.getDone(source);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (Throwable e) {
            setException(e instanceof ExecutionException ? e.getCause() : e);
            return;
        }
        ListenableFuture result;
        try {
            result = transform.apply(value);
            Checks.checkNotNull(result, transform,
                    "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            function = null;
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
        function = null;
    }
}
