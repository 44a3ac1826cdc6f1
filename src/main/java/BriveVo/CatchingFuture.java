package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * input's value, or, when input fails with an exception of exceptionType, the value fallback
 * maps that exception to. Other failures pass through unchanged. Runs as input's listener.
 */
public final class CatchingFuture extends AsyncCatchingFuture {
    public CatchingFuture(ListenableFuture input, Class exceptionType, ValueMapper fallback) {
        super(input, exceptionType, AsyncFunction.of(fallback));
    }
}
