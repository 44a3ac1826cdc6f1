package BriveVo;

/**
 * The value of a cancelled AsyncState: whether the canceller allowed interrupting the task, and
 * the cause to report (null unless AsyncState.ENABLED).
 */
public final class CancellationRequest {
    public final boolean mayInterrupt;
    public final Throwable cause;

    public CancellationRequest(boolean mayInterrupt, Throwable cause) {
        this.mayInterrupt = mayInterrupt;
        this.cause = cause;
    }
}
