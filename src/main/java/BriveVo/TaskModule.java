/*
 * Supplies task lists for ResponseCache: an IndexedTask plus an ExecutorTask wrapping the given
 * executor, or by default a single DefaultTaskEntry.
 */
package BriveVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskModule extends ResponseCache {
    @Override
    public final List createTasks(Executor executor) {
        return Arrays.asList(new TaskEntry[]{new IndexedTask(0), new ExecutorTask(executor)});
    }

    @Override
    public final List createDefaultTasks() {
        return Collections.singletonList(new DefaultTaskEntry(1));
    }

    public TaskModule(int i) {
        super(i);
    }
}
