/*
 * Builds one of four service objects on demand, chosen by kind: a WatchdogTimer, a ContextService,
 * a TaskCoordinator, or a TaskScheduler for any other kind. The constructors only store five value
 * sources and fix kind; nothing is resolved until zzb runs, and each zzb call resolves the sources
 * again and returns a new object. Which dependency a slot holds differs by kind, so third may
 * carry an Executor, a Context, a TaskMonitor or an ExecutorService.
 */
package BriveVo;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DependencyFactory implements InstanceFactory {
    /**
     * Selects the branch in zzb; 0, 1 and 2 have their own branch and every other value builds a
     * TaskScheduler.
     */
    public final int kind;
    public final LazyProvider2 first;
    public final LazyProvider2 second;
    public final ValueSource third;
    public final LazyProvider2 fourth;
    public final ValueSource fifth;

    public DependencyFactory(LazyProvider2 lazyProvider2, LazyProvider2 lazyProvider22, LazyProvider2 lazyProvider23, LazyProvider2 lazyProvider24, LazyProvider2 lazyProvider25) {
        this.kind = 0;
        this.first = lazyProvider2;
        this.second = lazyProvider22;
        this.third = lazyProvider23;
        this.fourth = lazyProvider24;
        this.fifth = lazyProvider25;
    }

    /**
     * Kind 1: the context holder goes to third and the instance holder to fifth, the slots that
     * case 1 reads for the Context and the ParameterSource.
     */
    public DependencyFactory(InstanceHolder contextHolder, LazyProvider2 lazyProvider2, LazyProvider2 lazyProvider22, InstanceHolder instanceHolder, LazyProvider2 lazyProvider23) {
        this.kind = 1;
        this.third = contextHolder;
        this.first = lazyProvider2;
        this.second = lazyProvider22;
        this.fourth = lazyProvider23;
        this.fifth = instanceHolder;
    }

    /**
     * The caller picks kind; obj and obj2 are cast to ValueSource here, so a wrong type fails at
     * construction with ClassCastException rather than later in zzb.
     */
    public DependencyFactory(LazyProvider2 lazyProvider2, LazyProvider2 lazyProvider22, LazyProvider2 lazyProvider23, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = lazyProvider2;
        this.second = lazyProvider22;
        this.fourth = lazyProvider23;
        this.third = (ValueSource) obj;
        this.fifth = (ValueSource) obj2;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0:
                EngineHolder config = (EngineHolder) this.first.zzb();
                ActiveViewSerializer serializer = (ActiveViewSerializer) this.second.zzb();
                Executor executor = (Executor) this.third.zzb();
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.fourth.zzb();
                ClockSource2 clockSource2 = (ClockSource2) this.fifth.zzb();
                return new WatchdogTimer(config, serializer, executor, listenerRegistry, clockSource2);
            case 1:
                Context context = (Context) this.third.zzb();
                ConfigMapsProvider configMapsProvider = (ConfigMapsProvider) this.first.zzb();
                Logger2 loggingExecutor = (Logger2) this.second.zzb();
                ServiceOptions serviceOptions = (ServiceOptions) this.fourth.zzb();
                ParameterSource parameterSource = (ParameterSource) this.fifth.zzb();
                return new ContextService(context, configMapsProvider, loggingExecutor, serviceOptions, parameterSource.resolve());
            case 2:
                ContextService contextService = (ContextService) this.first.zzb();
                TaskQueue taskQueue = (TaskQueue) this.second.zzb();
                // In this branch fourth supplies the TaskStore and third the TaskMonitor, the
                // reverse of the slot order used by the other branches.
                TaskStore taskStore = (TaskStore) this.fourth.zzb();
                TaskMonitor taskMonitor = (TaskMonitor) this.third.zzb();
                ExecutorService executorService = (ExecutorService) this.fifth.zzb();
                return new TaskCoordinator(contextService, taskQueue, taskStore, taskMonitor, executorService);
            default:
                ComponentRef firstRef = (ComponentRef) this.first.zzb();
                ComponentRef secondRef = (ComponentRef) this.second.zzb();
                // fourth is not resolved here; it is wrapped as a Provider2, so TaskScheduler
                // decides when, or whether, to obtain that value.
                Provider2 lazyValue = LazyProvider2.asProvider(this.fourth);
                ExecutorService schedulerExecutor = (ExecutorService) this.third.zzb();
                TaskMonitor schedulerMonitor = (TaskMonitor) this.fifth.zzb();
                return new TaskScheduler(firstRef, secondRef, lazyValue, schedulerExecutor, schedulerMonitor);
        }
    }
}
