/*
 * Bundles the executor, active-view notifier, view tracker and debug watchdog that worker code
 * shares. StateAction reaches syncController through it. The constructor's TimeTracker argument is
 * not stored in any field.
 */
package BriveVo;

import java.util.concurrent.Executor;

public final class WorkerComponents {
    public final DebugWatchdog requestFactory;
    public final Executor executor;
    public final ViewTracker taskRunner;
    public final ActiveViewNotifier syncController;
    public WorkerComponents(
        Executor executor,
        ActiveViewNotifier syncController,
        ViewTracker taskRunner,
        DebugWatchdog requestFactory,
        TimeTracker watchDog
    ) {
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.syncController = syncController;
        this.requestFactory = requestFactory;
    }

}
