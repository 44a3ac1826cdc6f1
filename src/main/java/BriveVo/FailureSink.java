package BriveVo;

/** Told that the work it waits for failed. */
public interface FailureSink {
    void signalFailure();
}
