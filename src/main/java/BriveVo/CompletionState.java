/*
 * Provides two shared completion markers, SUCCESS and FAILURE, each pairing a success flag with an
 * exception. When AbstractFuture2.generateCancellationCause is set at class load, both markers
 * stay null, so callers must cope with null markers.
 */
package BriveVo;

public final class CompletionState{
    public static CompletionState SUCCESS;
    public static CompletionState FAILURE;
    public final boolean success;
    public final Throwable exception;

    public CompletionState(Throwable exception, boolean success) {
        this.success = success;
        this.exception = exception;
    }

    static {
        if (AbstractFuture2.generateCancellationCause) {
            SUCCESS = null;
            FAILURE = null;
        } else {
            SUCCESS = new CompletionState(null, false);
            FAILURE = new CompletionState(null, true);
        }
    }
}
