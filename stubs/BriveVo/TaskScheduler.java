// Stand-in for the Mobile Ads SDK internal scheduler of its ad tasks (not rebuilt: play-services-ads is not served; no ad task ever runs).
package BriveVo;

import java.util.HashMap;
import java.util.Map;

/** Keeps the scheduled ad tasks by id; a task that ends removes itself. */
public class TaskScheduler {
    public final Object[] parts;
    /** Pending tasks by id; guarded by the map itself. */
    public final Map pendingTasks = new HashMap();

    public TaskScheduler(Object first, Object second, Object lazyValue, Object executor, Object monitor) {
        this.parts = new Object[] {first, second, lazyValue, executor, monitor};
    }

    public void remove(Object task) {
        synchronized (pendingTasks) {
            pendingTasks.values().remove(task);
        }
    }
}
