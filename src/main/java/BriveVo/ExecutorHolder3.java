package BriveVo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The local event log's own thread: events are numbered and written in the order they were
 * queued, and the delayed flush runs on the same thread.
 */
public final class ExecutorHolder3 {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new DaemonThreadFactory("event-log", true));

    private ExecutorHolder3() {
    }
}
