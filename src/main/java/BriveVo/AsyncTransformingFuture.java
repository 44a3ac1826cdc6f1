package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Follows the future that function returns for input's value, run as input's listener. A failed
 * input fails it with the same cause, and a cancelled input cancels it.
 */
public class AsyncTransformingFuture extends AbstractTransform implements AdResult {
    public AsyncTransformingFuture(AdResult input, AsyncFunction function) {
        super(input, function);
    }

    @Override
    public final Object applyFunction(Object function, Object value) throws Exception {
        ListenableFuture result = ((AsyncFunction) function).apply(value);
        Checks.checkNotNull(result, function,
                "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return result;
    }

    @Override
    public final void dispatchValue(Object value) {
        setFuture((ListenableFuture) value);
    }
}
