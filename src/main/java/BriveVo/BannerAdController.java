/*
 * Loads banner ads into one FrameLayout and swaps in each finished ad. loadAd fills the shared
 * AdRequestState, builds a BannerAdComponent from modules and listener sets, starts the
 * BannerLoader and keeps the returned task in pendingRequest. A listener on that task runs a
 * LoadResultCallback on the controller's executor. refreshAdIfReady takes the finished ad, puts
 * its view in the container, notifies adResultCallback and schedules the next refresh.
 * clearPendingAd drops a failed task and notifies the callbacks. pendingRequest,
 * shouldRequestNewAd and the callback fields are shared by all three methods.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class BannerAdController {
    public final Context context;
    public final Executor executor;
    public final SdkComponent sdkSettings;
    public final AdEventHandler adEventHandler;
    public final ViewabilityListener viewabilityListener;
    public final AdRequestState adRequestState;
    public final RefreshScheduler refreshScheduler;
    public final ExperimentFlags experimentFlags;
    public final FrameLayout container;
    public final BannerSizeHolder bannerSizeHolder;
    /**
     * Task of the latest load. Null means nothing is pending, a task that is not done means a load
     * is running, and a done task holds an ad that is ready to be shown.
     */
    public FluentTask pendingRequest;
    /**
     * True when the next refresh should fetch a fresh ad. It is false only after a refresh
     * interval from the response has been scheduled.
     */
    public boolean shouldRequestNewAd;
    /**
     * Handed on at most once: clearPendingAd reads and nulls it, and dispatches it only when the
     * banner forwarding flag is on.
     */
    public zze fallbackCallback;
    /**
     * Set by each successful loadAd. It receives onAdLoaded when an ad is shown and zza when a
     * load is cleared, and it is never reset to null.
     */
    public AdLoadCallback adResultCallback;
    /**
     * Read at the moment loadAd builds the component, so changes made after that do not reach a
     * load that is already running.
     */
    public AdListenerWrapper adListener;

    public BannerAdController(Context context, Executor executor, zzr adSize, SdkComponent sdkSettings,
            AdEventHandler adEventHandler, ViewabilityListener viewabilityListener,
            AdRequestState adRequestState, BannerSizeHolder bannerSizeHolder) {
        this.context = context;
        this.executor = executor;
        this.sdkSettings = sdkSettings;
        this.adEventHandler = adEventHandler;
        this.viewabilityListener = viewabilityListener;
        this.adRequestState = adRequestState;
        // The refresh scheduler is built from three providers of the SDK component, each resolved
        // here through zzb.
        ScheduledExecutorService scheduledExecutorService =
                (ScheduledExecutorService) sdkSettings.scheduledExecutorProvider.zzb();
        SchedulerClock schedulerClock = (SchedulerClock) sdkSettings.schedulerClockProvider.zzb();
        SchedulerConfig schedulerConfig = (SchedulerConfig) sdkSettings.schedulerConfigProvider.zzb();
        this.refreshScheduler = new RefreshScheduler(scheduledExecutorService, schedulerClock, schedulerConfig);
        this.experimentFlags = sdkSettings.experimentFlags();
        this.container = new FrameLayout(context);
        this.bannerSizeHolder = bannerSizeHolder;
        // The size is written into the shared request state so that build() in loadAd and the size
        // flag check both see it.
        adRequestState.adSize = adSize;
        this.shouldRequestNewAd = true;
        this.fallbackCallback = null;
        this.adResultCallback = null;
    }

    /**
     * A finished task that is still held counts as not loading, so loadAd can start a new request
     * before refreshAdIfReady consumes the old one.
     */
    public final boolean isLoading() {
        FluentTask pendingRequest = this.pendingRequest;
        return pendingRequest != null && !pendingRequest.future.isDone();
    }

    public final void refreshAdIfReady() {
        // Handles three cases: the task is done, the task is still running, or there is no task.
        synchronized (this) {
            FluentTask pendingRequest = this.pendingRequest;
            if (pendingRequest != null && pendingRequest.future.isDone()) {
                try {
                    // get() does not block because isDone was checked; a failed load surfaces here
                    // as ExecutionException.
                    LoadedBannerAd ad = (LoadedBannerAd) this.pendingRequest.future.get();
                    // Cleared before display, so isLoading turns false and a later loadAd is not
                    // refused.
                    this.pendingRequest = null;
                    ViewGroup adContainer = container;
                    // The container holds only one banner; the previous ad's view is removed
                    // first.
                    adContainer.removeAllViews();
                    ViewParent adViewParent = ad.adView.getParent();
                    // Android throws IllegalStateException when addView receives a child that
                    // already has a parent, so the view is detached from its old parent first.
                    if (adViewParent instanceof ViewGroup) {
                        String str = ad.adapterConfig.adapterName;
                        // Capacity is the adapter name length plus the 78 characters of fixed text
                        // (26 before the name, 52 after it).
                        String msg = new StringBuilder(String.valueOf(str)
                                .length() + 78).append("Banner view provided from ").append(str).append(
                                        " already has a parent view. Removing its old parent.").toString();
                        int i = com.google.android.gms.ads.internal.util.zze.zza;
                        zzo.zzi(msg);
                        ((ViewGroup) adViewParent).removeView(ad.adView);
                    }
                    // With forwarding on, the ad's delegate, cast to ForwardingAdListener, is
                    // pointed at this controller's handlers before the view is attached and the
                    // callback fires. This matches loadAd, which registers fewer listeners in that
                    // mode.
                    FlagKey forwardEvents = FlagKeys.FORWARD_BANNER_EVENTS;
                    if (((Boolean) zzba.zzc().getValue(forwardEvents)).booleanValue()) {
                        ListenerRegistry registry = ad.listenerHost.listenerRegistry;
                        AdEventHandler adEventHandler = this.adEventHandler;
                        ForwardingAdListener forwardingListener = (ForwardingAdListener) registry.delegate;
                        forwardingListener.adEventHandler = adEventHandler;
                        forwardingListener.viewabilityListener = viewabilityListener;
                    }
                    adContainer.addView(ad.adView);
                    AdLoadCallback callback = this.adResultCallback;
                    if (callback != null) {
                        callback.onAdLoaded(ad);
                    }
                    if (((Boolean) zzba.zzc().getValue(forwardEvents)).booleanValue()) {
                        // Posts a DispatchRunnable with code 21 to the executor, after onAdLoaded
                        // has already run on the calling thread.
                        this.executor.execute(new DispatchRunnable(21, this.adEventHandler));
                    }
                    // A non-negative interval from the response takes precedence over the ad's own one.
                    int refreshInterval = ((RefreshSettings) ad.adResponse.responseBody.parsedSettings).refreshInterval;
                    // Example: an interval of 30 schedules a refresh at 30, stores the ad's own
                    // interval through setAdRefreshInterval and sets the flag false. An interval
                    // of -1 schedules the ad's own interval and sets the flag true.
                    if (refreshInterval >= 0) {
                        this.shouldRequestNewAd = false;
                        RefreshScheduler refreshScheduler = this.refreshScheduler;
                        refreshScheduler.scheduleRefresh(refreshInterval);
                        refreshScheduler.setAdRefreshInterval(ad.getRefreshInterval());
                    } else {
                        this.shouldRequestNewAd = true;
                        this.refreshScheduler.scheduleRefresh(ad.getRefreshInterval());
                    }
                } catch (ExecutionException | InterruptedException ex) {
                    // A failed task is dropped and the callbacks are notified; then the flag is
                    // set and zzc is called on the scheduler.
                    clearPendingAd();
                    com.google.android.gms.ads.internal.util.zze.zzb(
                            "Error occurred while refreshing the ad. Making a new ad request.", ex);
                    this.shouldRequestNewAd = true;
                    this.refreshScheduler.zzc();
                }
            } else if (this.pendingRequest != null) {
                // The running load is left alone; only the flag is set, and the scheduler is not
                // touched.
                com.google.android.gms.ads.internal.util.zze.zza(
                        "Show timer went off but there is an ongoing ad request.");
                this.shouldRequestNewAd = true;
            } else {
                com.google.android.gms.ads.internal.util.zze.zza(
                        "No ad request was in progress or an ad was cached when show timer went off. Hence requesting a new ad.");
                this.shouldRequestNewAd = true;
                this.refreshScheduler.zzc();
            }
        }
    }

    /**
     * Returns true only when a new load starts. A null unit ID posts a DispatchRunnable with code
     * 20 and returns false. While a load is running it always returns false; the flag is set only
     * when overlapping requests are not allowed. A size rejected by the flag check reports error
     * code 7 and returns false.
     */
    public final boolean loadAd(zzm adRequest, String adUnitId, AdLoaderArgs loaderArgs,
            AdLoadCallback adResultCallback) {
        Executor executor = this.executor;
        if (adUnitId == null) {
            int i = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzf("Ad unit ID should not be null for banner ad.");
            executor.execute(new DispatchRunnable(20, this));
            return false;
        }
        boolean loading = isLoading();
        AdRequestState adRequestState = this.adRequestState;
        if (loading) {
            if (!adRequestState.allowOverlappingRequests) {
                this.shouldRequestNewAd = true;
                return false;
            }
        } else {
            if (((Boolean) zzba.zzc().getValue(FlagKeys.PRELOAD_CLIENT)).booleanValue()) {
                // Runs only when the preload client flag is on.
                zzay.zzc();
            }
            boolean booleanValue = ((Boolean) zzba.zzc().getValue(FlagKeys.RECORD_REQUEST_FLAG)).booleanValue();
            SdkComponent sdkSettings = this.sdkSettings;
            // The recorder flag is set only when both the experiment flag and the request's zzf
            // are true.
            if (booleanValue && adRequest.zzf) {
                ((RequestFlagRecorder) sdkSettings.requestFlagRecorderProvider.zzb()).setFlag(true);
            }
            // Extras carry two timing entries: "api-call" taken from the request's zzz, and
            // "dynamite-enter" set to the wall-clock milliseconds at this call.
            Pair[] pairs = new Pair[2];
            Long apiCallTime = adRequest.zzz;
            pairs[0] = new Pair<>("api-call", apiCallTime);
            Long enterTime = System.currentTimeMillis();
            pairs[1] = new Pair<>("dynamite-enter", enterTime);
            Bundle extras = BundleUtils.fromPairs(pairs);
            // These three writes must come before build(), which reads the shared state.
            adRequestState.adUnitId = adUnitId;
            adRequestState.adRequest = adRequest;
            adRequestState.extras = extras;
            BuiltAdRequest requestConfig = adRequestState.build();
            // The trace ID is derived from the built request; the load trace is created with
            // format 3, the same value later passed to setAdFormat.
            int traceId = TraceIds.forRequest(requestConfig);
            Context context = this.context;
            LoadTrace loadTrace = LoadTrace.create(context, traceId, 3, adRequest);
            boolean rejectFlaggedSize = ((Boolean) BannerFlags.REJECT_FLAGGED_SIZE.get()).booleanValue();
            AdEventHandler adEventHandler = this.adEventHandler;
            // The load proceeds unless the reject flag is on and the size's zzk is also true.
            if (!rejectFlaggedSize || !adRequestState.adSize.zzk) {
                boolean forwardEvents =
                        ((Boolean) zzba.zzc().getValue(FlagKeys.FORWARD_BANNER_EVENTS)).booleanValue();
                FrameLayout adContainer = this.container;
                BannerSizeHolder bannerSizeHolder = this.bannerSizeHolder;
                RefreshScheduler refreshScheduler = this.refreshScheduler;
                BannerAdComponent component;
                TraceRecorder traceRecorder;
                // Both branches build the same component and differ only in their listeners. With
                // forwarding on, the handler is registered just for ad events and impressions,
                // because refreshAdIfReady later attaches it to the ad's forwarding listener.
                // Otherwise it is registered for ad event, load, click, close, left-application,
                // revenue, open, impression and app event listeners, with the viewability listener
                // as a second load listener.
                if (forwardEvents) {
                    SdkComponent parentComponent = sdkSettings.parentComponent;
                    RequestContextBuilder contextBuilder = new RequestContextBuilder(9, false);
                    contextBuilder.context = context;
                    contextBuilder.requestConfig = requestConfig;
                    RequestContextModule contextModule = new RequestContextModule(contextBuilder);
                    ListenerSetBuilder listeners = new ListenerSetBuilder(1);
                    listeners.addAdEventListener(adEventHandler, executor);
                    listeners.addImpressionListener(adEventHandler, executor);
                    EventListenerModule eventModule = new EventListenerModule(listeners);
                    AdListenerWrapper adListener = this.adListener;
                    AdListenerModule adListenerModule = new AdListenerModule(0, adListener);
                    ModuleDefaults defaults = ModuleDefaults.DEFAULT;
                    IndexedModule defaultsModule = new IndexedModule(defaults, 0, null);
                    IndexedModule schedulerModule = new IndexedModule(refreshScheduler, 26, bannerSizeHolder);
                    ContainerModule containerModule = new ContainerModule(adContainer);
                    AdTypeModule adTypeModule = new AdTypeModule(16);
                    RendererModule rendererModule = new RendererModule(25);
                    component = new BannerAdComponent(parentComponent, containerModule, defaultsModule,
                            rendererModule, eventModule, contextModule, adTypeModule, adListenerModule,
                            schedulerModule, null, null);
                    traceRecorder = null;
                } else {
                    SdkComponent parentComponent = sdkSettings.parentComponent;
                    RequestContextBuilder contextBuilder = new RequestContextBuilder(9, false);
                    contextBuilder.context = context;
                    contextBuilder.requestConfig = requestConfig;
                    RequestContextModule contextModule = new RequestContextModule(contextBuilder);
                    ListenerSetBuilder listeners = new ListenerSetBuilder(1);
                    HashSet loadListeners = (HashSet) listeners.loadListeners;
                    listeners.addAdEventListener(adEventHandler, executor);
                    loadListeners.add(new ListenerEntry(adEventHandler, executor));
                    ViewabilityListener viewabilityListener = this.viewabilityListener;
                    loadListeners.add(new ListenerEntry(viewabilityListener, executor));
                    listeners.addClickListener(adEventHandler, executor);
                    ((HashSet) listeners.closeListeners).add(new ListenerEntry(adEventHandler, executor));
                    ((HashSet) listeners.leftApplicationListeners).add(new ListenerEntry(adEventHandler, executor));
                    ((HashSet) listeners.revenueListeners).add(new ListenerEntry(adEventHandler, executor));
                    listeners.addOpenListener(adEventHandler, executor);
                    listeners.addImpressionListener(adEventHandler, executor);
                    ((HashSet) listeners.appEventListeners).add(new ListenerEntry(adEventHandler, executor));
                    EventListenerModule eventModule = new EventListenerModule(listeners);
                    AdListenerWrapper adListener = this.adListener;
                    AdListenerModule adListenerModule = new AdListenerModule(0, adListener);
                    ModuleDefaults defaults = ModuleDefaults.DEFAULT;
                    traceRecorder = null;
                    IndexedModule defaultsModule = new IndexedModule(defaults, 0, null);
                    IndexedModule schedulerModule = new IndexedModule(refreshScheduler, 26, bannerSizeHolder);
                    ContainerModule containerModule = new ContainerModule(adContainer);
                    AdTypeModule adTypeModule = new AdTypeModule(16);
                    RendererModule rendererModule = new RendererModule(25);
                    component = new BannerAdComponent(parentComponent, containerModule, defaultsModule,
                            rendererModule, eventModule, contextModule, adTypeModule, adListenerModule,
                            schedulerModule, null, null);
                }
                // traceRecorder stays null unless tracing is enabled; the result callback receives
                // it either way.
                if (((Boolean) TracingFlags.ENABLED.get()).booleanValue()) {
                    traceRecorder = (TraceRecorder) component.traceRecorderProvider.zzb();
                    traceRecorder.setAdFormat(3);
                    traceRecorder.setRequestOrigin(adRequest.zzp_2);
                    traceRecorder.setRequestTag(adRequest.zzm);
                }
                // Stored before the loader starts, so the callback is in place when the result
                // arrives.
                this.adResultCallback = adResultCallback;
                BannerLoader loader = (BannerLoader) component.loaderProvider.zzb();
                // The task is stored in pendingRequest before its listener is attached, so
                // isLoading already reports true when the listener runs.
                FluentTask request = loader.load(loader.buildRequest());
                this.pendingRequest = request;
                LoadResultCallback resultCallback =
                        new LoadResultCallback(15, this, traceRecorder, loadTrace, component, false);
                // When the future completes, the listener runs on the controller's executor and
                // passes the outcome to LoadResultCallback together with the traces and the
                // component.
                request.addListener(new FutureCallbackRunnable(request, 0, resultCallback), executor);
                return true;
            }
            if (adEventHandler != null) {
                // Error code 7 is reported only when a handler is present; the method then returns
                // false.
                adEventHandler.onAdFailed(ErrorUtils.buildError(7, null, null));
            }
        }
        return false;
    }

    /**
     * Safe to call on any outcome: it nulls the task, hands off the fallback callback at most
     * once, and calls zza on adResultCallback without clearing it.
     */
    public final void clearPendingAd() {
        pendingRequest = null;
        zze callback = fallbackCallback;
        fallbackCallback = null;
        if (((Boolean) zzba.zzc().getValue(FlagKeys.FORWARD_BANNER_EVENTS)).booleanValue() && callback != null) {
            ErrorDispatchRunnable dispatchRunnable = new ErrorDispatchRunnable(this, 3, callback);
            executor.execute(dispatchRunnable);
        }
        AdLoadCallback resultCallback = adResultCallback;
        if (resultCallback != null) {
            resultCallback.zza();
        }
    }
}
