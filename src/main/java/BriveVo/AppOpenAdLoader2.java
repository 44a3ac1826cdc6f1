/*
 * Runs app open ad loads one at a time. loadAd checks the thread, the ad unit ID and whether a
 * request is already pending. It then fills the shared request builder, builds the
 * AdRequestConfig, submits it to adLoaderClient, keeps the future in currentRequest and attaches a
 * completion listener on the executor. createAdLoader builds the per-load bundle of configuration
 * and listener modules, wired in one of two ways depending on a flag. AppOpenAdImpl reads
 * currentRequest and requestBuilder, and both loader methods synchronize on this object.
 */
package BriveVo;
import com.google.android.gms.ads.internal.client.FlagKey;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class AppOpenAdLoader2
{
    public final Context context;
    public final Executor executor;
    public final AdComponentGraph clientFactory;
    public final FrameLayout container;
    public final AdEventLogger eventLogger;
    public final VersionInfoParcel versionInfo;
    public final AppOpenAdRequestRunner adLoaderClient;
    public final AdRequestConfigBuilder requestBuilder;
    public final AppOpenAdListenerRelay state;
    public final ExperimentFlags statusReporter;
    /**
     * loadAd sets this on every accepted load and refuses any new load while it is non-null.
     * AppOpenAdImpl.zzA also checks whether it is done.
     */
    public PendingAdFuture currentRequest;

    public AppOpenAdLoader2(
            Context context,
            Executor executor,
            AdComponentGraph clientFactory,
            AppOpenAdRequestRunner adLoaderClient,
            AppOpenAdListenerRelay state,
            AdRequestConfigBuilder requestBuilder,
            VersionInfoParcel versionInfo)
    {
        this.context = context;
        this.executor = executor;
        this.clientFactory = clientFactory;
        this.adLoaderClient = adLoaderClient;
        this.state = state;
        this.requestBuilder = requestBuilder;
        this.versionInfo = versionInfo;
        this.container = new FrameLayout(context);
        // The event logger and status reporter are fetched from the component graph once, at
        // construction.
        this.eventLogger = clientFactory.eventLogger();
        this.statusReporter = clientFactory.statusReporter();
    }

    // Wires the configuration and the listener sets for one load.
    public final synchronized AdTaskBundle createAdLoader(BaseAdRequestData adRequest)
    {
        // Request data of any type other than AppOpenAdRequestData makes this cast throw
        // ClassCastException.
        AppOpenAdRequestData castedRequest = (AppOpenAdRequestData) adRequest;
        FlagKey flag = Flags.directListenerSetup;
        // With the flag on, the shared relay itself is registered only for events. It is added to
        // eventListeners directly and again through addEventListener, both on the loader's
        // executor.
        if (((Boolean) zzba.zzc().get(flag)).booleanValue())
        {
            ConfigArgs configArgs = new ConfigArgs(9, false);
            configArgs.context = this.context;
            configArgs.requestConfig = castedRequest.config;
            AdConfigurationModule configModule = new AdConfigurationModule(configArgs);
            ListenerSetBuilder builder = new ListenerSetBuilder(1);
            AppOpenAdListenerRelay relay = this.state;
            Executor service = this.executor;
            ListenerExecutorPair filter = new ListenerExecutorPair(relay, service);
            ((HashSet) builder.eventListeners).add(filter);
            builder.addEventListener(relay, service);
            ListenerModule listenerModule = new ListenerModule(builder);
            AdTaskBundle bundle = new AdTaskBundle(this.clientFactory.rootComponent);
            bundle.configModule = configModule;
            bundle.listenerModule = listenerModule;
            return bundle;
        }
        else
        {
            // A fresh relay that forwards to the shared one.
            AppOpenAdListenerRelay originalState = this.state;
            AppOpenAdListenerRelay relay = new AppOpenAdListenerRelay(originalState.source);
            // The child relay shares the original's source and points to the original through
            // parent.
            relay.parent = originalState;
            // The child relay is registered for load, open, close, impression and event callbacks
            // on the loader's executor, and is also set as the builder's delegate.
            ListenerSetBuilder builder = new ListenerSetBuilder(1);
            Executor service = this.executor;
            builder.addLoadListener(relay, service);
            ListenerExecutorPair filter1 = new ListenerExecutorPair(relay, service);
            ((HashSet) builder.openListeners).add(filter1);
            ListenerExecutorPair filter2 = new ListenerExecutorPair(relay, service);
            ((HashSet) builder.closeListeners).add(filter2);
            ListenerExecutorPair filter3 = new ListenerExecutorPair(relay, service);
            ((HashSet) builder.impressionListeners).add(filter3);
            ListenerExecutorPair filter4 = new ListenerExecutorPair(relay, service);
            ((HashSet) builder.eventListeners).add(filter4);
            builder.addEventListener(relay, service);
            builder.delegate = relay;
            ConfigArgs configArgs = new ConfigArgs(9, false);
            configArgs.context = this.context;
            configArgs.requestConfig = castedRequest.config;
            AdConfigurationModule configModule = new AdConfigurationModule(configArgs);
            ListenerModule listenerModule = new ListenerModule(builder);
            AdComponentGraph clientFactory2 = this.clientFactory;
            AdTaskBundle bundle = new AdTaskBundle(clientFactory2.rootComponent);
            bundle.configModule = configModule;
            bundle.listenerModule = listenerModule;
            return bundle;
        }
    }

    public final boolean loadAd(
            zzm request,
            String adUnitId,
            AdLoadParams state,
            LoadResultListener callback)
    {
        synchronized (this) {
            // Repeats the same thread check as AppOpenAdImpl.zzd, so callers that reach loadAd
            // directly are checked too.
            if (!request.zzb())
            {
                boolean backgroundLoadAllowed;
                if (((Boolean) Flags.backgroundLoad.value()).booleanValue())
                {
                    FlagKey key = Flags.allowBackgroundLoad;
                    backgroundLoadAllowed = ((Boolean) zzba.zzc().get(key)).booleanValue();
                }
                else
                {
                    backgroundLoadAllowed = false;
                }

                FlagKey key = Flags.minBackgroundLoadJarVersion;
                if (versionInfo.clientJarVersion < ((Integer) zzba.zzc().get(key)).intValue() || !backgroundLoadAllowed)
                {
                    JsonParser.checkMainThread("loadAd must be called on the main UI thread.");
                }
            }

            // With a null ad unit ID, the failure is logged and LoaderCallbackTask 19 is posted to
            // the executor, so the callback arrives asynchronously after false has been returned.
            if (adUnitId == null)
            {
                int ignored = zze.zza;
                zzo.zzf("Ad unit ID should not be null for app open ad.");
                this.executor.execute(new LoaderCallbackTask(19, this));
                return false;
            }

            // A pending request makes this return false with no callback.
            if (this.currentRequest != null)
            {
                return false;
            }

            FlagKey key = Flags.initClientOnLoad;
            if (((Boolean) zzba.zzc().get(key)).booleanValue())
            {
                zzay.zzc();
            }

            AdLoadTraceBuilder traceBuilder;
            LoaderComponent callback2;
            // A trace builder is created only when tracing is on and adLoaderClient.zzd() returns
            // a component. It is tagged with format 7 and the request's zzp_2 and zzm.
            if (((Boolean) TraceSwitches.traceEnabled.value()).booleanValue()
                    && (callback2 = (LoaderComponent) this.adLoaderClient.zzd()) != null)
            {
                traceBuilder = (AdLoadTraceBuilder) ((LoaderComponentImpl) callback2).traceBuilderProvider.get();
                traceBuilder.setFormat(7);
                traceBuilder.setRequestTag(request.zzp_2);
                traceBuilder.setRequestData(request.zzm);
            }
            else
            {
                traceBuilder = null;
            }

            Context appContext = this.context;
            boolean isTestRequest = request.zzf;
            // The test mode registry is updated on every load. The settings' test mode is only
            // ever switched on here, never off.
            TestModeRegistry.update(appContext, isTestRequest);
            key = Flags.propagateTestMode;
            if (((Boolean) zzba.zzc().get(key)).booleanValue() && isTestRequest)
            {
                ((AdSettings) this.clientFactory.settingsProvider.get()).setTestMode(true);
            }

            // The extras carry two timings: request.zzz under "api-call", which may be null, and
            // the current wall-clock milliseconds under "dynamite-enter".
            Long apiCallTime = request.zzz;
            Pair apiCall = new Pair<>("api-call", apiCallTime);
            com.google.android.gms.common.util.Clock timeSource = zzt.zzk();
            ((Object) timeSource).getClass();
            Pair dynamiteEnter = new Pair<>("dynamite-enter", System.currentTimeMillis());
            Bundle bundle = bundleOf(apiCall, dynamiteEnter);
            // The builder is shared with AppOpenAdImpl.zzH, which sets clientOptions. These four
            // fields are overwritten on each load before build runs.
            AdRequestConfigBuilder configBuilder = this.requestBuilder;
            configBuilder.adUnitId = adUnitId;
            configBuilder.adSize = zzr.zzd();
            configBuilder.request = request;
            configBuilder.extras = bundle;
            AdRequestConfig adRequest = configBuilder.build();
            AdLoadTracker eventLogger = AdLoadTracker.create(
                    appContext,
                    AdFormatResolver.resolve(adRequest),
                    7,
                    request);
            AppOpenAdRequestData requestData = new AppOpenAdRequestData();
            requestData.config = adRequest;
            AppOpenLoadParams params = new AppOpenLoadParams(requestData, null);
            LoaderStepFunction stepFunction = new LoaderStepFunction(19, this);
            PendingAdFuture future = this.adLoaderClient.submit(params, stepFunction);
            // The future is stored before its completion listener is attached, so zzA already sees
            // the load as running by the time the listener can fire.
            this.currentRequest = future;
            // This bundle carries everything the completion path needs: the loader, the result
            // listener, the optional trace builder, the tracker and the request data.
            AdTaskBundle loadCallback = new AdTaskBundle(
                this,
                callback,
                traceBuilder,
                eventLogger,
                requestData,
                12,
                false);
            Executor executor = this.executor;
            FutureCallbackRunner listener = new FutureCallbackRunner(future, 0, loadCallback);
            // The listener runs on the loader's executor when the future completes.
            future.addCompletionListener(listener, executor);
            return true;
        }
    }

    /** A bundle of the pairs' String keys and Long values (null values are kept as null). */
    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle();
        for (Pair pair : pairs) {
            // Each key must be a String and each value a Long or null, or the casts throw
            // ClassCastException.
            bundle.putSerializable((String) pair.first, (Long) pair.second);
        }
        return bundle;
    }
}
