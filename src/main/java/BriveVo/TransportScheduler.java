package BriveVo;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * The state of Firebase data transport's default scheduler (DefaultScheduler keeps it private):
 * the executor events are scheduled on, the registered backends, the event store with its guard,
 * and the work scheduler that uploads stored events. NewsResolveTask type 0 schedules one event
 * with it.
 */
public final class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public TransportScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler,
                              EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
