package BriveVo;
import com.bumptech.glide.load.model.ResourceLoader;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.client.zzx;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.util.Clock;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.ui.RotationLayout;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The five slots hold different types depending on mode, and every method casts them to the types
 * its mode expects. Calling a method with the wrong mode throws ClassCastException.
 */
public class Refreshable implements Provider2, ConfigurableBuilder, FutureCallback {
    public static Refreshable instance;
    public final int mode;
    public final Object context;
    public Object listener;
    public Object view;
    public Object sheet;
    public Object loader;

    public Refreshable(TaskData taskData) {
        mode = 10;
        this.context = taskData;
    }

    public Refreshable(ActivityHost2 host) {
        mode = 1;
        this.context = ValueHolder3.of(false);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        this.view = ValueHolder3.of(true);
        this.loader = new EmptyResultFactory(26);
        this.sheet = new BoundedQueue(4);
        this.listener = new ValueKind(11);
    }

    /**
     * Mode 2 reads the slots as providers, with loader as a TownLocator. Every other mode reads
     * all five as Provider2 instances, which only the mode 1 constructor guarantees.
     */
    @Override
    public Object get() {
        int currentMode = mode;
        Object source = this.context;
        switch (currentMode) {
            case 2: {
                Executor executor = (Executor) ((Provider2) source).get();
                PipelineClock clock = (PipelineClock) ((Provider2) view).get();
                RequestState requestState = (RequestState) ((Provider2) loader).get();
                PipelineStage firstStage = (PipelineStage) ((Provider2) sheet).get();
                PipelineStage secondStage = (PipelineStage) ((Provider2) listener).get();
                return new RequestPipeline(executor, clock, requestState, firstStage, secondStage);
            }
            default: {
                EventSource eventSource = (EventSource) ((Provider2) source).get();
                EventFilter eventFilter = (EventFilter) ((Provider2) view).get();
                EventMapper eventMapper = (EventMapper) ((Provider2) loader).get();
                EventStore eventStore = (EventStore) ((Provider2) sheet).get();
                EventDispatcher eventDispatcher = (EventDispatcher) ((Provider2) listener).get();
                return new EventPipeline(eventSource, eventFilter, eventMapper, eventStore, eventDispatcher);
            }
        }
    }

