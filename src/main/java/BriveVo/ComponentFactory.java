package BriveVo;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Supplier whose id picks which component to build from the provider's value. The provider's value
 * must match the cast for that id, or a ClassCastException follows.
 */
public final class ComponentFactory implements AggregateSupplier {
    public final int id;
    public final LazyProvider2 provider;

    public ComponentFactory(LazyProvider2 lazyProvider, int i) {
        this.id = i;
        this.provider = lazyProvider;
    }

    @Override // BriveVo.AggregateSupplier
    public final Object get() {
        // Each call fetches from the provider again and builds a new result, except where the
        // provider itself returns a shared value.
        int i = this.id;
        LazyProvider2 lazyProvider = this.provider;
        switch (i) {
            // Id 0 builds a flag set with the standard request and checks the result is non-null.
            case 0:
                FlagSource flagSource = (FlagSource) lazyProvider.get();
                ProcessingRequest processingRequest = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest);
                Set set = FlagSet.create(flagSource, processingRequest);
                CacheInitializer.checkProvidesNonNull(set);
                return set;
            // Ids 1 to 3 are identical: an adapter-backed single-item set with the standard
            // request.
            case 1:
                AdapterProvider adapterProvider = (AdapterProvider) lazyProvider.get();
                ProcessingRequest processingRequest2 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest2);
                return new SingleItemSet(adapterProvider, processingRequest2);
            case 2:
                AdapterProvider adapterProvider2 = (AdapterProvider) lazyProvider.get();
                ProcessingRequest processingRequest3 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest3);
                return new SingleItemSet(adapterProvider2, processingRequest3);
            case 3:
                AdapterProvider adapterProvider3 = (AdapterProvider) lazyProvider.get();
                ProcessingRequest processingRequest4 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest4);
                return new SingleItemSet(adapterProvider3, processingRequest4);
            // Ids 4 to 6 and 12 use the alternate request and skip the non-null check.
            case 4:
                TaskSource taskSource = (TaskSource) lazyProvider.get();
                return new SingleItemSet(taskSource, ProcessingRequests.alternate);
            case 5:
                TaskSource taskSource2 = (TaskSource) lazyProvider.get();
                return new SingleItemSet(taskSource2, ProcessingRequests.alternate);
            case 6:
                TaskSource taskSource3 = (TaskSource) lazyProvider.get();
                return new SingleItemSet(taskSource3, ProcessingRequests.alternate);
            case 7:
                Context context = (Context) lazyProvider.get();
                ProcessingRequest processingRequest5 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest5);
                return new RemoteAdRequestClientTask(context, processingRequest5, 0);
            // Ids 8 and 9 match ids 1 to 3 but take a SecondarySource.
            case 8:
                SecondarySource secondarySource = (SecondarySource) lazyProvider.get();
                ProcessingRequest processingRequest6 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest6);
                return new SingleItemSet(secondarySource, processingRequest6);
            case 9:
                SecondarySource secondarySource2 = (SecondarySource) lazyProvider.get();
                ProcessingRequest processingRequest7 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest7);
                return new SingleItemSet(secondarySource2, processingRequest7);
            case 10:
                String str = (String) lazyProvider.get();
                return new StringEntry(6, str);
            case 11:
                EntryConfig entryConfig = (EntryConfig) lazyProvider.get();
                return new ConfigWrapper(entryConfig);
            case 12:
                ItemSource itemSource = (ItemSource) lazyProvider.get();
                return new SingleItemSet(itemSource, ProcessingRequests.alternate);
            // A one-thread scheduled pool built from the provided thread factory. The
            // unconfigurable wrapper stops callers casting back to change the pool.
            case 13:
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) lazyProvider.get()));
                CacheInitializer.checkProvidesNonNull(scheduledExecutorService);
                return scheduledExecutorService;
            case 14:
                ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) lazyProvider.get();
                ProcessingRequest processingRequest8 = ProcessingRequests.standard;
                CacheInitializer.checkProvidesNonNull(processingRequest8);
                return new ScheduledRequestExecutor(scheduledExecutorService2, processingRequest8);
            case 15:
                ModuleState moduleState = (ModuleState) lazyProvider.get();
                return new ModuleStateWrapper(moduleState);
            case 16:
                ClientState clientState = (ClientState) lazyProvider.get();
                return new ClientStateWrapper(clientState);
            // Any id outside 0 to 16 lands here and still resolves the provider before building
            // the default component.
            default:
                DefaultDependency defaultDependency = (DefaultDependency) lazyProvider.get();
                return new DefaultComponent();
        }
    }
}
