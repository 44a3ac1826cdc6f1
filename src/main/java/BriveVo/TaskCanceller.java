package BriveVo;

/** Cancels a scheduled task that is no longer wanted. */
public interface TaskCanceller {
    void cancelTask(Object task);
}
