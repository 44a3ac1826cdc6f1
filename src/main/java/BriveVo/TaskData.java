package BriveVo;

import java.util.concurrent.Executor;

/**
 * Shared pieces of the ad components: the executor their background work runs on.
 */
public final class TaskData {
    public final Executor executor;

    public TaskData(Executor executor) {
        this.executor = executor;
    }

    public Executor backgroundExecutor() {
        return executor;
    }
}
