package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The future of mapper applied to input's value, run as input's listener. A failed input fails
 * it with the same cause, and a cancelled input cancels it.
 */
public final class TransformingFuture extends AbstractResolvableFuture implements AdResult, Runnable {
    public ListenableFuture input;
    public ValueMapper mapper;

    public TransformingFuture(ListenableFuture input, ValueMapper mapper) {
        input.getClass();
        mapper.getClass();
        this.input = input;
        this.mapper = mapper;
    }

    @Override
    public void run() {
        ListenableFuture source = input;
        ValueMapper function = mapper;
        if (isCancelled() || source == null || function == null) {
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
        Object result;
        try {
            result = function.apply(value);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            mapper = null;
        }
        set(result);
    }

    @Override
    protected void afterDone() {
        ListenableFuture source = input;
        // A cancelled result cancels the input it still waits for.
        if (source != null && isCancelled()) {
            source.cancel(wasInterrupted());
        }
        input = null;
        mapper = null;
    }
}
