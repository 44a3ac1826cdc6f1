package BriveVo;

/** The outcome a BlockingWaiter is completed with: a value or the failure that replaced it. */
public final class WaitResult {
    public final Object value;
    public final Throwable error;

    public WaitResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
