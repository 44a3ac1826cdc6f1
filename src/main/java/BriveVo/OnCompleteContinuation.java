package BriveVo;

/**
 * Hears that a PendingTask finished, whichever way: with a result, an exception or cancellation.
 */
public interface OnCompleteContinuation {
    void onComplete(PendingTask task);
}
