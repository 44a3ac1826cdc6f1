/*
 * This provider builds one of eighteen values from two lazy dependencies: ids 0 to 16, plus a
 * default for any other id. The id is fixed at construction. Every call to get resolves the
 * dependencies its branch reads, so a new object is built per call. Several branches read remote
 * flags through zzba.zzc() to choose between dependencies or among executors. Ids 4 to 7 build a
 * listener set, and id 11 chains a cookie-signal request through a one-second timeout and an
 * exception fallback. The other branches pass the resolved values straight to a constructor.
 */
package BriveVo;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ServiceSupplier implements AggregateSupplier {
    public final int id;
    public final LazyProvider2 firstDependency;
    public final LazyProvider2 secondDependency;

    public ServiceSupplier(LazyProvider2 firstDependency, LazyProvider2 secondDependency, int id) {
        this.id = id;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        LogEventFactory logEventFactory;
        int ident = this.id;
        LazyProvider2 dep2 = this.secondDependency;
        LazyProvider2 dep1 = this.firstDependency;
        // Any id outside 0 to 16, including negative ones, falls through to the default branch.
        switch (ident) {
            case 0:
                RequestHolder r1 = (RequestHolder) dep1.get();
                logEventFactory = (LogEventFactory)dep2.get();
                return new WebViewStartupRunner(r1, logEventFactory);
            case 1:
                RequestHolder requestHolder = (RequestHolder)dep1.get();
                ScheduledExecutorService executor = (ScheduledExecutorService)dep2.get();
                return new LoaderConfig(executor);
            case 2:
                // Only the chosen dependency is resolved. The flag set to true picks the second
                // one, and false picks the first.
                if ((Boolean) zzba.zzc().get(ConfigKeys.useSecondDescriptorSource)) {
                    return new WebViewDescriptor((DescriptorSource)dep2.get());
                }

                return new WebViewDescriptor((DescriptorSource)dep1.get());
            case 3:
                AdRequestInfo requestInfo = (AdRequestInfo)dep1.get();
                RegistryListener listener = (RegistryListener)dep2.get();
                ExecutorRef selectedExecutor;
                // The lightweight flag takes priority over the background flag. Only when both are
                // false is the direct executor used.
                if ((Boolean) zzba.zzc().get(ConfigKeys.useLightweightExecutor)) {
                    selectedExecutor = ExecutorHolder2.lightweight;
                } else if ((Boolean)zzba.zzc().get(ConfigKeys.useBackgroundExecutor)) {
                    selectedExecutor = ExecutorHolder2.background;
                } else {
                    selectedExecutor = ExecutorHolder2.direct;
                }

                MediaBlockHelper.checkProvidesNonNull(selectedExecutor);
                return new ListenerRegistry(requestInfo.requestId, listener, selectedExecutor);
            case 4:
                WatchdogTimer watchdogTimer = (WatchdogTimer)dep1.get();
                ExecutorRef executor2 = ExecutorHolder2.background;
                MediaBlockHelper.checkProvidesNonNull(executor2);
                JSONObject jSONObject = (JSONObject)dep2.get();
                Set<ListenerExecutorPair> set;

                // The watchdog timer is resolved even when the JSON is null. A null JSON yields
                // the immutable empty set; otherwise the result is an immutable one-element set
                // pairing the timer with the background executor.
                if (jSONObject == null) {
                    set = Collections.EMPTY_SET;
                } else {
                    set = Collections.singleton(new ListenerExecutorPair(watchdogTimer, executor2));
                }

                MediaBlockHelper.checkProvidesNonNull(set);
                return set;
            // Ids 5, 6 and 7 repeat id 4 step for step, with the same dependency types and the
            // same null handling.
            case 5:
                WatchdogTimer watchdogTimer2 = (WatchdogTimer)dep1.get();
                ExecutorRef executor3 = ExecutorHolder2.background;
                MediaBlockHelper.checkProvidesNonNull(executor3);
                JSONObject jSONObject2 = (JSONObject)dep2.get();
                Set<ListenerExecutorPair> set2;

                if (jSONObject2 == null) {
                    set2 = Collections.EMPTY_SET;
                } else {
                    set2 = Collections.singleton(new ListenerExecutorPair(watchdogTimer2, executor3));
                }

                MediaBlockHelper.checkProvidesNonNull(set2);
                return set2;
            case 6: {
                WatchdogTimer watchdogTimer3 = (WatchdogTimer)dep1.get();
                ExecutorRef executor4 = ExecutorHolder2.background;
                MediaBlockHelper.checkProvidesNonNull(executor4);
                JSONObject jSONObject3 = (JSONObject)dep2.get();
                Set<ListenerExecutorPair> set3;

                if (jSONObject3 == null) {
                    set3 = Collections.EMPTY_SET;
                } else {
                    set3 = Collections.singleton(new ListenerExecutorPair(watchdogTimer3, executor4));
                }

                MediaBlockHelper.checkProvidesNonNull(set3);
                return set3;
            }
            case 7: {
                WatchdogTimer watchdogTimer4 = (WatchdogTimer)dep1.get();
                ExecutorRef executor5 = ExecutorHolder2.background;
                MediaBlockHelper.checkProvidesNonNull(executor5);
                JSONObject jSONObject4 = (JSONObject)dep2.get();
                Set<ListenerExecutorPair> set4;

                if (jSONObject4 == null) {
                    set4 = Collections.EMPTY_SET;
                } else {
                    set4 = Collections.singleton(new ListenerExecutorPair(watchdogTimer4, executor5));
                }

                MediaBlockHelper.checkProvidesNonNull(set4);
                return set4;
            }
            case 8:
                WebViewSettings webViewSettings = (WebViewSettings)dep1.get();
                ExecutorFactory executorFactory = (ExecutorFactory)dep2.get();
                return new SettingsTask(webViewSettings, executorFactory);
            case 9:
                String str = (String)dep1.get();
                AdSourceContext source = (AdSourceContext)dep2.get();
                return new NamedAdSource(str, source);
            case 10:
                AdapterInitManager adapterInitManager = (AdapterInitManager)dep1.get();
                AdResponseCache adResponseCache = (AdResponseCache)dep2.get();
                return new AdSignalCollector(adapterInitManager, adResponseCache);
            case 11:
                ScheduledDispatcher scheduledDispatcher = (ScheduledDispatcher)dep1.get();
                Context context = (Context)dep2.get();
                CookieManager cookieManager = zzt.zzf().zza(context);
                Objects.requireNonNull(scheduledDispatcher);
                ActionRequest request = new ActionRequest(6, cookieManager);
                AdConfig3 config = scheduledDispatcher.config;
                DispatchInput defaultMode = ScheduledDispatcher.DEFAULT_MODE;
                List list = Collections.EMPTY_LIST;

                // The cookie action is submitted on the dispatcher's config, cast to an executor,
                // and its pending result becomes the base for the timed chain below.
                AdResult baseResult = ((ExecutorRef) config).submit(request);
                ScheduledExecutorService executorService = scheduledDispatcher.executor;

                // This bounds the base result to one second, using the dispatcher's scheduled
                // executor to fire the timeout.
                AdResult timedResult = FeatureFlags.withTimeout(baseResult, 1L, TimeUnit.SECONDS, executorService);
                SignalType signalType = SignalType.WEBVIEW_COOKIE;
                // The timed result is wrapped as a WEBVIEW_COOKIE signal with the default mode, no
                // name and an empty dependency list.
                Request2 pending = new Request2(scheduledDispatcher, signalType, null, defaultMode, list, timedResult);
                ExceptionFallback retryStrategy = new ExceptionFallback(15);
                ScheduledDispatcher scheduledDispatcher2 = (ScheduledDispatcher) pending.owner;
                AdConfig3 config2 = scheduledDispatcher2.config;
                AdResult future = (AdResult) pending.future;
                // Any Exception from the timed future, including a timeout, is routed to the
                // fallback strategy on the config executor.
                CatchingResult retriedResult = FeatureFlags.catching(future, Exception.class, retryStrategy, config2);
                // The new request copies every field of the pending one except the future, which
                // is replaced by the exception-guarded result; build then produces the returned
                // value.
                Request2 retried = new Request2(scheduledDispatcher2, pending.task, (String) pending.name, (AdResult) pending.input, (List) pending.dependencies, retriedResult);
                return retried.build();
            case 12:
                ExecutorRef backgroundExecutor = ExecutorHolder2.background;
                MediaBlockHelper.checkProvidesNonNull(backgroundExecutor);
                // The same background executor feeds both this binding and the supplier
                // constructor below.
                ExecutorBinding binding = new ExecutorBinding(backgroundExecutor, 2);
                ClockSource2 clockSource2 = (ClockSource2)dep1.get();
                MediaBlockHelper.checkProvidesNonNull(backgroundExecutor);
                LogEventFactory logEventFactory2 = (LogEventFactory)dep2.get();
                // The expiry is read from the flag on each call, so a changed flag affects only
                // suppliers built afterwards.
                long longValue = (Long)LongFlags.cacheExpiry.value();
                return new ExpiringValueSupplier(binding, longValue, clockSource2, backgroundExecutor, logEventFactory2);
            case 13:
                ClockSource2 clockSource22 = (ClockSource2)dep1.get();
                LogEventFactory logEventFactory3 = (LogEventFactory)dep2.get();
                return new TimedLogEvent(clockSource22, logEventFactory3);
            case 14:
                PreloadAdManager manager = (PreloadAdManager)dep1.get();
                PreloadAdCache cache = (PreloadAdCache)dep2.get();
                return new PreloadCoordinator(manager, cache);
            case 15:
                TaskSource taskSource = (TaskSource)dep1.get();
                ExecutorService executorService2 = ExecutorHolder2.shared;
                MediaBlockHelper.checkProvidesNonNull(executorService2);
                // A new BoundedExecutor and CountLimit are created on every call, so runners from
                // separate get calls never share them, even though all of them run on the shared
                // pool.
                BoundedExecutor boundedExecutor = new BoundedExecutor(20, executorService2);
                TaskSink taskSink = (TaskSink)dep2.get();
                return new TaskRunner(taskSource, boundedExecutor, taskSink, new CountLimit(4));
            case 16:
                Executor executor6 = (Executor)dep1.get();
                ExecutorAdapter adapter = (ExecutorAdapter)dep2.get();
                return new ExecutorWrapper(executor6);
            default:
                // The default branch serves every id that is not 0 to 16, so an unexpected id
                // still returns a CompositeService.
                ExecutorAdapter executorAdapter = (ExecutorAdapter)dep1.get();
                WrapperConfig wrapperConfig = (WrapperConfig)dep2.get();

                return new CompositeService(executorAdapter, wrapperConfig);
        }
    }
}
