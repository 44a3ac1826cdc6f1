/*
 * Bundles a target object and one int argument into a Runnable. Its run() casts the target
 * according to taskType and performs one small action: a banner refresh check, visibility
 * forwarding, a scroll request, callback fan-out, analytics logging, a delayed notification,
 * session tracking or a retried package info load. The int is reused per type as an id, position,
 * status, attempt count or delay. Each special constructor fixes the type its target fits, while
 * the general one lets the caller pick. Any type without its own case falls to the
 * session-tracking default branch, so target and taskType must agree or run() throws
 * ClassCastException.
 */
package BriveVo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdFetchCallback;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.AdContentManifest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

/** Runnable whose body is selected by the task type passed to the constructor. */
public final class DispatchTask3 implements Runnable {

    public final int taskType;
    public final Object target;
    /**
     * Not final, but run() only reads it; a type 8 retry builds a new task rather than changing
     * this one.
     */
    public int arg;

    /**
     * General form: the caller supplies the type, so target must be the class that type's branch
     * casts to.
     */
    public DispatchTask3(Object target, int id, int taskType) {
        this.taskType = taskType;
        this.arg = id;
        this.target = target;
    }

    /**
     * Type 6. arg is the position the target smooth-scrolls to.
     */
    public DispatchTask3(int position, RecyclerView manager) {
        this.taskType = 6;
        this.arg = position;
        this.target = manager;
    }

    /**
     * Type 13: when run, arg is used as an index into the session's items array.
     */
    public DispatchTask3(ChoiceSession manager, int position, boolean showTabs) {
        this.taskType = 13;
        this.target = manager;
        this.arg = position;
    }

    /**
     * Type 1 with arg -1, the id ExploreByTouchHelper uses for the host view itself (HOST_ID), so
     * run() reports the host as selected rather than a virtual child.
     */
    public DispatchTask3(androidx.customview.widget.ExploreByTouchHelper manager) {
        this.taskType = 1;
        this.target = manager;
        this.arg = -1;
    }