    /**
     * Mode 11 handles a native ad. Every other mode is treated as interstitial, and its result
     * must be a LoadedInterstitialAd.
     */
    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 11: {
                NativeAdLoader nativeLoader = (NativeAdLoader) this.listener;
                LoadedAd ad = (LoadedAd) result;
                synchronized (nativeLoader) {
                    if (ad != null) {
                        ad.markLoaded();
                    }
                    // Request info is copied into the targeting before the listener is called, so
                    // onAdLoaded already sees it.
                    AdSettings settings = ad.bundle.config;
                    RequestInfo requestInfo = (RequestInfo) ((RequestState) nativeLoader.requestState).requestInfo;
                    ((AdTargeting) settings.targeting).requestInfo = requestInfo;
                    ((NativeAdListener) this.context).onAdLoaded(ad);
                    ((TaskData) nativeLoader.taskData).backgroundExecutor().execute(new NativeAdLoadedTask(this, 1));
                    LoadTracker tracker;
                    // tracker is assigned only when the flag is on. With the flag off or no
                    // tracker, the ad unit and response id go on the event itself and are sent
                    // through the loader's reporter.
                    if ((Boolean) TrackingFlags.enabled.value() && (tracker = (LoadTracker) this.view) != null) {
                        tracker.setAdUnit(ad.request.adUnit);
                        tracker.setResponseId(ad.response.responseId);
                        TrackingEvent event = (TrackingEvent) this.loader;
                        event.setSuccess(true);
                        tracker.addEvent(event);
                        tracker.flush();
                    } else {
                        EventReporter reporter = (EventReporter) nativeLoader.reporter;
                        TrackingEvent event = (TrackingEvent) this.loader;
                        event.setAdUnit(ad.request.adUnit);
                        event.setResponseId(ad.response.responseId);
                        event.setSuccess(true);
                        reporter.report(event.build());
                    }
                }
                return;
            }
            default: {
                InterstitialAdLoader interstitialLoader = (InterstitialAdLoader) this.listener;
                LoadedAd ad = (LoadedInterstitialAd) result;
                synchronized (interstitialLoader) {
                    if (ad != null) {
                        ad.markLoaded();
                    }
                    // pendingAd is cleared under the loader's lock on both success and failure.
                    interstitialLoader.pendingAd = null;
                    FlagKey callbacksFlag = Flags.interstitialCallbacks;
                    if ((Boolean) zzba.zzc().get(callbacksFlag)) {
                        AdSettings settings = ad.bundle.config;
                        RequestInfo requestInfo = interstitialLoader.requestInfo;
                        AdTargeting targeting = (AdTargeting) settings.targeting;
                        targeting.requestInfo = requestInfo;
                        targeting.extras = interstitialLoader.extras;
                    }
                    ((InterstitialLoadListener) this.context).onAdLoaded(ad);
                    if ((Boolean) zzba.zzc().get(callbacksFlag)) {
                        // Two callback tasks are queued, index 1 first, then index 0.
                        interstitialLoader.executor.execute(new InterstitialCallbackTask(this, 1));
                        interstitialLoader.executor.execute(new InterstitialCallbackTask(this, 0));
                    }
                    LoadTracker tracker;
                    if ((Boolean) TrackingFlags.enabled.value() && (tracker = (LoadTracker) this.view) != null) {
                        tracker.setAdUnit(ad.request.adUnit);
                        tracker.setResponseId(ad.response.responseId);
                        TrackingEvent event = (TrackingEvent) this.loader;
                        event.setSuccess(true);
                        tracker.addEvent(event);
                        tracker.flush();
                    } else {
                        EventReporter reporter = interstitialLoader.reporter;
                        TrackingEvent event = (TrackingEvent) this.loader;
                        event.setAdUnit(ad.request.adUnit);
                        event.setResponseId(ad.response.responseId);
                        event.setSuccess(true);
                        reporter.report(event.build());
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        switch (mode) {
            case 11: {
                TrackingEvent event = (TrackingEvent) this.loader;
                FlagKey logFlag = Flags.logLoadFailures;
                if ((Boolean) zzba.zzc().get(logFlag)) {
                    zze.zzb("Native ad failed to load", th);
                }
                NativeAdComponent component = (NativeAdComponent) this.sheet;
                com.google.android.gms.ads.internal.client.zze error = AdErrors.fromThrowable(th,
                        ((AdErrorParams) component.requestParams.get()).errorMapping);
                ((AdListenerWrapper) component.adListener.get()).onAdFailedToLoad(error);
                NativeAdLoader nativeLoader = (NativeAdLoader) this.listener;
                ((TaskData) nativeLoader.taskData).backgroundExecutor().execute(new ErrorNotifyTask(this, 4, error));
                ErrorLogger.log(error.zza, "NativeAdLoader.onFailure", th);
                ((NativeAdListener) this.context).onAdFailed();
                // If the flag is on but there is no tracker, this falls through to the reporter
                // path below.
                if ((Boolean) TrackingFlags.enabled.value()) {
                    LoadTracker tracker = (LoadTracker) this.view;
                    if (tracker != null) {
                        tracker.setError(error);
                        event.setThrowable(th);
                        event.setSuccess(false);
                        tracker.addEvent(event);
                        tracker.flush();
                        return;
                    }
                }
                EventReporter reporter = (EventReporter) nativeLoader.reporter;
                event.setError(error);
                event.setThrowable(th);
                event.setSuccess(false);
                reporter.report(event.build());
                return;
            }
            default: {
                FlagKey logFlag = Flags.logLoadFailures;
                if ((Boolean) zzba.zzc().get(logFlag)) {
                    zze.zzb("Interstitial ad failed to load", th);
                }
                InterstitialAdComponent component = (InterstitialAdComponent) this.sheet;
                com.google.android.gms.ads.internal.client.zze error = AdErrors.fromThrowable(th,
                        ((AdErrorParams) component.requestParams.get()).errorMapping);
                InterstitialAdLoader interstitialLoader = (InterstitialAdLoader) this.listener;
                synchronized (interstitialLoader) {
                    // Clearing pendingAd and notifying listeners happen under the same lock as in
                    // onSuccess.
                    interstitialLoader.pendingAd = null;
                    ((AdListenerWrapper) component.adListener.get()).onAdFailedToLoad(error);
                    FlagKey callbacksFlag = Flags.interstitialCallbacks;
                    if ((Boolean) zzba.zzc().get(callbacksFlag)) {
                        interstitialLoader.executor.execute(new ErrorNotifyTask(this, 5, error));
                        interstitialLoader.executor.execute(new ErrorCallbackTask(this, 4, error));
                    }
                    ErrorLogger.log(error.zza, "InterstitialAdLoader.onFailure", th);
                    ((InterstitialLoadListener) this.context).onAdFailed();
                    LoadTracker tracker;
                    if ((Boolean) TrackingFlags.enabled.value() && (tracker = (LoadTracker) this.view) != null) {
                        tracker.setError(error);
                        TrackingEvent event = (TrackingEvent) this.loader;
                        event.setThrowable(th);
                        event.setSuccess(false);
                        tracker.addEvent(event);
                        tracker.flush();
                    } else {
                        EventReporter reporter = interstitialLoader.reporter;
                        TrackingEvent event = (TrackingEvent) this.loader;
                        event.setError(error);
                        event.setThrowable(th);
                        event.setSuccess(false);
                        reporter.report(event.build());
                    }
                }
                return;
            }
        }
    }

    public Refreshable(Context appContext, ResourceLoader primaryLoader, ResourceLoader secondaryLoader, Class options) {
        mode = 9;
        // The application context is kept when there is one, so this object does not hold on to a
        // shorter-lived Context.
        this.context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        // The primary loader goes to loader and the secondary loader to view.
        this.loader = primaryLoader;
        this.view = secondaryLoader;
        this.listener = null;
        this.sheet = options;
    }

    public Refreshable(Context appContext, int i) {
        mode = i;
        switch (i) {
            case 3:
                this.context = appContext;
                this.listener = new BubbleDrawable(appContext);
                // Inflated with a null parent, so layout params from the layout root are not
                // applied.
                ViewGroup bubbleView = (ViewGroup) LayoutInflater.from(appContext).inflate(LayoutIdsAmu.amu_text_bubble, null);
                this.view = bubbleView;
                ViewGroup rotationLayout = (RotationLayout) bubbleView.getChildAt(0);
                this.loader = rotationLayout;
                this.sheet = (TextView) rotationLayout.findViewById(MapsIdResources.amu_text);
                // Style 1 gives the default opaque white bubble (-1) with the dark text
                // appearance.
                applyStyle(1);
                return;
            default:
                this.context = appContext.getApplicationContext();
                this.loader = TownLocator.obtain(appContext);
                // Only an AppCompatActivity gets a LocationRequester. Without one, requestLocation with
                // a callback reports failure and setEnabled acts on loader directly.
                if (appContext instanceof AppCompatActivity) {
                    AppCompatActivity host = (AppCompatActivity) appContext;
                    this.view = new LocationRequester(host);
                    // A WeakReference so this object does not keep the activity alive.
                    this.listener = new WeakReference<>(host);
                } else {
                    this.view = null;
                    this.listener = null;
                }
                return;
        }
    }

    @Override
    public ConfigurableBuilder setView(AdViewModule viewModule) {
        this.view = viewModule;
        return this;
    }

    @Override
    public ConfigurableBuilder setLoader(AdLoaderModule loaderModule) {
        this.loader = loaderModule;
        return this;
    }

    /**
     * Mode 6 only. The key must not be null; the value may be. The plain map in context is always
     * updated, even when no state exists for the key.
     */
    public void put(Object obj, String str) {
        Objects.requireNonNull(str);
        ((LinkedHashMap) this.context).put(str, obj);
        MutableStateFlow liveState = (MutableStateFlow) ((LinkedHashMap) this.loader).get(str);
        Symbol nullMarker = NullSurrogateKt.NULL;
        if (liveState != null) {
            // The state always takes the new value, matching the plain map. A null
            // value is stored as NullSurrogateKt.NULL so it differs from "not yet set".
            liveState.setValue(obj == null ? nullMarker : obj);
        }
        MutableStateFlow flowState = (MutableStateFlow) ((LinkedHashMap) this.sheet).get(str);
        if (flowState != null) {
            flowState.setValue(obj == null ? nullMarker : obj);
        }
    }

    public Refreshable(AppCompatActivity host, View sheetView) {
        mode = 4;
        this.context = host;
        this.view = sheetView;
        this.listener = sheetView.findViewById(ViewIds.nested_scroll_view);
        try {
            String.valueOf(sheetView);
            String.valueOf(sheetView.getParent());
            // BottomSheetBehavior.from throws when the view has no bottom sheet behavior. The
            // exception is swallowed and sheet stays null.
            this.sheet = BottomSheetBehavior.from(sheetView);
            String.valueOf(this.sheet);
            ((BottomSheetBehavior) this.sheet).addBottomSheetCallback(new EmptyBottomSheetCallback());
        } catch (Exception e) {
            e.getMessage();
        }
        View root = (View) this.view;
        View dragHeader = root.findViewById(ViewIds.drag_header);
        if (dragHeader != null) {
            dragHeader.setOnClickListener(new SheetClickHandler(this, 0));
        }
        View openLocationDrawer = root.findViewById(ViewIds.btn_open_location_drawer);
        if (openLocationDrawer != null) {
            openLocationDrawer.setOnClickListener(new SheetClickHandler(this, 1));
        }
        View skipButton = root.findViewById(ViewIds.btn_skip);
        if (skipButton != null) {
            skipButton.setOnClickListener(new SheetClickHandler(this, 2));
        }
        // Posted so it runs on the view's message queue after the constructor returns.
        sheetView.post(new ViewFadeEndAction((Object) this, sheetView));
    }

    /**
     * Argument order maps to context, view, loader, sheet, listener, not to field declaration
     * order.
     */
    public Refreshable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        mode = i;
        this.context = obj;
        this.view = obj2;
        this.loader = obj3;
        this.sheet = obj4;
        this.listener = obj5;
    }

    /**
     * The first argument becomes listener, the loader that onSuccess and onFailure lock on.
     */
    public Refreshable(Object obj, InterstitialLoadListener adListener, LoadTracker tracker, TrackingEvent event, Object obj2, int i) {
        mode = i;
        this.context = adListener;
        this.view = tracker;
        this.loader = event;
        this.sheet = obj2;
        this.listener = obj;
    }

    /**
     * The map is copied, so later changes to the caller's map are not seen. loader and sheet start
     * empty and hold the states that put updates.
     */
    public Refreshable(Map map) {
        mode = 6;
        Objects.requireNonNull(map);
        this.context = new LinkedHashMap<>(map);
        this.view = new LinkedHashMap<>();
        this.loader = new LinkedHashMap<>();
        this.sheet = new LinkedHashMap<>();
        this.listener = new StateSnapshotProvider(3, this);
    }

    /**
     * Without a callback this is synchronous: it returns the cached town id only when caching is
     * allowed, the store is enabled and no refresh was asked. With a callback it always returns
     * null and the answer comes through the callback.
     */
    public String requestLocation(TownRequest townRequest, TownCallback townCallback) {
        boolean refresh = townRequest.refresh;
        townRequest.toString();
        if (townCallback == null) {
            TownLocator locator = (TownLocator) this.loader;
            townRequest.toString();
            if (townRequest.allowCached && ((TownStore) locator.townStore).isEnabled() && !refresh) {
                TownInfo town = locator.currentTown();
                if (town != null) {
                    String townId = town.townId;
                    if (townId != null) {
                        return townId;
                    }
                }
            }
            return null;
        }
        LocationRequester requester = (LocationRequester) this.view;
        if (requester == null) {
            townCallback.onResult((TownInfo) null, "定位服務無法使用");
            return null;
        }
        // The extra store is created only on the first refresh and then reused.
        if (refresh && (TownStore) this.sheet == null) {
            this.sheet = new TownStore((Context) this.context, 1);
        }
        requester.resultHandler = new TownResultHandler(this, townCallback, townRequest);
        LocationClient client = (LocationClient) requester.client;
        // The location update runs on the client's worker, not the caller's thread.
        client.worker.post(new LocationUpdateTask(client));
        return null;
    }

    public static float getVisibleFraction(View target) {
        int width = target.getWidth();
        int height = target.getHeight();
        // Zero for a view that is not laid out, not shown, in a window that is not VISIBLE (0), or
        // detached.
        if (width > 0 && height > 0 && target.isShown() && target.getWindowVisibility() == 0 && target.isAttachedToWindow()) {
            if (target.getAlpha() <= 0.0F) {
                return 0.0F;
            }
            Rect visibleRect = new Rect();
            if (!target.getGlobalVisibleRect(visibleRect)) {
                return 0.0F;
            }
            // The visible area is divided by the full area and clamped to [0, 1], e.g. 100x50
            // visible of 100x200 gives 5000 / 20000 = 0.25. Float math avoids int overflow on
            // large views.
            return Math.max(0.0F, Math.min(1.0F, (float) visibleRect.width() * visibleRect.height() / ((float) width * height)));
        }
        return 0.0F;
    }

    // Per-month average rise/set second of day, plus the middle day among the longest and shortest days of the year.
    public static DayStats computeDayStats(double latitude, double longitude, int year, TimeZone zone) {
        int[] riseSums = new int[12];
        int[] setSums = new int[12];
        int[] dayCounts = new int[12];
        ArrayList<Date> longestDays = new ArrayList<>();
        ArrayList<Date> shortestDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(zone);
        calendar.clear();
        calendar.set(year, 0, 1, 0, 0, 0);
        long longest = -1L;
        long shortest = Long.MAX_VALUE;
        // Walks one day at a time from January 1 until the year field changes, so 365 or 366 days
        // are visited in the given zone.
        while (true) {
            int currentYear = calendar.get(1);
            long dayLength = 0L;
            if (currentYear != year) {
                int[] averageRise = new int[12];
                int[] averageSet = new int[12];
                for (int month = 0; month < 12; month++) {
                    int riseCount = dayCounts[month];
                    int setAverage = -1;
                    // A month with no counted day averages to -1; integer division drops the
                    // fraction of a second.
                    averageRise[month] = riseCount > 0 ? riseSums[month] / riseCount : -1;
                    int setCount = dayCounts[month];
                    if (setCount > 0) {
                        setAverage = setSums[month] / setCount;
                    }
                    averageSet[month] = setAverage;
                }
                // Ties keep every matching day and the middle one is chosen: with 3 ties index 1,
                // with 4 ties index 2.
                Date longestDay = longestDays.isEmpty() ? null : longestDays.get(longestDays.size() / 2);
                Date shortestDay = !shortestDays.isEmpty() ? shortestDays.get(shortestDays.size() / 2) : null;
                return new DayStats(averageRise, averageSet, longestDay, longest < 0L ? 0L : longest, shortestDay,
                        shortest == Long.MAX_VALUE ? 0L : shortest);
            }
            int month = calendar.get(2);
            Refreshable range = createDateRange(latitude, longitude, calendar.getTime(), zone);
            // Mode 7 slots from createDateRange: view is the visual rise, loader the visual set,
            // listener the day start; civil times are not used here.
            Date rise = (Date) range.view;
            Date set = (Date) range.loader;
            Date day = (Date) range.listener;
            // Days lacking a rise or a set are left out of the monthly averages and out of the
            // longest and shortest searches.
            if (rise != null && set != null) {
                int riseSum = riseSums[month];
                riseSums[month] = secondsOfDay(rise, zone) + riseSum;
                int setSum = setSums[month];
                setSums[month] = secondsOfDay(set, zone) + setSum;
                dayCounts[month]++;
                if (rise != null && set != null) {
                    long difference = set.getTime() - rise.getTime();
                    if (difference > 0L) {
                        dayLength = difference;
                    }
                }
                if (dayLength > longest) {
                    longestDays.clear();
                    longestDays.add(day);
                    longest = dayLength;
                } else if (dayLength == longest) {
                    longestDays.add(day);
                }
                if (dayLength < shortest) {
                    shortestDays.clear();
                    shortestDays.add(day);
                    shortest = dayLength;
                } else if (dayLength == shortest) {
                    shortestDays.add(day);
                }
            }
            calendar.add(5, 1);
        }
    }

    @Override
    public AdComponent buildAdConfig() {
        // sheet and listener are checked with BuilderChecks.requireSet before use. view and loader
        // come from setView and setLoader.
        BuilderChecks.requireSet(AdRequestModule.class, (AdRequestModule) this.sheet);
        BuilderChecks.requireSet(AdListenerModule.class, (AdListenerModule) this.listener);
        // Fresh shared and tracking modules are made on every build.
        SharedModule sharedModule = new SharedModule(25);
        AdRequestModule requestModule = (AdRequestModule) this.sheet;
        AdListenerModule listenerModule = (AdListenerModule) this.listener;
        TrackingModule trackingModule = new TrackingModule(16);
        AdViewModule viewModule = (AdViewModule) this.view;
        AdLoaderModule loaderModule = (AdLoaderModule) this.loader;
        TaskData taskData = (TaskData) this.context;
        return new AdComponent(taskData, sharedModule, requestModule, listenerModule, trackingModule, viewModule, loaderModule);
    }

    public void hide() {
        View target = (View) this.view;
        // 8 is View.GONE; an already hidden view is left untouched.
        if (target.getVisibility() == 8) {
            return;
        }
        target.setVisibility(8);
    }

    /**
     * A null url always fails permanently; an empty one fails only while the flag is on.
     * RejectedExecutionException and NullPointerException from sending are also turned into
     * PERMANENT_FAILURE.
     */
    public AdResult ping(String url) {
        if (url != null) {
            FlagKey rejectEmptyFlag = Flags.rejectEmptyPingUrl;
            if (!(Boolean) zzba.zzc().get(rejectEmptyFlag) || !url.isEmpty()) {
                try {
                    // The first attempt is number 1 and is sent without delay.
                    return sendPing(1, url, 0L);
                } catch (RejectedExecutionException | NullPointerException e) {
                    return ImmediateResult.of(zzt.PERMANENT_FAILURE);
                }
            }
        }
        return ImmediateResult.of(zzt.PERMANENT_FAILURE);
    }

    public AdResult sendPing(int attempt, String url, long delayMillis) {
        zzx settings = (zzx) this.context;
        // Once attempt passes settings.zza(), no request is sent: the ping is stored with the
        // current time and reported BUFFERED if a buffer exists and settings.zzd() holds,
        // otherwise RETRIABLE_FAILURE.
        if (attempt > settings.zza()) {
            PingBuffer buffer = (PingBuffer) this.sheet;
            if (buffer != null && settings.zzd()) {
                ((Clock) com.google.android.gms.ads.internal.zzt.zzk()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                PingRecord record = new PingRecord(2, currentTimeMillis, "", url);
                PingStore store = buffer.store;
                store.enqueue(new StoreTask(store, 2, record));
                return ImmediateResult.of(zzt.BUFFERED);
            }
            return ImmediateResult.of(zzt.RETRIABLE_FAILURE);
        }
        String targetUrl = url;
        FlagKey appendAttemptFlag = Flags.appendPingAttempt;
        if ((Boolean) zzba.zzc().get(appendAttemptFlag)) {
            Uri uri = Uri.parse(url);
            String encodedQuery = uri.getEncodedQuery();
            Uri.Builder builder = uri.buildUpon().clearQuery();
            builder.appendQueryParameter("pa", Integer.toString(attempt));
            String baseUrl = String.valueOf(builder.build());
            // The query is cleared, "pa" is set to the attempt number, and the old encoded query
            // follows after "&", e.g. "path?a=1" on attempt 2 becomes "path?pa=2&a=1".
            targetUrl = baseUrl + "&" + encodedQuery;
        }
        // The retry function gets the original url, not targetUrl, so each attempt adds a fresh
        // "pa" value instead of stacking them.
        PingRetryFunction retry = new PingRetryFunction(this, attempt, delayMillis, url);
        PingExecutor executor = (PingExecutor) this.loader;
        // With no delay the task is submitted at once; otherwise it is scheduled on the executor's
        // scheduler and wrapped so the retry chain still applies.
        if (delayMillis == 0L) {
            return FeatureFlags.chainFuture(executor.submit(new PingTask(this, targetUrl, 1)), retry, executor);
        }
        PingTask task = new PingTask(this, targetUrl, 0);
        ListenableFutureTask futureTask = new ListenableFutureTask(task);
        ScheduledFuture future = executor.scheduler.schedule(futureTask, delayMillis, TimeUnit.MILLISECONDS);
        return FeatureFlags.chainFuture(new ScheduledPing(futureTask, future), retry, executor);
    }

    public zzt fetchAdResponse(String url) {
        zzu client = (zzu) this.view;
        FlagKey attachSignalFlag = Flags.attachPingSignal;
        boolean attachSignal = (Boolean) zzba.zzc().get(attachSignalFlag);
        String encodedSignal = null;
        // The signal is attached only when the flag is on, a signal source exists and the url
        // passes one of the two checks.
        if (attachSignal) {
            PingSignalSource signalSource = (PingSignalSource) this.listener;
            if (signalSource != null && (com.google.android.gms.ads.internal.zzt.zzc().zzh(url)
                    || com.google.android.gms.ads.internal.zzt.zzc().zzi(url))) {
                SignalToken token = signalSource.token;
                if (token != null) {
                    // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP, so the value fits in a header
                    // without line breaks.
                    encodedSignal = Base64.encodeToString(token.toByteArray(), 10);
                }
                HashMap headers = new HashMap<>();
                if (encodedSignal != null) {
                    FlagKey paramNameFlag = Flags.pingSignalParamName;
                    headers.put((String) zzba.zzc().get(paramNameFlag), encodedSignal);
                }
                // With no token the header map is empty, not null.
                return client.zzc(url, headers);
            }
        }
        return client.zzc(url, null);
    }

    /**
     * Uses hour of day, minute and second in the given zone, so the result is 0..86399, e.g.
     * 06:30:15 gives 21600 + 1800 + 15 = 23415.
     */
    public static int secondsOfDay(Date date, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        int hourSeconds = calendar.get(11) * 3600;
        int minuteSeconds = calendar.get(12) * 60 + hourSeconds;
        return calendar.get(13) + minuteSeconds;
    }

    /**
     * With a requester, updates on its locator are stopped before it is toggled; otherwise the
     * toggle goes to loader.
     */
    public void setEnabled(boolean enabled) {
        LocationRequester requester = (LocationRequester) this.view;
        if (requester != null) {
            TownLocator locator = (TownLocator) requester.locator;
            locator.stopUpdates();
            locator.setEnabled(enabled);
            return;
        }
        ((TownLocator) this.loader).setEnabled(enabled);
    }

    public void applyStyle(int style) {
        // Styles 3 to 7 get their own colour and the light text appearance; any other style gets
        // -1 and the dark one.
        int color = style == 3 ? -3407872 : (style == 4 ? -16737844 : (style == 5 ? -10053376 : (style == 6 ? -6736948 : (style == 7 ? -30720 : -1))));
        this.setBubbleColor(color);
        Context styleContext = (Context) this.context;
        int textAppearance = style != 3 && style != 4 && style != 5 && style != 6 && style != 7 ? TextAppearances.amu_Bubble_TextAppearance_Dark : TextAppearances.amu_Bubble_TextAppearance_Light;
        TextView textView = (TextView) this.sheet;
        if (textView != null) {
            textView.setTextAppearance(styleContext, textAppearance);
        }
    }

    public void setBackground(Drawable drawable) {
        View background = (ViewGroup) this.view;
        background.setBackgroundDrawable(drawable);
        // The content takes the drawable's padding, so text sits inside the bubble. A null
        // drawable resets padding to zero.
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);
            background.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            background.setPadding(0, 0, 0, 0);
        }
    }

