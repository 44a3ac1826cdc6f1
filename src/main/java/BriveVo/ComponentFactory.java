/*
 * Builds values on demand, with one class serving many bindings. The id chosen at construction
 * picks which value get() builds from the single LazyProvider2 it holds. Most ids wrap the
 * provided object in a one-element set of ListenerExecutorPair, paired with either the background
 * executor or the callback executor from ExecutorHolder2. The other ids build a client task, a
 * string entry, state wrappers or a scheduled executor. Nothing is cached here, so every get()
 * call asks the provider again and returns a new object.
 */
package BriveVo;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ComponentFactory implements AggregateSupplier {
    /**
     * Selects the branch taken in get(); ids 0 to 16 have their own case and any other value falls
     * to the default branch.
     */
    public final int id;
    /**
     * Source of the one input each branch consumes; get() calls it exactly once per invocation, in
     * every branch including the default.
     */
    public final LazyProvider2 provider;

    public ComponentFactory(LazyProvider2 lazyProvider, int i) {
        this.id = i;
        this.provider = lazyProvider;
    }

    @Override // BriveVo.AggregateSupplier
    public final Object get() {
        int i = this.id;
        LazyProvider2 lazyProvider = this.provider;
        // Cases 0 to 3, 8 and 9 pair the provided object with the background executor, while cases
        // 4 to 6 and 12 pair it with the callback executor instead.
        switch (i) {
            case 0:
                Object flagSource = lazyProvider.get();
                ExecutorRef processingRequest = ExecutorHolder2.background;
                // The background executor reference goes through
                // CacheInitializer.checkProvidesNonNull before use; the callback-executor branches
                // skip that check.
                CacheInitializer.checkProvidesNonNull(processingRequest);
                // Case 0 alone also passes the finished set through the same check;
                // Collections.singleton yields an immutable one-element set.
                Set set = Collections.singleton(new ListenerExecutorPair(flagSource, processingRequest));
                CacheInitializer.checkProvidesNonNull(set);
                return set;
            case 1:
                Object adapterProvider = lazyProvider.get();
                ExecutorRef processingRequest2 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest2);
                return Collections.singleton(new ListenerExecutorPair(adapterProvider, processingRequest2));
            case 2:
                Object adapterProvider2 = lazyProvider.get();
                ExecutorRef processingRequest3 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest3);
                return Collections.singleton(new ListenerExecutorPair(adapterProvider2, processingRequest3));
            case 3:
                Object adapterProvider3 = lazyProvider.get();
                ExecutorRef processingRequest4 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest4);
                return Collections.singleton(new ListenerExecutorPair(adapterProvider3, processingRequest4));
            case 4:
                Object taskSource = lazyProvider.get();
                return Collections.singleton(new ListenerExecutorPair(taskSource, ExecutorHolder2.callbackExecutor));
            case 5:
                Object taskSource2 = lazyProvider.get();
                return Collections.singleton(new ListenerExecutorPair(taskSource2, ExecutorHolder2.callbackExecutor));
            case 6:
                Object taskSource3 = lazyProvider.get();
                return Collections.singleton(new ListenerExecutorPair(taskSource3, ExecutorHolder2.callbackExecutor));
            case 7:
                // The provider must yield a Context here, otherwise the cast fails with
                // ClassCastException.
                Context context = (Context) lazyProvider.get();
                ExecutorRef processingRequest5 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest5);
                return new RemoteAdRequestClientTask(context, processingRequest5, 0);
            case 8:
                Object secondarySource = lazyProvider.get();
                ExecutorRef processingRequest6 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest6);
                return Collections.singleton(new ListenerExecutorPair(secondarySource, processingRequest6));
            case 9:
                Object secondarySource2 = lazyProvider.get();
                ExecutorRef processingRequest7 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest7);
                return Collections.singleton(new ListenerExecutorPair(secondarySource2, processingRequest7));
            case 10:
                String str = (String) lazyProvider.get();
                return new StringEntry(6, str);
            case 11:
                Object entryConfig = lazyProvider.get();
                return new ConfigWrapper(entryConfig);
            case 12:
                Object itemSource = lazyProvider.get();
                return Collections.singleton(new ListenerExecutorPair(itemSource, ExecutorHolder2.callbackExecutor));
            case 13:
                // Creates a one-thread scheduled pool whose threads come from the provided
                // ThreadFactory, wrapped so callers cannot cast it back and reconfigure the pool;
                // a new pool is built on every call.
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) lazyProvider.get()));
                CacheInitializer.checkProvidesNonNull(scheduledExecutorService);
                return scheduledExecutorService;
            case 14:
                // Expects the provider to supply an existing ScheduledExecutorService, which is
                // combined with the background executor.
                ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) lazyProvider.get();
                ExecutorRef processingRequest8 = ExecutorHolder2.background;
                CacheInitializer.checkProvidesNonNull(processingRequest8);
                return new ScheduledRequestExecutor(scheduledExecutorService2, processingRequest8);
            case 15:
                Object moduleState = lazyProvider.get();
                return new ModuleStateWrapper(moduleState);
            case 16:
                Object clientState = lazyProvider.get();
                return new ClientStateWrapper(clientState);
            default:
                // Any id outside 0 to 16 ends here and returns a new DefaultComponent built
                // without arguments.
                Object defaultDependency = lazyProvider.get();
                return new DefaultComponent();
        }
    }
}
