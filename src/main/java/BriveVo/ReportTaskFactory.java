/*
 * Builds a new ReportTask on every get() call. It wires in a ScheduledExecutorService taken from
 * executorProvider, both CacheConstants keys, a RemoteAdRequestClientTask for the context held by
 * serviceFactory.source, and configSource wrapped by LazyProvider2.asProvider.
 */
package BriveVo;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ReportTaskFactory implements CacheFactory {
    public final CacheProvider executorProvider;
    public final ServiceFactory serviceFactory;
    public final ConfigSource configSource;

    public ReportTaskFactory(InputSupplier inputSupplier, ServiceFactory serviceFactory, ConfigSource configSource) {
        this.executorProvider = inputSupplier;
        this.serviceFactory = serviceFactory;
        this.configSource = configSource;
    }

    @Override
    public final ReportTask get() {
        // The provider must return a ScheduledExecutorService, or this cast throws
        // ClassCastException.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorProvider.get();
        CacheKey cacheKey = CacheConstants.PRIMARY_KEY;
        CacheInitializer.checkProvidesNonNull(cacheKey);
        CacheKey cacheKey2 = CacheConstants.SECONDARY_KEY;
        CacheInitializer.checkProvidesNonNull(cacheKey2);
        // serviceFactory.source must be a ContextHolder for this cast to succeed.
        Context context = ((ContextHolder) serviceFactory.source).getContext();
        CacheInitializer.checkProvidesNonNull(cacheKey);
        // The primary key is shared: it goes to the client task and also to ReportTask as its
        // first key.
        RemoteAdRequestClientTask remoteAdRequestClientTask = new RemoteAdRequestClientTask(context, cacheKey, 1);
        Provider2 asProvider = LazyProvider2.asProvider(configSource);
        return new ReportTask(scheduledExecutorService, cacheKey, cacheKey2, remoteAdRequestClientTask, asProvider);
    }
}
