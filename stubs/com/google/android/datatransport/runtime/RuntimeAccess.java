// Helper, not a stand-in: the project's copy of datatransport's runtime (BriveVo.TransportRuntime and
// its graph builder BriveVo.TransportGraphBuilder) needs the package-private factory class and the
// pieces the library's own Dagger graph built (private fields, reached by reflection): its scheduler,
// event store and a work initializer over them; this class sits in that package only to reach them.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RuntimeAccess {
    /** Transports of this context; their events go through the library's runtime. */
    public static TransportFactory newFactory(Set<Encoding> encodings, TransportContext context) {
        return new TransportFactoryImpl(encodings, context, TransportRuntime.getInstance());
    }

    public static Scheduler scheduler(TransportRuntime runtime) {
        return (Scheduler) read(TransportRuntime.class, runtime, "scheduler");
    }

    public static EventStore eventStore(TransportRuntime runtime) {
        return (EventStore) read(DefaultScheduler.class, scheduler(runtime), "eventStore");
    }

    /** A work initializer over the same executor, store, work scheduler and guard as the runtime's. */
    public static WorkInitializer workInitializer(TransportRuntime runtime) {
        Object scheduler = scheduler(runtime);
        try {
            Constructor<WorkInitializer> constructor = WorkInitializer.class.getDeclaredConstructor(
                    Executor.class, EventStore.class, WorkScheduler.class, SynchronizationGuard.class);
            constructor.setAccessible(true);
            return constructor.newInstance(
                    read(DefaultScheduler.class, scheduler, "executor"),
                    read(DefaultScheduler.class, scheduler, "eventStore"),
                    read(DefaultScheduler.class, scheduler, "workScheduler"),
                    read(DefaultScheduler.class, scheduler, "guard"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
