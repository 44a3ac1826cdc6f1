/*
 * Creates a new RewardedAdLoader on each get() call by resolving every dependency from the
 * providers stored at construction. The constructor only keeps the providers, so each get() reads
 * whatever they return at that moment. The executorRef does not come from a provider: it is the
 * shared CacheConstants.defaultExecutor, passed to CacheInitializer.checkProvidesNonNull before
 * use. The session and config come from the primary and secondary values of two ValueSupplier2
 * instances, the preferences are read from a SetSupplier's source field rather than through get(),
 * and the key set that the loader joins into impression counter keys comes from a
 * UnionSetSupplier.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RewardedAdLoaderFactory
  implements AggregateSupplier
{
  /**
   * Several fields are typed more broadly than the constructor parameters; get() casts
   * contextHolder, prefsSupplier and setSupplier back to ContextHolder, SetSupplier and
   * UnionSetSupplier, so they must keep those concrete types.
   */
  public final ValueSource contextHolder;
  public final ValueSource executorProvider;
  public final ValueSource schedulerProvider;
  public final ValueSupplier2 sessionSupplier;
  public final ValueSupplier2 configSupplier;
  public final ValueSource listParserProvider;
  public final LazyProvider2 dispatcherProvider;
  public final AggregateSupplier viewProvider;
  public final AggregateSupplier hostProvider;
  public final ValueSource descriptorProvider;
  public final ValueSource holderProvider;
  public final ValueSource adContextProvider;
  public final ValueSource prefsSupplier;
  public final LazyProvider2 resultHandlerProvider;
  public final LazyProvider2 timeTrackerProvider;
  public final ValueSource setSupplier;

  /**
   * Stores the providers only; nothing is resolved here, so creating the factory has no side
   * effects on them.
   */
  public RewardedAdLoaderFactory(ContextHolder contextProvider,
                                 LazyProvider2 executorProvider,
                                 LazyProvider2 scheduledExecutorServiceProvider,
                                 ValueSupplier2 sessionSupplier,
                                 ValueSupplier2 configSupplier,
                                 LazyProvider2 listParserProvider,
                                 LazyProvider2 dispatcherProvider,
                                 AggregateSupplier viewProvider,
                                 AggregateSupplier hostProvider,
                                 LazyProvider2 webViewDescriptorProvider,
                                 LazyProvider2 motionEventPublisherProvider,
                                 LazyProvider2 adContextProvider,
                                 SetSupplier prefsSupplier,
                                 LazyProvider2 resultHandlerProvider,
                                 LazyProvider2 timeTrackerProvider,
                                 UnionSetSupplier unionSetSupplier) {
      this.contextHolder = contextProvider;
      this.executorProvider = executorProvider;
      this.schedulerProvider = scheduledExecutorServiceProvider;
      this.sessionSupplier = sessionSupplier;
      this.configSupplier = configSupplier;
      this.listParserProvider = listParserProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.viewProvider = viewProvider;
      this.hostProvider = hostProvider;
      this.descriptorProvider = webViewDescriptorProvider;
      this.holderProvider = motionEventPublisherProvider;
      this.adContextProvider = adContextProvider;
      this.prefsSupplier = prefsSupplier;
      this.resultHandlerProvider = resultHandlerProvider;
      this.timeTrackerProvider = timeTrackerProvider;
      this.setSupplier = unionSetSupplier;
    }

  @Override
  public final Object get() {
    // The context is taken through ContextHolder.getContext rather than a plain get().
    Context context = ((ContextHolder)this.contextHolder).getContext();
    // Every loader from this factory shares this one executor reference, which later runs the
    // impression and click callbacks.
    ExecutorRef exec = CacheConstants.defaultExecutor;
    CacheInitializer.checkProvidesNonNull(exec);
    Executor executor = (Executor)this.executorProvider.get();
    ScheduledExecutorService scheduler = (ScheduledExecutorService)this.schedulerProvider.get();
    // Session and config come from different suppliers, as primary and secondary values
    // respectively.
    AdSession3 session = this.sessionSupplier.getPrimary();
    AdConfig2 config = this.configSupplier.getSecondary();
    ListParser parser = (ListParser) this.listParserProvider.get();
    UrlDispatcher dispatcher = (UrlDispatcher)this.dispatcherProvider.get();
    View view = (View)this.viewProvider.get();
    AdViewHost adViewHost = (AdViewHost)this.hostProvider.get();
    WebViewDescriptor webViewDescriptor = (WebViewDescriptor)this.descriptorProvider.get();
    MotionEventHolder motionEventPublisher = (MotionEventHolder)this.holderProvider.get();
    AdContext adContext = (AdContext) this.adContextProvider.get();
    // Reads the preferences straight from the SetSupplier's source, so any null there reaches the
    // loader, which then skips its network-status pings.
    TownPreferences preferences = ((SetSupplier) this.prefsSupplier).source.preferences;
    AdResultHandler resultHandler = (AdResultHandler)this.resultHandlerProvider.get();
    TimeTracker timeTracker = (TimeTracker)this.timeTrackerProvider.get();
    // The loader sorts and joins this set to key its per-key impression counters.
    Set utilizedSet = ((UnionSetSupplier) this.setSupplier).get();
    // Arguments follow the loader constructor's order; view and host are wrapped in weak
    // references there, so the loader does not keep them alive.
    return new RewardedAdLoader((Context)context,
            (ExecutorRef)exec,
            (Executor)executor,
            (ScheduledExecutorService)scheduler,
            (AdSession3)session,
            (AdConfig2)config,
            (ListParser)parser,
            (UrlDispatcher)dispatcher,
            (View)view,
            (AdViewHost)adViewHost,
            (WebViewDescriptor)webViewDescriptor,
            (MotionEventHolder)motionEventPublisher,
            (TownPreferences)preferences,
            (AdResultHandler)resultHandler,
            (TimeTracker)timeTracker,
            (Set)utilizedSet);
  }
}
