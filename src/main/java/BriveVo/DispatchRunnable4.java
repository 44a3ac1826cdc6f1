/*
 * A single Runnable that carries many unrelated jobs, and taskId picks which one run() performs on
 * target. Most jobs are UI ticks that post this same instance again through a Handler,
 * View.postOnAnimation or postDelayed, and keep looping until a flag on the target turns off.
 * Examples are countdown rows, a blinking panel, drag auto-scroll, list auto-scroll and native ad
 * visibility polling. Other jobs act once: back press, fragment transactions, dialog dismissal,
 * binder registration and a forecast image request. Two reflective helpers reach into
 * BottomSheetBehavior, and a task combiner sequences the realtime config connection.
 */
package BriveVo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.drameto.ads.AdLevels;
import com.drameto.ads.AdNativeFrame;
import com.drameto.ads.AdRewardedCardView;
import com.drameto.ads.AdSelection;
import com.drameto.ads.AdContentManifest;
import com.drameto.ads.NativeAdController;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public final class DispatchRunnable4 implements Runnable {

    /**
     * Selects the branch of run(). Any value without its own case, negative ones included, falls
     * to the default branch.
     */
    public final int taskId;

    /**
     * Cast in run() to the type that the chosen branch expects, so a taskId paired with the wrong
     * kind of object fails with ClassCastException when run.
     */
    public final Object target;

    /**
     * Both values are final, so a given instance always repeats the same job each time it is
     * posted again.
     */
    public DispatchRunnable4(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Case 11 (a drawer's peek): whether the children's touch was already cancelled. DrawerLayout
     * keeps its own flag private, so the peek runnable keeps this one.
     */
    public boolean childrenCanceled;

    /** A package-private field of a material behaviour (not public API), read reflectively. */
    static Object behaviorField(Object behavior, String name) {
        // Any reflective failure yields null, for example a missing field or a denied access.
        // Callers must treat null as "field unavailable".
        try {
            java.lang.reflect.Field field = BottomSheetBehavior.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(behavior);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The sheet behaviour's package-private setStateInternal (its public setState starts a new settle). */
    static void setBehaviorStateInternal(BottomSheetBehavior behavior, int state) {
        try {
            // The lookup is by name and parameter type int. If it is not found or cannot be
            // invoked, the catch falls back to the public setState.
            java.lang.reflect.Method method = BottomSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class);
            method.setAccessible(true);
            method.invoke(behavior, state);
        } catch (ReflectiveOperationException e) {
            behavior.setState(state);
        }
    }

    /**
     * A task that succeeds, with the tasks, once every given task has completed however it ended
     * (what Tasks.whenAllComplete does for the app's PendingTask).
     */
    static PendingTask whenAllComplete(PendingTask... tasks) {
        // The combined task always succeeds and never fails, even if every input task failed. Its
        // result is the input list, and callers inspect each task themselves.
        PendingTask all = new PendingTask();
        java.util.List<PendingTask> list = java.util.Arrays.asList(tasks);
        // With no inputs, no listener would ever fire. The result is set right away so that
        // callers are not left waiting forever.
        if (tasks.length == 0) {
            all.setResult(list);
            return all;
        }
        // Counts down once per listener call. The caller that brings the count to zero is the only
        // one to set the result, so it is set exactly once even when tasks complete on different
        // threads.
        java.util.concurrent.atomic.AtomicInteger remaining = new java.util.concurrent.atomic.AtomicInteger(tasks.length);
        for (PendingTask task : tasks) {
            // Runnable::run as the executor makes each listener run directly on whichever thread
            // completes that task. If the same task is passed twice, it gets two listeners and is
            // counted twice, so the total still reaches zero.
            task.addOnCompleteListener(Runnable::run, (com.google.android.gms.tasks.OnCompleteListener) done -> {
                if (remaining.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }

    @Override
    public final void run() {
        // These locals are shared defaults across cases. alpha stays 1.0 unless case 18 dims it. n
        // is a counter or scroll amount starting at 0, used by cases 11, 16, 24 and 28.
        // leftGravity holds 3 for case 11. elapsed is the zero duration used by case 24 before its
        // timer starts.
        int i = this.taskId;
        float alpha = 1.0f;
        int n = 0;
        int leftGravity = 3;
        long elapsed = 0;
        switch (i) {
            case 0: {
                ActiveResources request = (ActiveResources) this.target;
                // The thread blocks on remove() and passes each cleared weak reference to
                // cleanupEntry. The loop runs until the thread is interrupted. On interrupt the
                // flag is restored and the task ends.
                while (true) {
                    try {
                        request.cleanupEntry((WeakKeyReference) ((ReferenceQueue) request.queue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 1: {
                AdRewardedCardView adRewardedCardView = (AdRewardedCardView) this.target;
                String tag = AdRewardedCardView.TAG;
                // The state is pushed on every tick. The card then reposts itself once a second
                // only while it is still loading and not disabled, so clearing either flag ends
                // the loop.
                adRewardedCardView.pushState();
                if (adRewardedCardView.loading && !adRewardedCardView.disabled) {
                    adRewardedCardView.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            }
            case 2: {
                int defaultPosition = AnalysisAndPredictImageActivity.DEFAULT_POSITION;
                Context activity = (AnalysisAndPredictImageActivity) this.target;
                int defaultVersion = ServiceFactory3.DEFAULT_VERSION;
                ApiClient apiClient = ApiClient.getInstance(activity.getApplicationContext());
                // The service is built for the "forecast_analysis_images" key, and ServiceFactory3
                // is given this runnable wrapped in a TaskDispatcher of kind 5.
                ForecastListener forecastListener = ServiceFactory3.createService(activity, "forecast_analysis_images", ImageIndex.class, new TaskDispatcher(5, this), null);
                Single request = apiClient.api.getAnalysisImage();
                ForecastCallback forecastCallback = new ForecastCallback(forecastListener, 4);
                ForecastCallback forecastCallback2 = new ForecastCallback(forecastListener, 5);
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second, so kinds 4 and 5 of ForecastCallback handle the image index result and
                // the failure respectively.
                request.subscribe(new ConsumerSingleObserver(forecastCallback, forecastCallback2));
                return;
            }
            case 3: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // IIIII is given a new Timer only while llll is still null. Once llll is set,
                // later runs leave both fields alone.
                if (appStartTrace.llll == null) {
                    appStartTrace.IIIII = new Timer();
                    return;
                }
                return;
            }
            case 4: {
                ScrollAnimator animator = (ScrollAnimator) this.target;
                MenuListView listView = animator.listView;
                ProgressCurve curve = animator.curve;
                // Each frame works in order: it records a start on the first frame, stops on
                // fade-out or when the list can no longer scroll, cancels any touch once, then
                // scrolls by a time-scaled step and reposts itself on the next animation frame.
                if (animator.running) {
                    if (animator.firstFrame) {
                        animator.firstFrame = false;
                        // durationMs holds the time of the previous frame, not a length. Seeding
                        // it with the start time makes the first dt measure from the fade-in
                        // start.
                        curve.fadeInStart = AnimationUtils.currentAnimationTimeMillis();
                        curve.fadeOutStart = -1;
                        curve.durationMs = curve.fadeInStart;
                        curve.minAlpha = 0.5f;
                    }
                    // Stopping is triggered either by a fade-out that started and has fully
                    // elapsed, or by canScroll() returning false. Clearing running here also ends
                    // the repost chain.
                    if ((curve.fadeOutStart > 0 && AnimationUtils.currentAnimationTimeMillis() > curve.fadeOutStart + curve.fadeOutDuration) || !animator.canScroll()) {
                        animator.running = false;
                        return;
                    }
                    if (animator.pendingCancel) {
                        animator.pendingCancel = false;
                        long uptime = SystemClock.uptimeMillis();
                        // ACTION_CANCEL to end any touch gesture in progress
                        MotionEvent event = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                        listView.onTouchEvent(event);
                        event.recycle();
                    }
                    // A zero durationMs means the first-frame setup never ran. The frame logs a
                    // warning and returns without reposting, which stops the loop.
                    if (curve.durationMs == 0) {
                        PurchaseUsageStore.logWarning("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float progress = curve.valueAt(now);
                    long dt = now - curve.durationMs;
                    curve.durationMs = now;
                    // The factor -4p²+4p peaks at 1 when progress is 0.5 and is 0 at 0 and at 1.
                    // For example, progress 0.25 gives -0.25+1 = 0.75, so a 16 ms frame scrolls 16
                    // × 0.75 × endScale = 12 × endScale pixels.
                    int delta = (int) (dt * (((progress * (-4.0f)) * progress) + (4.0f * progress)) * curve.endScale);
                    animator.scroller.scrollListBy(delta);
                    WeakHashMap viewCache = ViewCompatCache.cache;
                    listView.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 5: {
                BaseEewView baseEewView = (BaseEewView) this.target;
                // The minute tick of a page: its time-dependent rows ("5 minutes ago") are bound
                // again while it is shown.
                if (baseEewView.isShown()) {
                    ((AdListListener) baseEewView).refreshRows();
                }
                // Reposting happens whether or not the page is shown, so the minute tick only
                // stops if the callback is removed from the view.
                baseEewView.postDelayed(this, 60000L);
                return;
            }
            case 6: {
                SheetSettleTask sheetSettleTask = (SheetSettleTask) this.target;
                // The flag is cleared first, so onStateChange below can schedule this task again
                // while the drag helper is still settling.
                sheetSettleTask.running = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettleTask.target;
                androidx.customview.widget.ViewDragHelper viewDragHelper = (androidx.customview.widget.ViewDragHelper) behaviorField(bottomSheetBehavior, "viewDragHelper");
                // continueSettling(true) advances the scroller one step. When it returns true more
                // movement is left, and onStateChange is asked to carry on toward the same target
                // state.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    sheetSettleTask.onStateChange(sheetSettleTask.state);
                    return;
                } else if (bottomSheetBehavior.getState() == 2) {
                    setBehaviorStateInternal(bottomSheetBehavior, sheetSettleTask.state);
                    return;
                } else {
                    return;
                }
            }
            case 7:
                try {
                    // Only two known failures of the back press are swallowed, each matched by its
                    // exact message text. Any other IllegalStateException or NullPointerException
                    // is rethrown unchanged.
                    BaseActivity.callSuperOnBackPressed((BaseActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 8: {
                HttpFetcher refreshTask = (HttpFetcher) this.target; // the realtime config client (ActionDispatcher kind 8 reads its stream)
                boolean claimed;
                // tryClaim and the running flag are set under the fetcher's lock, so only one
                // caller per claim goes on to open the stream. The others return without doing
                // anything.
                synchronized (refreshTask) {
                    claimed = refreshTask.tryClaim();
                    if (claimed) {
                        synchronized (refreshTask) {
                            refreshTask.running = true;
                        }
                    }
                }
                if (claimed) {
                    HttpFetcher cooldown = refreshTask; // its backoff end
                    // While the backoff end lies in the future, no connection is attempted.
                    // reconnect() is called instead and the run ends.
                    if (cooldown.backoffUntil != null && new Date(System.currentTimeMillis()).before(cooldown.backoffUntil)) {
                        refreshTask.reconnect(); // the retry once the backoff ends
                        return;
                    }
                    HttpFetcher taskPair = refreshTask; // the installation token and id the stream needs
                    PendingTask pendingTaskFirst = taskPair.tokenTask();
                    PendingTask pendingTaskSecond = taskPair.idTask();
                    // Both tasks are combined. Once both complete, the connection is opened and
                    // pendingTask takes the connection task's outcome; the stream step runs on the
                    // same executor.
                    PendingTask pendingTask = whenAllComplete(pendingTaskFirst, pendingTaskSecond).addOnSuccessListenerTask(refreshTask.executor, done -> refreshTask.openConnection(pendingTaskFirst, pendingTaskSecond));
                    // whenAllComplete wraps the connection task so that ActionDispatcher kind 8
                    // runs once it has completed, however it ended, and receives pendingTask to
                    // read its outcome.
                    whenAllComplete(pendingTask).addOnSuccessListenerTask(refreshTask.executor, new ActionDispatcher(refreshTask, 8, pendingTask));
                    return;
                }
                return;
            }
            case 9: {
                FragmentTransitionListener fragmentTransitionListener = (FragmentTransitionListener) this.target;
                // This ends the view transition that the container had kept alive for the
                // departing fragment view, so the container can finally drop that view.
                fragmentTransitionListener.container.endViewTransition(fragmentTransitionListener.view);
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) java.util.Objects.toString(fragmentTransitionListener.fragment); // the animation's completion is androidx-internal (PostedScrollRunnable kind 9 is the live copy)
                return;
            }
            case 10: {
                // The dialog fragment's dismiss runnable: its dismiss listener hands the dialog
                // to onDismiss while there is one.
                androidx.fragment.app.DialogFragment dismissRunnable = (androidx.fragment.app.DialogFragment) this.target;
                if (dismissRunnable.getDialog() != null) {
                    dismissRunnable.onDismiss(dismissRunnable.getDialog());
                }
                return;
            }
            case 11: {
                DrawerDragCallback drawerDragCallback = (DrawerDragCallback) this.target;
                DrawerLayout drawerLayout = drawerDragCallback.drawerLayout;
                // The edge size of the drag helper doubles as the peek distance, meaning how many
                // pixels of the drawer are slid on screen.
                int peekDistance = drawerDragCallback.dragHelper.getEdgeSize();
                int gravity = drawerDragCallback.gravity;
                // 3 and 5 are Gravity.LEFT and Gravity.RIGHT, so the branch below finds the drawer
                // on the edge being dragged.
                boolean leftEdge = gravity == 3;
                View drawerView;
                int childLeft;
                if (leftEdge) {
                    drawerView = DrawerDragCallback.findDrawerWithGravity(drawerLayout, 3);
                    // A left drawer sits at minus its width when closed. Adding the peek shows
                    // that many pixels: with width 300 and edge 20, the drawer slides to -280.
                    // With no drawer the target is just the peek distance.
                    childLeft = (drawerView != null ? -drawerView.getWidth() : 0) + peekDistance;
                } else {
                    drawerView = DrawerDragCallback.findDrawerWithGravity(drawerLayout, 5);
                    // A right drawer peeks by placing its left edge at the layout width minus the
                    // peek. With width 1080 and edge 20, that is 1080 - 20 = 1060.
                    childLeft = drawerLayout.getWidth() - peekDistance;
                }
                // Peek the closed drawer on the dragged edge
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < childLeft) || (!leftEdge && drawerView.getLeft() > childLeft))
                        && drawerLayout.getDrawerLockMode(drawerView) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                    drawerDragCallback.dragHelper.smoothSlideViewTo(drawerView, childLeft, drawerView.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite edge is closed, so only one drawer is ever partly
                    // shown at a time.
                    View otherDrawerView = DrawerDragCallback.findDrawerWithGravity(drawerLayout, gravity == 3 ? 5 : leftGravity);
                    if (otherDrawerView != null) {
                        drawerLayout.closeDrawer(otherDrawerView);
                    }
                    // ACTION_CANCEL (action 3) is sent to every child only once per instance. The
                    // flag stops later peeks from cancelling the children again.
                    if (!this.childrenCanceled) {
                        long uptime = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (n < childCount) {
                            drawerLayout.getChildAt(n).dispatchTouchEvent(event);
                            n++;
                        }
                        event.recycle();
                        this.childrenCanceled = true;
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                MenuListView menuListView = (MenuListView) this.target;
                // Clearing the pressed view and refreshing the drawable state removes the pressed
                // highlight from the list.
                menuListView.pressedView = null;
                menuListView.drawableStateChanged();
                return;
            }
            case 13: {
                ReadyListener readyListener = (ReadyListener) this.target;
                // Progress only advances while the listener is active and not stopped. Otherwise
                // the run ends without reposting, which ends the 100 ms loop.
                if (readyListener.active && !readyListener.stopped) {
                    try {
                        ReadyListener.Progress state = readyListener.nextProgress();
                        EewCoordinator eewCoordinator = readyListener.owner;
                        if (eewCoordinator != null) {
                            eewCoordinator.updateProgress(state.step, state.total, state.fraction, state.elapsed);
                        }
                        // An offset below -0.5 before the listener is marked ready finishes it
                        // early. For example, an offset of -0.6 calls finish(), while -0.4 does
                        // not.
                        if (!readyListener.ready && state.offset < -0.5d) {
                            readyListener.finish();
                        }
                        Handler handler = readyListener.handler;
                        DispatchRunnable4 nextRunnable = readyListener.nextRunnable;
                        // The tick repeats through nextRunnable rather than this instance. A null
                        // nextRunnable ends the loop after this step.
                        if (nextRunnable != null) {
                            handler.postDelayed(nextRunnable, 100L);
                            return;
                        }
                        return;
                    } catch (Exception | Error th) {
                        AppUtil.reportSafely("lIIlIllllI".concat("：動畫更新過程中發生異常"), th);
                        readyListener.logError("動畫更新異常: " + th.getMessage(), th);
                        return;
                    }
                }
                return;
            }
            case 14:
                ((FlashTorchController) this.target).turnOffTorch();
                return;
            case 15: {
                EewHistoryAdapter eewHistoryAdapter = (EewHistoryAdapter) this.target;
                // The countdown ticks only while the adapter is expanded and has items. An empty
                // list, or a list that is not expanded, makes the loop stop silently.
                if (eewHistoryAdapter.expanded && !eewHistoryAdapter.items.isEmpty()) {
                    boolean activeItemsUpdated = false;
                    for (int index = 0; index < eewHistoryAdapter.items.size(); index++) {
                        if (((EewHistoryEntry) eewHistoryAdapter.items.get(index)).isActive()) {
                            // The adapter position is index + 1, so position 0 is not one of
                            // items. The "countdown" payload lets the bind update only the
                            // countdown part of the row.
                            eewHistoryAdapter.notifyItemChanged(index + 1, "countdown");
                            activeItemsUpdated = true;
                        }
                    }
                    // The tick reposts once a second while at least one entry is still active.
                    // When none are left, expanded is cleared so the loop stays stopped.
                    if (activeItemsUpdated) {
                        eewHistoryAdapter.mainHandler.postDelayed(this, 1000L);
                        return;
                    } else {
                        eewHistoryAdapter.expanded = false;
                        return;
                    }
                }
                return;
            }
            case 16: {
                EarthquakeListAdapter liveHistoryAdapter = (EarthquakeListAdapter) this.target;
                // The pulse keeps running only while it is scheduled and there are entries.
                // Otherwise the flag is cleared and the pulse ends without reposting.
                if (liveHistoryAdapter.pulseScheduled && !liveHistoryAdapter.entries.isEmpty()) {
                    ArrayList arrayList = liveHistoryAdapter.entries;
                    int size = arrayList.size();
                    while (true) {
                        if (n >= size) {
                            liveHistoryAdapter.refreshAll();
                            liveHistoryAdapter.mainHandler.postDelayed(this, 1000L);
                            return;
                        } else if (!((EewHistoryEntry) arrayList.get(n)).isActive()) {
                            liveHistoryAdapter.stopPulse();
                            EewHistoryView binding = liveHistoryAdapter.listener;
                            if (binding != null) {
                                int defaultValue = EewHistoryView.DEFAULT_VALUE;
                                binding.updateLists();
                                return;
                            }
                            return;
                        } else {
                            n++;
                        }
                    }
                } else {
                    liveHistoryAdapter.pulseScheduled = false;
                    return;
                }
            }
            case 17: {
                EEWTestMessageActivity eEWTestMessageActivity = (EEWTestMessageActivity) this.target;
                int stateNone = EEWTestMessageActivity.STATE_NONE;
                // Each run refreshes the test status shown on the activity once. It does not
                // repost itself.
                eEWTestMessageActivity.updateTestStatus();
                return;
            }
            case 18: {
                ScreenHolder eewPanel = (ScreenHolder) this.target;
                // The flag alternates on each tick, which makes the panel blink. A tick with the
                // flag false sets it true and dims to 0.35. The next tick sets it false and keeps
                // alpha at 1.0, so each phase lasts 450 ms.
                boolean wasHidden = eewPanel.hideRequested;
                eewPanel.hideRequested = !wasHidden;
                if (!wasHidden) {
                    alpha = 0.35f;
                }
                ScreenHolder.setViewAlpha(eewPanel.countdownSecView, alpha);
                ScreenHolder.setViewAlpha(eewPanel.colonView, alpha);
                ScreenHolder.setViewAlpha(eewPanel.countdownMsView, alpha);
                // The blink reposts on every tick with no exit condition here, so it stops only
                // when the callback is removed from mainHandler.
                eewPanel.mainHandler.postDelayed(this, 450L);
                return;
            }
            case 19: {
                DelayedHandler delayedHandler = (DelayedHandler) this.target;
                // While an action is pending it is executed, and delayedHandler.task, not this
                // runnable, is scheduled 3 s later.
                if (delayedHandler.pending) {
                    delayedHandler.execute();
                    delayedHandler.handler.postDelayed(delayedHandler.task, 3000L);
                    return;
                }
                return;
            }
            case 20:
                ((PendingUpdate) this.target).applyPending();
                return;
            case 21: {
                AnimationState animationState = (AnimationState) this.target;
                ValueAnimator valueAnimator = animationState.animator;
                int state = animationState.state;
                // State 1 means the animation is still running, so it is cancelled before the
                // fade. State 2 fades without a cancel, and any other state returns with nothing
                // changed.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                animationState.state = 3;
                // The animation restarts from its current value, read after any cancel, down to 0
                // over 500 ms. State 3 marks that this fade-out is under way, so a second run does
                // nothing.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            }
            case 22: {
                ReloadButtonController reloadButtonController = (ReloadButtonController) this.target;
                // Clearing loading before the controls are updated means setControlsEnabled sees
                // that loading has already ended.
                reloadButtonController.loading = false;
                reloadButtonController.setControlsEnabled(false);
                return;
            }
            case 23:
                // The fragment manager's commit runnable: runs the pending transactions now.
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 24: {
                LocationRequestController locationRequestController = (LocationRequestController) this.target;
                androidx.recyclerview.widget.ItemTouchHelper.Callback callback = locationRequestController.callback;
                // The drag auto-scroll only works while a holder is selected. A null holder ends
                // the loop without reposting.
                if (locationRequestController.holder != null) {
                    long now = System.currentTimeMillis();
                    long startTime = locationRequestController.startTime;
                    // Until the first scroll, startTime is Long.MIN_VALUE, so the duration handed
                    // to the interpolation is 0. After that it is the time since scrolling began.
                    long scrollDuration = startTime != Long.MIN_VALUE ? now - startTime : elapsed;
                    RecyclerView.LayoutManager layoutManager = locationRequestController.recyclerView.getLayoutManager();
                    Rect rect = locationRequestController.rect;
                    // The rect is created once and reused on later frames.
                    if (rect == null) {
                        rect = new Rect();
                        locationRequestController.rect = rect;
                    }
                    layoutManager.getDecoratedBoundsWithMargins(locationRequestController.holder.itemView, rect);
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        int left = (int) (locationRequestController.originX + locationRequestController.dx);
                        // The gap between the dragged item's left edge and the padded left edge of
                        // the list. With originX 100, dx -90, rect.left 0 and paddingLeft 16, the
                        // result is 10 - 0 - 16 = -6, so the list scrolls toward the start.
                        scrollX = left - locationRequestController.rect.left - locationRequestController.recyclerView.getPaddingLeft();
                        float dx = locationRequestController.dx;
                        // A negative gap is kept only while dragging left. When dragging right,
                        // the overshoot past the padded right edge is used instead, clamped at 0.
                        // With no horizontal drag, there is no scroll.
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            if (dx > 0.0f) {
                                scrollX = locationRequestController.holder.itemView.getWidth() + left + locationRequestController.rect.right
                                        - (locationRequestController.recyclerView.getWidth() - locationRequestController.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                scrollX = 0;
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    if (layoutManager.canScrollVertically()) {
                        int top = (int) (locationRequestController.originY + locationRequestController.dy);
                        // The same rules apply vertically. n ends as the negative top gap when
                        // dragging up, the positive bottom overshoot when dragging down, or stays
                        // 0.
                        int scrollY = top - locationRequestController.rect.top - locationRequestController.recyclerView.getPaddingTop();
                        float dy = locationRequestController.dy;
                        if (!(dy < 0.0f) || scrollY >= 0) {
                            if (dy > 0.0f) {
                                scrollY = locationRequestController.holder.itemView.getHeight() + top + locationRequestController.rect.bottom
                                        - (locationRequestController.recyclerView.getHeight() - locationRequestController.recyclerView.getPaddingBottom());
                                if (scrollY > 0) {
                                    n = scrollY;
                                }
                            }
                        } else {
                            n = scrollY;
                        }
                    }
                    if (scrollX != 0) {
                        RecyclerView recyclerView = locationRequestController.recyclerView;
                        int width = locationRequestController.holder.itemView.getWidth();
                        locationRequestController.recyclerView.getWidth();
                        // ItemTouchHelper.Callback.interpolateOutOfBoundsScroll turns the raw
                        // overshoot and the time spent scrolling into this frame's scroll amount.
                        scrollX = callback.interpolateOutOfBoundsScroll(recyclerView, width, scrollX, recyclerView.getWidth(), scrollDuration);
                    }
                    if (n != 0) {
                        RecyclerView recyclerView = locationRequestController.recyclerView;
                        int height = locationRequestController.holder.itemView.getHeight();
                        locationRequestController.recyclerView.getHeight();
                        n = callback.interpolateOutOfBoundsScroll(recyclerView, height, n, recyclerView.getHeight(), scrollDuration);
                    }
                    // When neither axis needs to scroll, the timer resets so the next overshoot
                    // starts its ramp again, and the loop ends without reposting.
                    if (scrollX == 0 && n == 0) {
                        locationRequestController.startTime = Long.MIN_VALUE;
                        return;
                    }
                    if (locationRequestController.startTime == Long.MIN_VALUE) {
                        locationRequestController.startTime = now;
                    }
                    locationRequestController.recyclerView.scrollBy(scrollX, n);
                    BaseViewHolder holder = locationRequestController.holder;
                    if (holder != null) {
                        // The holder is applied again after the scroll, so the dragged item
                        // follows the list's new offset.
                        locationRequestController.applyHolder(holder);
                    }
                    // Any separately queued scrollRunnable is removed before this instance is
                    // posted, so only one scroll step is pending per frame.
                    locationRequestController.recyclerView.removeCallbacks(locationRequestController.scrollRunnable);
                    View view = locationRequestController.recyclerView;
                    WeakHashMap viewCache = ViewCompatCache.cache;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 25: {
                BooleanHolder booleanHolder = (BooleanHolder) this.target;
                Object obj;
                // The pending value is read and replaced by SENTINEL under the lock, so each value
                // is taken by only one run. deliver runs outside the lock.
                synchronized (booleanHolder.lock) {
                    obj = booleanHolder.pending;
                    booleanHolder.pending = BooleanHolder.SENTINEL;
                }
                booleanHolder.deliver(obj);
                return;
            }
            case 26: {
                MapDelegateHolder savedStateController = (MapDelegateHolder) this.target; // a map listener and its map (maps SDK internals: stand-ins)
                MapDelegate component = savedStateController.component;
                if (component != null) {
                    RemoteBinderProxy binder = component.binder;
                    // The steps happen in a fixed order: register, send one binder listener on
                    // transaction 84, activate, send a second listener on transaction 31, then
                    // release.
                    component.register(savedStateController);
                    try {
                        MapListenerBinder binderCallback = new MapListenerBinder(component, (TaskListener) savedStateController);
                        Parcel parcel = binder.newRequestParcel();
                        ParcelUtils3.writeStrongInterface(parcel, binderCallback);
                        binder.transactAndRecycle(parcel, 84);
                        component.activate(savedStateController);
                        MapListenerBinder binderCallback2 = new MapListenerBinder(component, savedStateController);
                        Parcel parcel2 = binder.newRequestParcel();
                        ParcelUtils3.writeStrongInterface(parcel2, binderCallback2);
                        binder.transactAndRecycle(parcel2, 31);
                        component.release(savedStateController);
                        return;
                    } catch (RemoteException e3) {
                        // A RemoteException from either transaction goes to
                        // ResultMerger.throwRemoteException. The release at the end of the try is
                        // skipped in that case.
                        ResultMerger.throwRemoteException(e3);
                        return;
                    }
                }
                return;
            }
            case 27: {
                MoonDetailActivity moonDetailActivity = (MoonDetailActivity) this.target;
                // Field 5 is set to 1 before the year and month are set, then fillCalendar
                // rebuilds the grid for the selected month.
                moonDetailActivity.displayedMonth.set(5, 1);
                moonDetailActivity.displayedMonth.set(1, moonDetailActivity.selectedYear);
                moonDetailActivity.displayedMonth.set(2, moonDetailActivity.selectedMonth);
                moonDetailActivity.fillCalendar();
                return;
            }
            case 28: {
                NativeAdController nativeAdController = (NativeAdController) this.target;
                // The whole polling tick, including its repost, only happens while polling is set.
                // Clearing polling stops the loop after the current run.
                if (nativeAdController.polling) {
                    long now = SystemClock.elapsedRealtime();
                    // The time since the previous tick is clamped at 0, so a backward step of the
                    // clock cannot subtract visible time.
                    long sinceLastTick = Math.max(0L, now - nativeAdController.visibleSinceMs);
                    nativeAdController.visibleSinceMs = now;
                    nativeAdController.tryRender();
                    visibility:
                    {
                        if (nativeAdController.active && AdRuntime.isInitialized()) {
                            ArrayList frames = nativeAdController.frames;
                            int size = frames.size();
                            int index = 0;
                            while (true) {
                                AdNativeFrame visibleFrame;
                                // The loop finds the first frame that is at least half visible. If
                                // none is found, visibleFrame becomes null and the break below
                                // leads to the not-visible steps after the labelled block's loop.
                                if (index < size) {
                                    Object item = frames.get(index);
                                    index++;
                                    visibleFrame = (AdNativeFrame) item;
                                    // Measure the parent when the frame itself has no size yet
                                    View measured = visibleFrame.getWidth() > 0 && visibleFrame.getHeight() > 0
                                            || !(visibleFrame.getParent() instanceof View) ? visibleFrame
                                            : (View) visibleFrame.getParent();
                                    // A fraction below 0.5, or NaN, fails the check and the next
                                    // frame is tried.
                                    if (!(Refreshable.getVisibleFraction(measured) >= 0.5f)) {
                                        continue;
                                    }
                                } else {
                                    visibleFrame = null;
                                }
                                if (visibleFrame != null) {
                                    // While a load is in flight, the visibility steps are skipped
                                    // and only the next poll is scheduled.
                                    if (nativeAdController.loading) {
                                        break visibility;
                                    }
                                    // The first visible tick arms visibility tracking and clears
                                    // lastFetchMs, so a refresh is allowed right away. When
                                    // onVisible returns 3, a fresh load is requested instead.
                                    if (!nativeAdController.visibilityPendingEnd) {
                                        nativeAdController.visibilityPendingEnd = true;
                                        nativeAdController.lastFetchMs = 0L;
                                        if (nativeAdController.visibilityTimer.onVisible(now) == 3) {
                                            nativeAdController.requestLoad(false);
                                            break visibility;
                                        }
                                    }
                                    // A shown ad is served only when it is stopped, needs no
                                    // reload, and lastIndex matches the slot's unit count. Every
                                    // other case requests a new load.
                                    if (nativeAdController.stopped && !nativeAdController.needsReload) {
                                        String slotId = nativeAdController.slotId;
                                        int lastIndex = nativeAdController.lastIndex;
                                        if (lastIndex >= 0) {
                                            if (AdContentManifest.getUnitCount(slotId) == lastIndex) {
                                                AdSelection currentAd = nativeAdController.currentAd;
                                                // An ad whose level is no longer allowed under the
                                                // current ad permission is replaced by a new load.
                                                if (currentAd != null && !AdLevels.allowsLevel(AdLevels.levelOf(currentAd.houseAd), AdRuntime.canShowAds())) {
                                                    nativeAdController.requestLoad(false);
                                                    break visibility;
                                                }
                                                AdSelection adSelection = nativeAdController.currentAd;
                                                if (adSelection != null && !nativeAdController.refreshPending) {
                                                    long lastFetchMs = nativeAdController.lastFetchMs;
                                                    // A background refresh runs at most once per 60 s
                                                    // and only when none is pending. For example,
                                                    // lastFetchMs 10,000 and now 65,000 gives 55,000 ms,
                                                    // so nothing happens yet.
                                                    if (lastFetchMs == 0L || now - lastFetchMs >= 60000L) {
                                                        nativeAdController.refreshPending = true;
                                                        nativeAdController.lastFetchMs = SystemClock.elapsedRealtime();
                                                        int requestCounter = nativeAdController.requestCounter;
                                                        CachingResolver cachingResolver = nativeAdController.placement;
                                                        // The context comes from the first frame's
                                                        // application context, or from AdRuntime when there
                                                        // are no frames.
                                                        Context context = nativeAdController.frames.isEmpty() ? AdRuntime.context
                                                                : ((AdNativeFrame) nativeAdController.frames.get(0)).getContext().getApplicationContext();
                                                        AdRuntime.runInBackground(new AdPlaybackTask(nativeAdController, context, adSelection, cachingResolver, requestCounter, 1));
                                                    }
                                                }
                                                // An impression is queued and recorded only when the
                                                // render state passes its check at full visibility
                                                // and the ad's level is still allowed.
                                                if (nativeAdController.currentAd != null && nativeAdController.renderState.advance(now, 1.0f)) {
                                                    AdSelection adSelection2 = nativeAdController.currentAd;
                                                    if (AdLevels.allowsLevel(AdLevels.levelOf(adSelection2.houseAd), AdRuntime.canShowAds())) {
                                                        PendingEventQueue.addEvent(nativeAdController.buildEvent("impression", adSelection2));
                                                        ConditionState.recordImpression(adSelection2.houseAd.id);
                                                    }
                                                }
                                                // Visible time is added to the timer. When the timer
                                                // reports it is due, a load is requested with true.
                                                if (nativeAdController.visibilityTimer.accumulate(sinceLastTick, true)) {
                                                    nativeAdController.requestLoad(true);
                                                }
                                                break visibility;
                                            }
                                        } else {
                                            Pattern pattern = AdContentManifest.HASH_PATTERN;
                                        }
                                        nativeAdController.requestLoad(false);
                                        break visibility;
                                    }
                                    nativeAdController.requestLoad(false);
                                    break visibility;
                                }
                                break;
                            }
                        }
                        // This is reached when no frame is visible, or the controller is inactive,
                        // or AdRuntime is not initialized. Tracking ends, the timer pauses if it
                        // is armed and not already paused, and the render state advances with zero
                        // visibility.
                        long now2 = SystemClock.elapsedRealtime();
                        if (nativeAdController.visibilityPendingEnd) {
                            nativeAdController.visibilityPendingEnd = false;
                            VisibilityTimer visibilityTimer = nativeAdController.visibilityTimer;
                            if (visibilityTimer.armed && visibilityTimer.pausedAt < 0L) {
                                visibilityTimer.pausedAt = now2;
                            }
                        }
                        nativeAdController.renderState.advance(now2, 0.0f);
                        nativeAdController.maybeSchedule();
                    }
                    // Poll faster while an ad is pending and a frame is on screen
                    Handler mainHandler = NativeAdController.mainHandler;
                    boolean active = nativeAdController.active;
                    boolean stopped = nativeAdController.stopped;
                    // n is still 0 here, so hasAd is 1 only when an ad is held.
                    int hasAd = nativeAdController.currentAd != null ? 1 : n;
                    boolean ready = nativeAdController.renderState.ready;
                    boolean anyFrameVisible = nativeAdController.isAnyFrameVisible();
                    // The poll runs every 200 ms when a frame is visible and either the controller
                    // is active and not stopped, or an ad is held but not yet ready. Otherwise it
                    // runs every 1000 ms.
                    mainHandler.postDelayed(this, ((active && !stopped) || (hasAd != 0 && !ready)) && anyFrameVisible ? 200L : 1000L);
                }
                return;
            }
            default: {
                ViewGroup viewGroup = ((BasePreferenceFragment) this.target).recyclerView;
                // Passing the RecyclerView itself to focusableViewAvailable tells the view
                // hierarchy that this list can now take focus.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            }
        }
    }
}
