package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * An AdResult already completed with a value (the immediate future of the ad code's futures,
 * next to ImmediateFailedFuture).
 */
public final class ImmediateResult extends AbstractResolvableFuture implements AdResult {
    public static ImmediateResult of(Object value) {
        ImmediateResult result = new ImmediateResult();
        result.set(value);
        return result;
    }
}
