/*
 * One class serves as five different factories. Each constructor fixes kind, from 4 down to 0, and
 * stores nine sources in shared fields whose names do not describe what that kind keeps there. get
 * switches on kind, reads each input from its field, casts it to the type that kind expects, and
 * builds a new object on every call. The products are AdapterInitManager, AdLoaderComponent,
 * AdRequestComponent, ListParser, or FileTaskRunner from the default branch, which kind 4 reaches.
 * A field's meaning therefore depends on kind, and the casts in get must agree with the
 * constructor that filled it.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiProvider implements Provider2 {
    public final int kind;
    public final LazyProvider2 executorProvider;
    public final LazyProvider2 configProvider;
    public final ValueSource scheduledExecutorProvider;
    public final ValueSource eventProvider;
    public final ValueSource dateProvider;
    public final ValueSource contextProvider;
    public final ValueSource weakRefProvider;
    public final ValueSource parcelProvider;
    public final ValueSource setProvider;

    /**
     * kind 4: the default branch of get builds a FileTaskRunner. parcelProvider is the only source
     * here that is not a LazyProvider2.
     */
    public MultiProvider(LazyProvider2 executorProvider, LazyProvider2 configProvider,
            LazyProvider2 scheduledExecutorProvider, LazyProvider2 eventProvider, LazyProvider2 dateProvider,
            LazyProvider2 contextProvider, LazyProvider2 weakRefProvider,
            ValueHolder3 parcelProvider, LazyProvider2 setProvider) {
        this.kind = 4;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.eventProvider = eventProvider;
        this.dateProvider = dateProvider;
        this.contextProvider = contextProvider;
        this.weakRefProvider = weakRefProvider;
        this.parcelProvider = parcelProvider;
        this.setProvider = setProvider;
    }

    /**
     * kind 3 builds a ListParser. At runtime scheduledExecutorProvider must be a
     * VersionInfoProvider, contextProvider a ContextHolder, and weakRefProvider a SwitchSupplier,
     * because get casts them to those types.
     */
    public MultiProvider(LazyProvider2 executorProvider, ValueSource scheduledExecutorProvider,
            AdRequestInfoModule eventProvider, ValueSource dateProvider, ValueSource contextProvider,
            SwitchSupplier weakRefProvider, LazyProvider2 configProvider, ValueSource parcelProvider,
            ValueSource setProvider) {
        this.kind = 3;
        this.executorProvider = executorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.eventProvider = eventProvider;
        this.dateProvider = dateProvider;
        this.contextProvider = contextProvider;
        this.weakRefProvider = weakRefProvider;
        this.configProvider = configProvider;
        this.parcelProvider = parcelProvider;
        this.setProvider = setProvider;
    }

    /**
     * kind 2 builds an AdRequestComponent. eventProvider must be a ContextHolder, because get
     * casts it, and dateProvider and weakRefProvider are read as AdRequestInfoModule and
     * AdResponseModule.
     */
    public MultiProvider(ValueSource eventProvider, AdRequestInfoModule dateProvider, ValueSource contextProvider,
            LazyProvider2 executorProvider, LazyProvider2 configProvider, AdResponseModule weakRefProvider,
            LazyProvider2 scheduledExecutorProvider, ValueSource parcelProvider, ValueSource setProvider) {
        this.kind = 2;
        this.eventProvider = eventProvider;
        this.dateProvider = dateProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.weakRefProvider = weakRefProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.parcelProvider = parcelProvider;
        this.setProvider = setProvider;
    }

    /**
     * kind 1 builds an AdLoaderComponent. Its first three sources are ValueHolder3 objects holding
     * the context, the zzr value and the position string, and weakRefProvider supplies the version
     * info.
     */
    public MultiProvider(ValueHolder3 eventProvider, ValueHolder3 dateProvider, ValueHolder3 contextProvider,
            LazyProvider2 executorProvider, LazyProvider2 configProvider,
            LazyProvider2 scheduledExecutorProvider, VersionInfoProvider weakRefProvider,
            LazyProvider2 parcelProvider, LazyProvider2 setProvider) {
        this.kind = 1;
        this.eventProvider = eventProvider;
        this.dateProvider = dateProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.weakRefProvider = weakRefProvider;
        this.parcelProvider = parcelProvider;
        this.setProvider = setProvider;
    }

    /**
     * kind 0 builds an AdapterInitManager. contextProvider, weakRefProvider, parcelProvider and
     * setProvider are read through their concrete types: ContextHolder, WeakContextModule,
     * VersionInfoProvider and SetCreatorSupplier.
     */
    public MultiProvider(LazyProvider2 executorProvider, ContextHolder contextProvider,
            WeakContextModule weakRefProvider, LazyProvider2 configProvider, LazyProvider2 scheduledExecutorProvider,
            LazyProvider2 eventProvider, VersionInfoProvider parcelProvider,
            SetCreatorSupplier setProvider, LazyProvider2 dateProvider) {
        this.kind = 0;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.weakRefProvider = weakRefProvider;
        this.configProvider = configProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.eventProvider = eventProvider;
        this.parcelProvider = parcelProvider;
        this.setProvider = setProvider;
        this.dateProvider = dateProvider;
    }

    /**
     * Every branch queries its sources again on each call, so whether results are shared between
     * calls depends on those sources and not on this class.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Executor executor = (Executor) this.executorProvider.get();
                Context context = ((ContextHolder) this.contextProvider).getContext();
                // The weak reference is read straight from the module's holder field and, like the
                // shared ExecutorHolder2 instance, is passed to NullChecks.checkProvidesNonNull
                // before use.
                WeakReference weakRef = ((WeakContextModule) this.weakRefProvider).holder.weakReference;
                NullChecks.checkProvidesNonNull(weakRef);
                ExecutorRef executorRef = ExecutorHolder2.instance;
                NullChecks.checkProvidesNonNull(executorRef);
                TaskExecutor taskExecutor = (TaskExecutor) this.configProvider.get();
                ScheduledExecutorService scheduler = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
                AdapterEventHolder eventHolder = (AdapterEventHolder) this.eventProvider.get();
                VersionInfoParcel parcel = ((VersionInfoProvider) this.parcelProvider).getVersionInfo();
                // The set from setSource is wrapped in a WrappedSet before it is handed to the
                // manager.
                Set set = ((SetCreatorSupplier) this.setProvider).setSource.get();
                WrappedSet wrappedSet = new WrappedSet(set);
                ExperimentFlags experimentFlags = (ExperimentFlags) this.dateProvider.get();
                return new AdapterInitManager(executor, context, weakRef, executorRef, taskExecutor, scheduler, eventHolder, parcel, wrappedSet, experimentFlags);
            }
            case 1: {
                // kind 1 reads the ValueHolder3.value fields directly, so these three inputs are
                // fixed at construction. The other six are fetched from providers on each call.
                Context context = (Context) ((ValueHolder3) this.eventProvider).value;
                zzr ad = (zzr) ((ValueHolder3) this.dateProvider).value;
                String position = (String) ((ValueHolder3) this.contextProvider).value;
                AdLoaderExecutor executor = (AdLoaderExecutor) this.executorProvider.get();
                AdLoaderScheduler scheduler = (AdLoaderScheduler) this.configProvider.get();
                RewardedAdDelegate delegate = (RewardedAdDelegate) this.scheduledExecutorProvider.get();
                VersionInfoParcel parcel = ((VersionInfoProvider) this.weakRefProvider).getVersionInfo();
                WebViewDescriptor webViewDescriptor = (WebViewDescriptor) this.parcelProvider.get();
                LogEventFactory logEventFactory = (LogEventFactory) this.setProvider.get();
                return new AdLoaderComponent(context, ad, position, executor, scheduler, delegate, parcel, webViewDescriptor, logEventFactory);
            }
            case 2: {
                Context context = ((ContextHolder) this.eventProvider).getContext();
                // The package name comes from the details of the request info the module supplies,
                // and is checked with NullChecks before use.
                String packageName = ((AdRequestInfo) ((AdRequestInfoModule) this.dateProvider).requestInfoSupplier.get()).details.packageName;
                NullChecks.checkProvidesNonNull(packageName);
                String formatId = (String) this.contextProvider.get();
                AdRequestInfo listener = (AdRequestInfo) this.executorProvider.get();
                RequestConfig config = (RequestConfig) this.configProvider.get();
                AdRequestConfig2 adRequestConfig2 = ((AdResponseModule) this.weakRefProvider).getAdResponse();
                RequestExecutor executor2 = (RequestExecutor) this.scheduledExecutorProvider.get();
                RequestTimeline timeline = (RequestTimeline) this.parcelProvider.get();
                // The provider's Long is unboxed here, so a null result would throw
                // NullPointerException.
                long networkRequestTime = (Long) this.setProvider.get();
                return new AdRequestComponent(context, packageName, formatId, listener, config, adRequestConfig2, executor2, timeline, networkRequestTime);
            }
            case 3: {
                ParserExecutor executorService = (ParserExecutor) this.executorProvider.get();
                VersionInfoParcel parcel = ((VersionInfoProvider) this.scheduledExecutorProvider).getVersionInfo();
                String packageName = ((AdRequestInfo) ((AdRequestInfoModule) this.eventProvider).requestInfoSupplier.get()).details.packageName;
                NullChecks.checkProvidesNonNull(packageName);
                String formatId = (String) this.dateProvider.get();
                Context context = ((ContextHolder) this.contextProvider).getContext();
                // The report tracker is read from the SwitchSupplier's holder field and not from a
                // provider call.
                ReportTracker reportTracker = ((SwitchSupplier) this.weakRefProvider).holder.reportTracker;
                ParserConfig config = (ParserConfig) this.configProvider.get();
                ParserHandler handler = (ParserHandler) this.parcelProvider.get();
                WebViewDescriptor timeline = (WebViewDescriptor) this.setProvider.get();
                return new ListParser(executorService, parcel, packageName, formatId, context, reportTracker, config, handler, timeline);
            }
            default: {
                BackgroundExecutor firstExecutor = (BackgroundExecutor) this.executorProvider.get();
                BackgroundExecutor secondExecutor = (BackgroundExecutor) this.configProvider.get();
                // scheduledExecutorProvider and contextProvider are wrapped with
                // LazyProvider2.lazy and not called here. The other seven sources are resolved
                // right away.
                LazyValue lazyScheduled = LazyProvider2.lazy((LazyProvider2) this.scheduledExecutorProvider);
                BackgroundExecutor thirdExecutor = (BackgroundExecutor) this.eventProvider.get();
                BackgroundExecutor fourthExecutor = (BackgroundExecutor) this.dateProvider.get();
                LazyValue lazyContext = LazyProvider2.lazy((LazyProvider2) this.contextProvider);
                File file = (File) this.weakRefProvider.get();
                ExecutorService service = (ExecutorService) this.parcelProvider.get();
                FileStoreConfig storeConfig = (FileStoreConfig) this.setProvider.get();
                return new FileTaskRunner(firstExecutor, secondExecutor, lazyScheduled, thirdExecutor, fourthExecutor, lazyContext, file, service, storeConfig);
            }
        }
    }

}