    public void setBubbleColor(int color) {
        BubbleDrawable bubble = (BubbleDrawable) this.listener;
        // The same drawable is changed and set again as the background, so the new padding and
        // colour take effect.
        bubble.tintColor = color;
        this.setBackground(bubble);
    }

    public String getTownId() {
        TownInfo town = ((TownStore) ((TownLocator) this.loader).townStore).getLastTown();
        if (town != null) {
            String townId = town.townId;
            if (townId != null) {
                return townId;
            }
        }
        return null;
    }

    public void release() {
        View target = (View) this.view;
        if (target != null) {
            // Pending dispatcher runs are removed before the view reference is dropped. listener
            // and context are kept.
            target.removeCallbacks((TaskDispatcher4) this.listener);
        }
        this.view = null;
        this.loader = null;
        this.sheet = null;
    }

    // Visual and civil twilight times for the day containing the given date.
    public static Refreshable createDateRange(double latitude, double longitude, Date date, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        // Truncates to midnight in the given zone (hour of day, minute, second, millisecond), so
        // both calculations cover the same local day.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date dayStart = calendar.getTime();
        CalendarBuilder visualBuilder = new CalendarBuilder();
        CalendarField visual = CalendarField.VISUAL;
        visualBuilder.angle = visual.angle;
        visualBuilder.position = visual.position;
        visualBuilder.timeSource = MoonConstants.defaultSource();
        visualBuilder.calendar.setTime(dayStart);
        visualBuilder.at(latitude, longitude);
        visualBuilder.angle = visual.angle;
        visualBuilder.position = visual.position;
        visualBuilder.dayLimit = 1;
        SunTimesResult visualTimes = (SunTimesResult) visualBuilder.execute();
        CalendarBuilder civilBuilder = new CalendarBuilder();
        civilBuilder.angle = visual.angle;
        civilBuilder.position = visual.position;
        civilBuilder.timeSource = MoonConstants.defaultSource();
        civilBuilder.calendar.setTime(dayStart);
        civilBuilder.at(latitude, longitude);
        // The civil builder starts with the visual angle and position; the civil values set next
        // replace them.
        CalendarField civil = CalendarField.CIVIL;
        civilBuilder.angle = civil.angle;
        civilBuilder.position = civil.position;
        civilBuilder.dayLimit = 1;
        SunTimesResult civilTimes = (SunTimesResult) civilBuilder.execute();
        Date civilRiseValue = (Date) civilTimes.rise;
        Date civilRise = civilRiseValue != null ? new Date(civilRiseValue.getTime()) : null;
        Date visualRiseValue = (Date) visualTimes.rise;
        Date visualRise = visualRiseValue != null ? new Date(visualRiseValue.getTime()) : null;
        Date visualNoon = (Date) visualTimes.noon;
        if (visualNoon != null) {
            new Date(visualNoon.getTime());
        }
        Date visualSet;
        Date civilSet;
        // Mode 7 slot order: context civil rise, view visual rise, loader visual set, sheet civil
        // set, listener day start. Only the day start is never null.
        return new Refreshable(civilRise, visualRise, (visualSet = (Date) visualTimes.set) != null ? new Date(visualSet.getTime()) : null,
                (civilSet = (Date) civilTimes.set) != null ? new Date(civilSet.getTime()) : null, dayStart, 7);
    }

    /**
     * Mode 8: release() expects listener to be this TaskDispatcher4.
     */
    public Refreshable() {
        mode = 8;
        this.context = new RenderState();
        this.listener = new TaskDispatcher4(11, (Object) this);
    }
}
