package BriveVo;

/**
 * Receives the outcome of a future: its result, or the failure it ended with.
 */
public interface FutureListener {
    void onResult(Object result);

    void onFailure(Throwable error);
}
