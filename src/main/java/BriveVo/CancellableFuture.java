package BriveVo;

/**
 * Counts as cancelled only while the stored value is a CancelledState.
 */
public abstract class CancellableFuture extends FutureBase implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledState;
    }
}