    /**
     * Type 3. The list is copied here, so callers may change theirs afterwards without affecting
     * which callbacks run, and a null list throws NullPointerException with the given message. An
     * arg of 1 makes run() cancel every callback, and any other value finishes them.
     */
    public DispatchTask3(List callbacks, int reason, Throwable throwable) {
        this.taskType = 3;
        java.util.Objects.requireNonNull(callbacks, "initCallbacks cannot be null");
        this.target = new ArrayList(callbacks);
        this.arg = reason;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            default:
                // The default branch covers every type without its own case, for example 14 or -1,
                // and treats target as a SessionService.
                final SessionService cctService = (SessionService) this.target;
                final int sessionId = this.arg;
                final String str = SessionTracker.TAG;
                final SessionServiceImpl impl = cctService.impl;
                final SessionRecord record = new SessionRecord(sessionId);
                final SessionTracker sessionTracker = impl.owner.tracker;
                final HandlerWrapper handler = (HandlerWrapper) sessionTracker.checkHandler;
                // Requires the current thread to be the checkHandler looper's thread before
                // pendingCount is changed.
                Preconditions.checkState(Looper.myLooper() == handler.handler.getLooper());
                int sessionCount = sessionTracker.pendingCount;
                // pendingCount goes up even when the TrackerTask below is not posted.
                sessionTracker.pendingCount = sessionCount + 1;
                final TrackerTask task = new TrackerTask(sessionTracker, 26, record);
                final HandlerWrapper handler2 = (HandlerWrapper) sessionTracker.postHandler;
                final Looper thisLooper = handler2.handler.getLooper();
                // The TrackerTask is posted only while postHandler's looper thread is alive;
                // otherwise it is dropped without notice.
                if (thisLooper.getThread().isAlive()) {
                    handler2.post(task);
                }
                final Integer hp = (Integer) sessionTracker.lastValue;
                sessionTracker.update(sessionId);
                return;
            case 0:
                final int id = this.arg;
                AdBannerView2 banner = (AdBannerView2) this.target;
                // Acts only if this task still belongs to the banner's current request and is the
                // refresh the banner is waiting on. A stale task from an earlier request, or one
                // whose refresh was replaced, does nothing and is not rescheduled.
                if (id == banner.requestId) {
                    if (banner.pendingRefresh == this) {
                        // Each tick adds one second to impressionTimer, flagged as visible when at
                        // least half the banner is on screen (a fraction of 0.5 or more). Until
                        // accumulate returns true, the task reposts itself every 1000 ms.
                        if (banner.impressionTimer.accumulate(1000L, Refreshable.getVisibleFraction(banner) >= 0.5f)) {
                            // Once the timer is satisfied the refresh is no longer pending. With
                            // no current request, or a banner not visible to the user, the task
                            // ends without fetching.
                            banner.pendingRefresh = null;
                            AdRequestInfo req = banner.currentRequest;
                            if (req != null) {
                                String unitId = req.id;
                                if (banner.visibleToUser) {
                                    // A banner that is not allowed abandons its request instead of
                                    // fetching.
                                    if (!banner.isBannerAllowed()) {
                                        banner.abandonRequest();
                                    } else {
                                        AdUnitFile file = banner.adFile;
                                        if (file != null) {
                                            int prefetchedId = banner.filledRequestId;
                                            // A ready file is reused only when its filled id
                                            // matches the unit's current count in
                                            // AdContentManifest. A negative filledRequestId, a
                                            // mismatch or no file at all goes on to a new fetch.
                                            if (prefetchedId >= 0) {
                                                if (AdContentManifest.getUnitCount(unitId) == prefetchedId) {
                                                    banner.reportAdUnitResult(req, file);
                                                    return;
                                                }
                                            } else {
                                                Pattern pattern = AdContentManifest.HASH_PATTERN;
                                            }
                                        }
                                        int requestToken = banner.requestId;
                                        long timeoutMs = AdRuntime.getAdSystemTimeoutMs();
                                        // timeoutAt holds the current elapsedRealtime, the moment
                                        // the fetch starts, which AdFetchCallback receives
                                        // alongside timeoutMs.
                                        long timeoutAt = SystemClock.elapsedRealtime();
                                        int persistId = AdContentManifest.getUnitCount(unitId);
                                        AdFetchCallback callback = new AdFetchCallback(banner, req, requestToken, persistId, timeoutAt, timeoutMs);
                                        // The background task gets one second more than the
                                        // callback's timeout; with a 5000 ms timeout it is given
                                        // 6000 ms.
                                        BackgroundTask3 task3 = new BackgroundTask3(callback, unitId, timeoutMs + 1000L, 0);
                                        AdRuntime.runInBackground(task3);
                                        return;
                                    }
                                }
                            }
                        } else {
                            banner.mainHandler.postDelayed(this, 1000L);
                        }
                    }
                }
                return;
            case 2:
                WeatherImageHolder wrapper = (WeatherImageHolder) this.target;
                int id2 = this.arg;
                // Type 2 calls the holder's current IntCallback with arg, and does nothing when
                // value is null. A value of any other type throws ClassCastException.
                IntCallback wrapped = (IntCallback) wrapper.value;
                if (wrapped != null) {
                    wrapped.invoke(id2);
                }
                return;
            case 6:
                ((RecyclerView) this.target).smoothScrollToPosition(this.arg);
                return;
            case 11:
                // Types 10 and 11 run the same forwarding on two host types: arg is passed as the
                // window visibility to the tracked view, if one is set.
                SecondaryVisibilityHost callbackQueue = (SecondaryVisibilityHost) this.target;
                int visibility = this.arg;
                VisibilityAwareView visCallback = callbackQueue.trackedView;
                if (visCallback != null) {
                    visCallback.onWindowVisibilityChanged(visibility);
                }
                return;
            case 7:
                ((PositionAction) this.target).perform(this.arg);
                return;
            case 1:
                androidx.customview.widget.ExploreByTouchHelper sliderUi = (androidx.customview.widget.ExploreByTouchHelper) this.target;
                // 4 is AccessibilityEvent.TYPE_VIEW_SELECTED.
                sliderUi.sendEventForVirtualView(this.arg, 4);
                return;
            case 12:
                ((AttemptRunner) this.target).runAttempt(this.arg + 1);
                return;
            case 13:
                final ChoiceSession session = (ChoiceSession) this.target;
                final int offset = this.arg;
                // offset must index a non-null entry of session.items whose value is a ChoiceItem,
                // or this read throws before anything is dispatched.
                final int choiceIndex = ((ChoiceItem) session.items[offset].value).index;
                final ChoiceEventSink from = session.dispatcher;
                // Dispatches event 1033, with a DispatchMessage built from 27 and a zero byte,
                // against the dispatcher's current state.
                from.dispatch(from.currentState(), 1033,
                    new DispatchMessage(27, (byte) 0));
                return;
            case 5:
                // Waits a random 500-1000 ms before notifying.
                try {
                    // Math.random() lies in [0, 1), so the delay runs from 500 to 999 ms; k = 0.4
                    // gives 700 ms. The sleep blocks whichever thread runs the task, and if it is
                    // interrupted, notifyState still runs.
                    double k = Math.random();
                    long delay = (long) (k * 500.0d + 500.0d);
                    Thread.sleep(delay);
                } catch (InterruptedException ignored) {}
                StateNotifier sdkService = (StateNotifier) this.target;
                int status = this.arg;
                sdkService.notifyState(status);
                return;
            case 3:
                ArrayList callbacks = (ArrayList) this.target;
                int consistStatus = this.arg;
                int size = callbacks.size();
                // Only reason 1 cancels; every other value, including 0, finishes each callback,
                // in list order.
                if (consistStatus != 1) {
                    int i = 0;
                    while (i < size) {
                        Callback3 cb = (Callback3) callbacks.get(i);
                        cb.onFinish();
                        i++;
                    }
                } else {
                    int i = 0;
                    while (i < size) {
                        Callback3 cb = (Callback3) callbacks.get(i);
                        cb.onCancel();
                        i++;
                    }
                }
                return;
            case 9:
                CustomTabSession gmsService = (CustomTabSession) this.target;
                int code = this.arg;
                AnalyticsLogger navAnalytics = gmsService.analytics;
                // Logs action cct_nav with the code as a decimal string; without an analytics
                // logger nothing is logged.
                if (navAnalytics != null) {
                    AnalyticsEvent params = navAnalytics.newEvent();
                    params.put("action", "cct_nav");
                    params.put("cct_navs", String.valueOf(code));
                    params.send();
                }
                return;
            case 4:
                // The calendar's month list scrolls to the month at arg.
                ((RecyclerView) this.target).smoothScrollToPosition(this.arg);
                return;
            case 8:
                int delaySec = this.arg;
                PackageInfoLoader fetcher = (PackageInfoLoader) this.target;
                // arg is both the attempt number and the wait in seconds. Attempt 3 sleeps 3000 ms
                // first, attempt 0 or below starts at once, and an interrupt ends the wait early.
                if (delaySec > 0) {
                    delaySec = 1000 * delaySec;
                    try {
                        Thread.sleep(delaySec);
                    } catch (InterruptedException ignored) {}
                }
                PackageAppInfo info = null;
                // Any failure in the lookup, such as a missing package or a failing factory,
                // leaves info null, which counts as incomplete below.
                try {
                    Context ctx = fetcher.context;
                    PackageManager pm = ctx.getPackageManager();
                    String pkgName = ctx.getPackageName();
                    PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
                    String pkg = ctx.getPackageName();
                    String version = Integer.toString(pkgInfo.versionCode);
                    info = AppInfoFactory.create(ctx, pkg, version);
                } catch (Throwable ignored) {}
                PackageInfoLoader executor = (PackageInfoLoader) this.target;
                // The latest result is stored even when incomplete, so readers of executor.result
                // may see a partial or null value while retries continue.
                executor.result = info;
                int count = this.arg;
                // Retries while fewer than four attempts were made and the loaded info is incomplete.
                boolean incomplete = count < 4 && (info == null
                    || !info.isValid()
                    || info.getIdentifier().equals("0000000000000000000000000000000000000000000000000000000000000000")
                    || !info.hasDetails()
                    || !info.getStatus().isAvailable()
                    || info.getStatus().getTimestamp() == -2L);
                if (incomplete) {
                    // A chain started at arg 0 follows with attempts 1 to 4, waiting 1, 2, 3 and 4
                    // seconds, ten seconds in all; attempt 4 is never retried. Retries are
                    // submitted only while executor.running is set, and otherwise the chain ends.
                    int retryCount = count + 1;
                    if (executor.running) {
                        DispatchTask3 retryTask = new DispatchTask3(executor, retryCount, 8);
                        Future future = executor.service.submit(retryTask);
                        // retryCount is 0 only when this run had arg -1, so firstFuture records
                        // the first retry of a chain started at -1.
                        if (retryCount == 0) {
                            executor.firstFuture = future;
                        }
                    }
                }
                return;
            case 10:
                AdVisibilityHost callbackContainer = (AdVisibilityHost) this.target;
                int value = this.arg;
                VisibilityAwareView trackingCallback = callbackContainer.trackedView;
                if (trackingCallback != null) {
                    trackingCallback.onWindowVisibilityChanged(value);
                }
                return;
        }
    }
}
