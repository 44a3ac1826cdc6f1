package BriveVo;

/**
 * Told when a task is removed so its bookkeeping can be dropped.
 */
public interface RemovalListener {
    void removeTask(Task task);
}
