/*
 * Marker values for a future's outcome: a cancelled flag and an optional cause. Shared null and
 * cancelled instances exist only when AbstractFuture2.generateCancellationCause is false;
 * otherwise both stay null.
 */
package BriveVo;

public final class Sentinel {
    public static Sentinel NULL_SENTINEL;
    public static Sentinel CANCELLED_SENTINEL;
    public final boolean cancelled;
    public final Throwable cause;

    public Sentinel(Throwable th, boolean z) {
        this.cancelled = z;
        this.cause = th;
    }

    static {
        if (AbstractFuture2.generateCancellationCause) {
            NULL_SENTINEL = null;
            CANCELLED_SENTINEL = null;
        } else {
            NULL_SENTINEL = new Sentinel(null, false);
            CANCELLED_SENTINEL = new Sentinel(null, true);
        }
    }
}
