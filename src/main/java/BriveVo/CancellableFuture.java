package BriveVo;

/**
 * Counts as cancelled only while the stored value is a Sentinel (a cancellation).
 */
public abstract class CancellableFuture extends BaseFuture {
    @Override
    public final boolean isCancelled() {
        return this.Illl instanceof Sentinel;
    }
}
