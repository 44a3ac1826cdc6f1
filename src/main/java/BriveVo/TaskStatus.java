package BriveVo;

import java.util.concurrent.Executor;

/**
 * Runs each command at once on the calling thread, e.g. a task's completion listener that only
 * resumes a waiting coroutine.
 */
public enum TaskStatus implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
