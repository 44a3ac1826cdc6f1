package BriveVo;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The critical section of scheduling one transport event (kind 3): the event is stored for its
 * transport context, then an upload of that context is scheduled (first attempt).
 */
public final class GuardedTask implements SynchronizationGuard.CriticalSection<Object> {
    public final int kind;
    public final TransportScheduler scheduler;
    public final TransportContext target;
    public final EventInternal event;

    public GuardedTask(int kind, TransportScheduler scheduler, TransportContext target, EventInternal event) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
    }

    @Override
    public Object execute() {
        scheduler.eventStore.persist(target, event);
        scheduler.workScheduler.schedule(target, 1);
        return null;
    }
}
