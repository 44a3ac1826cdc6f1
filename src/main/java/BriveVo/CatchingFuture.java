package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * input's value, or, when input fails with an exception of exceptionType, the value fallback
 * maps that exception to. Other failures pass through unchanged. Runs as input's listener.
 */
public final class CatchingFuture extends FallbackFuture implements AdResult {
    public CatchingFuture(ListenableFuture input, Class exceptionType, ValueMapper fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public final Object doTransform(Object fallback, Throwable throwable) {
        return ((ValueMapper) fallback).apply(throwable);
    }

    @Override
    public final void setResult(Object result) {
        set(result);
    }
}
