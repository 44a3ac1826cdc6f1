/*
 * Abstract base for tasks that share one set of collaborators, each copied by cast from a
 * TaskComponents bundle in the constructor. Subclasses get the request parameters, builder,
 * factory, queue, scheduler, clock, event bus and latency reporter as final fields. destroy tears
 * down through the task factory and then unregisters this task from the scheduler. logEvents reads
 * latency entries from the request builder and sends some of them to the reporter. zzm forwards to
 * the clock.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

public abstract class BaseTask implements TaskHandle {
    public final RequestParams requestParams;
    public final AdRequestBuilder requestBuilder;
    public final ContextHolder contextHolder;
    public final TaskFactory taskFactory;
    public final TaskManager taskManager;
    public final TaskQueue taskQueue;
    public final TaskExecutor executor;
    public final TaskScheduler scheduler;
    public final TaskClock clock;
    public final TaskEvents eventBus;
    public final LatencyReporter taskRegistry;

    /**
     * Each cast throws ClassCastException if the bundle holds an object of another type, so a
     * mismatched bundle fails at construction rather than on first use.
     */
    public BaseTask(TaskComponents clienttype) {
        this.requestParams = (RequestParams) clienttype.requestParams;
        this.requestBuilder = (AdRequestBuilder) clienttype.requestBuilder;
        this.contextHolder = (ContextHolder) clienttype.contextHolder;
        this.taskFactory = (TaskFactory) clienttype.taskFactory;
        this.taskManager = (TaskManager) clienttype.taskManager;
        this.taskQueue = (TaskQueue) clienttype.taskQueue;
        this.executor = (TaskExecutor) clienttype.executor;
        this.scheduler = (TaskScheduler) clienttype.scheduler;
        this.clock = (TaskClock) clienttype.clock;
        this.eventBus = (TaskEvents) clienttype.eventBus;
        this.taskRegistry = (LatencyReporter) clienttype.taskRegistry;
    }

    /**
     * The factory's zzg runs before this task is removed from the scheduler.
     */
    public void destroy() {
        this.taskFactory.zzg();
        this.scheduler.remove(this);
    }

    public final void logEvents() {
        AdData adData = this.requestBuilder.latencyEntries;
        if (adData == null || adData.isEmpty()) {
            return;
        }
        LatencyReporter latencyTracker = this.taskRegistry;
        // Reporting happens only when a reporter was supplied and the LATENCY_REPORTING flag read
        // through zzba.zzc() is true; otherwise the entries are left unreported.
        if (latencyTracker != null && ((Boolean) zzba.zzc().get(ConfigKeys.LATENCY_REPORTING)).booleanValue()) {
            AdData concat = adData;
            if (concat.isEmpty()) {
                return;
            }
            UnmodifiableListIterator it = concat.listIterator(0);
            while (it.hasNext()) {
                LatencyEntry slotConfig = (LatencyEntry) it.next();
                // Report each entry once, as soon as a type of 1 is found.
                for (int i : slotConfig.types) {
                    if (i == 1) {
                        // An entry is reported as kind 1, spanning its own timestamp to the
                        // current wall-clock time in milliseconds; because of the break, an entry
                        // that lists 1 more than once is still reported only once.
                        long startTime = slotConfig.timestamp;
                        long epochMillis = System.currentTimeMillis();
                        zzt.zzk().getClass();
                        latencyTracker.report(1, startTime, epochMillis);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void zzm() {
        this.clock.zzi();
    }
}
