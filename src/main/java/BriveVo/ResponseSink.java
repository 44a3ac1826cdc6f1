package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * The settable result of an ads task: set completes it with a value, setException with a failure;
 * only the first completion counts. Listeners wait on it as on any ListenableFuture.
 */
public final class ResponseSink extends AbstractResolvableFuture implements AdResult {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
