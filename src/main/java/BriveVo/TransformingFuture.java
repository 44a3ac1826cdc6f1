package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future of mapper applied to input's value, run as input's listener. A failed input fails
 * it with the same cause, and a cancelled input cancels it.
 */
public final class TransformingFuture extends AsyncTransformingFuture {
    public TransformingFuture(ListenableFuture input, ValueMapper mapper) {
        super(input, AsyncFunction.of(mapper));
    }
}
