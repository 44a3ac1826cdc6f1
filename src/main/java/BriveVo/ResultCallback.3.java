package BriveVo;

/**
 * 結果回呼介面。
 */
public interface ResultCallback {
    /**
     * Each callback carries the task it reports on, with its result or error.
     */
    void onSuccess(PendingTask task, TaskResult result);
    void onFailure(PendingTask task, Throwable error);
}
