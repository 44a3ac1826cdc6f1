package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * input's value, or, when input fails with an exception of exceptionType, the future fallback
 * returns for that exception. Other failures pass through unchanged. Runs as input's listener.
 */
public class AsyncCatchingFuture extends FallbackFuture implements AdResult {
    public AsyncCatchingFuture(ListenableFuture input, Class exceptionType, AsyncFunction fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public final Object doTransform(Object fallback, Throwable throwable) throws Exception {
        ListenableFuture result = ((AsyncFunction) fallback).apply(throwable);
        Checks.checkNotNull(result, fallback,
                "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return result;
    }

    @Override
    public final void setResult(Object result) {
        setFuture((ListenableFuture) result);
    }
}
