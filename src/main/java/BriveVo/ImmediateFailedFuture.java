package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** A future completed with a failure as soon as setException is called on it. */
public final class ImmediateFailedFuture extends AbstractResolvableFuture implements AdResult {
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
