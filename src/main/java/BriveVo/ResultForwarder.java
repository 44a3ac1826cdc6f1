package BriveVo;

/**
 * Forwards the outcome of a task: recordError keeps its failure, finish passes the outcome on.
 */
public interface ResultForwarder {
    void recordError(Throwable error);

    void finish();
}
