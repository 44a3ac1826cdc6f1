/*
 * A single Runnable class holds an integer kind and one payload object, and run() performs one
 * small deferred action on that payload. run() casts the payload to the type the kind expects,
 * then does the work: wiring the main screen after start-up, refreshing and showing ads, stepping
 * a frame of spring animations, handling a location timeout, acting on earthquake-alert pages,
 * loading alert history, or resetting UI. The creator chooses the kind, so kind and payload must
 * match or the cast throws ClassCastException. Two kinds post more work. Kind 3 can re-post its
 * handle's task after a delay, and kind 4 posts the next Choreographer frame callback while any
 * animator remains.
 */
package BriveVo;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.ads.AdNativeFrame;
import com.drameto.ads.AdUnitFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// ── run() 方法的 switch(kind) 只會執行一個 case，不同 type 程式碼互斥 ──

public final class TaskRunner implements Runnable {
    /**
     * Selects the switch branch in run(). Values with no case of their own, such as 29, take the
     * default branch.
     */
    public final int kind;
    /**
     * Payload whose concrete type depends on kind. Each branch casts it without checking.
     */
    public final Object data;

    public TaskRunner(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * The tag argument is not stored. Kind 29 has no case, so run() takes the default branch and
     * reads the test activity from multiTarget.target.
     */
    public TaskRunner(MultiTargetCallback multiTarget, String tag) {
        this.kind = 29;
        this.data = multiTarget;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RefreshTask refreshTask = (RefreshTask) data;
                MainActivity activity = refreshTask.activity;
                try {
                    // The view pager is built first. The inner try lets a failure in the startup
                    // tab or town title still reach the view-model wiring below, and the outer try
                    // swallows any other failure.
                    refreshTask.setupViewPager();
                    try {
                        refreshTask.applyStartupTab();
                        refreshTask.updateTownTitle();
                    } catch (Exception e) {
                    }
                    MainViewModel viewModel = activity.mainViewModel;
                    // Registry wiring needs the view model, app bar and tab adapter all to be
                    // present. If any is missing, the step is skipped without notice.
                    if (viewModel != null && activity.appBarLayout != null && activity.tabPageAdapter != null) {
                        TabPageAdapter tabPageAdapter = activity.tabPageAdapter;
                        ModuleRegistry registry = new ModuleRegistry(activity, activity.appBarLayout, viewModel, tabPageAdapter);
                        // The tab adapter is given the view model as its data manager. View-model
                        // events then go to the registry through an ObserverCallback of code 11,
                        // observed with the activity as owner.
                        tabPageAdapter.dataManager = viewModel;
                        viewModel.events.observe(activity, new ObserverCallback(11, registry)::onEvent);
                    }
                } catch (Exception e2) {
                }
                break;
            case 1:
                com.drameto.ads.RewardedAdController rewardedAdController = (com.drameto.ads.RewardedAdController) data;
                // Only auto-loading controllers refresh. The current ad is expired, a load starts
                // if needed, the next reload is scheduled and the card view is updated, in that
                // order.
                if (rewardedAdController.autoLoad) {
                    rewardedAdController.expireAd();
                    rewardedAdController.loadIfNeeded();
                    rewardedAdController.scheduleReload();
                    rewardedAdController.updateCardView();
                    break;
                }
                break;
            case 2:
                ((com.drameto.ads.AdButtonBinder) data).trackEvent("render");
                break;
            case 3:
                EventHandle eventHandle = (EventHandle) data;
                // Runs only for an enabled handle that hasn't finished. If shouldDelay() says to
                // wait, the handle's task is posted again after its delay and the branch ends;
                // otherwise the ad is shown and success is set.
                if (eventHandle.enabled && !eventHandle.done) {
                    try {
                        if (!eventHandle.shouldDelay()) {
                            com.drameto.ads.AdManager.getInstance(eventHandle.target).show(eventHandle.baseActivity);
                            eventHandle.success = true;
                        } else {
                            eventHandle.handler.postDelayed(eventHandle.task, eventHandle.delay);
                            break;
                        }
                    } catch (Exception | Error e3) {
                        // A throw while showing ends the branch, so the fallback runs only after a
                        // successful show.
                        break;
                    }
                    // The fallback TaskRunner is optional, and any exception or error it throws is
                    // swallowed.
                    TaskRunner taskRunner = eventHandle.fallback;
                    if (taskRunner != null) {
                        try {
                            taskRunner.run();
                            break;
                        } catch (Exception | Error e4) {
                        }
                    }
                }
                break;
            case 4:
                // AnimationHandler.frameCallback — 每幀更新所有彈簧動畫值。
                AnimationHandler animationHandler = (AnimationHandler) data;
                // One animation frame. Every registered spring animator is stepped against the
                // same frame time, finished ones are detached, and the frame callback is posted
                // again while any remain.
                long millis = SystemClock.uptimeMillis();
                ArrayList updateActions = animationHandler.callbacks;
                long millis2 = SystemClock.uptimeMillis();
                // The loop goes by index because finished animators are replaced with null rather
                // than removed, which keeps indexes valid during the pass; null slots are skipped.
                for (int i = 0; i < updateActions.size(); i++) {
                    SpringAnimator animator = (SpringAnimator) updateActions.get(i);
                    if (animator != null) {
                        androidx.collection.SimpleArrayMap sizeClasses = animationHandler.timestamps;
                        // A timestamp entry delays an animator. While the entry is at or after the
                        // current time the animator is skipped this frame; once that time has
                        // passed, the entry is removed and stepping begins.
                        Long l = (Long) sizeClasses.get(animator);
                        if (l != null) {
                            if (l >= millis2) {
                                continue;
                            }
                            sizeClasses.remove(animator);
                        }
                        long j = animator.lastFrameTime;
                        boolean finished;
                        // A lastFrameTime of 0 marks the first frame. The time is recorded and the
                        // start value emitted without advancing the spring.
                        if (j == 0) {
                            animator.lastFrameTime = millis;
                            animator.notifyUpdate(animator.startValue);
                        } else {
                            animator.lastFrameTime = millis;
                            float f = SpringAnimator.getAnimationHandler().durationScale;
                            // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                            // gives 32 ms of spring time. A scale of 0 gives Integer.MAX_VALUE,
                            // one very large step.
                            long millis3 = f == 0.0f ? Integer.MAX_VALUE : (long) ((millis - j) / f);
                            // An end request snaps to the final position, applying any pending
                            // target first, sets velocity (held in currentValue) to zero and
                            // counts as finished.
                            if (animator.endRequested) {
                                float f2 = animator.pendingValue;
                                if (f2 != Float.MAX_VALUE) {
                                    animator.springForce.finalPosition = f2;
                                    animator.pendingValue = Float.MAX_VALUE;
                                }
                                animator.startValue = (float) animator.springForce.finalPosition;
                                animator.currentValue = 0.0f;
                                animator.endRequested = false;
                                finished = true;
                            } else {
                                // Float.MAX_VALUE in pendingValue means no pending target. When
                                // one is set, the step is split in half: the first half moves
                                // toward the old target, then the target is replaced and the
                                // second half continues from that state. For example, 32 ms
                                // becomes two 16 ms steps.
                                if (animator.pendingValue != Float.MAX_VALUE) {
                                    long j2 = millis3 / 2;
                                    SpringState updateSpring = animator.springForce.updateState(animator.startValue, animator.currentValue, j2);
                                    SpringForce spring = animator.springForce;
                                    spring.finalPosition = animator.pendingValue;
                                    animator.pendingValue = Float.MAX_VALUE;
                                    SpringState updateSpring2 = spring.updateState(updateSpring.position, updateSpring.velocity, j2);
                                    animator.startValue = updateSpring2.position;
                                    animator.currentValue = updateSpring2.velocity;
                                } else {
                                    SpringState updateSpring3 = animator.springForce.updateState(animator.startValue, animator.currentValue, millis3);
                                    animator.startValue = updateSpring3.position;
                                    animator.currentValue = updateSpring3.velocity;
                                }
                                // Position, held in startValue, is clamped to the finite float
                                // range after each step.
                                animator.startValue = Math.min(animator.startValue, Float.MAX_VALUE);
                                animator.startValue = Math.max(animator.startValue, -3.4028235E38f);
                                float f3 = animator.currentValue;
                                SpringForce spring2 = animator.springForce;
                                spring2.getClass();
                                // The spring counts as settled when both magnitudes fall under the
                                // spring's two thresholds. It then snaps exactly to the final
                                // position with zero velocity.
                                if (Math.abs(f3) < spring2.displacementThreshold && Math.abs(animator.startValue - ((float) spring2.finalPosition)) < spring2.velocityThreshold) {
                                    animator.startValue = (float) animator.springForce.finalPosition;
                                    animator.currentValue = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            animator.startValue = Math.min(animator.startValue, Float.MAX_VALUE);
                            animator.startValue = Math.max(animator.startValue, -3.4028235E38f);
                            // The clamped position goes to listeners on every stepped frame,
                            // including the final snapped one.
                            animator.notifyUpdate(animator.startValue);
                            if (finished) {
                                ArrayList arrayList = animator.updateListeners;
                                // Detaching nulls the animator's slot instead of shrinking the
                                // list, because the outer loop is still iterating over it.
                                // needsCleanup tells the pass after the loop to compact the list.
                                animator.running = false;
                                AnimationHandler animationHandler2 = SpringAnimator.getAnimationHandler();
                                animationHandler2.timestamps.remove(animator);
                                ArrayList arrayList2 = animationHandler2.callbacks;
                                int indexOf = arrayList2.indexOf(animator);
                                if (indexOf >= 0) {
                                    arrayList2.set(indexOf, null);
                                    animationHandler2.needsCleanup = true;
                                }
                                // Resetting lastFrameTime to 0 makes a later restart take the
                                // first-frame path again.
                                animator.lastFrameTime = 0L;
                                animator.started = false;
                                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                    if (arrayList.get(i2) != null) {
                                        com.google.android.material.progressindicator.BaseProgressIndicator lVar = (com.google.android.material.progressindicator.BaseProgressIndicator) arrayList.get(i2);
                                        // Once the spring settles, each progress-indicator
                                        // listener whose drawable is at level 10000, the top of
                                        // the Drawable level range, is hidden.
                                        if (lVar.getProgressDrawable() != null && lVar.getProgressDrawable().getLevel() == 10000) {
                                            // BaseProgressIndicator.hide(): hidden now, or once its minimum show time has passed.
                                            lVar.hide();
                                        }
                                    }
                                }
                                // Null listener entries are then dropped, walking backwards so
                                // that removals don't shift indexes not yet visited.
                                for (int size = arrayList.size() - 1; size >= 0; size--) {
                                    if (arrayList.get(size) == null) {
                                        arrayList.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                if (animationHandler.needsCleanup) {
                    // Compaction also runs backwards, for the same reason.
                    for (int size2 = updateActions.size() - 1; size2 >= 0; size2--) {
                        if (updateActions.get(size2) == null) {
                            updateActions.remove(size2);
                        }
                    }
                    // When no animators are left on API 33 or later, the duration-scale listener
                    // is unregistered and cleared.
                    if (updateActions.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ValueAnimator.unregisterDurationScaleChangeListener(animationHandler.scaleListener);
                        animationHandler.scaleListener = null;
                    }
                    animationHandler.needsCleanup = false;
                }
                // Another frame is requested only while animators remain, so the frame loop stops
                // once the list is empty.
                if (updateActions.size() > 0) {
                    ((Choreographer) animationHandler.provider.primary).postFrameCallback(new FrameCallback(animationHandler.frameCallback));
                    break;
                }
                break;
            case 5:
                LocationFinder locationFinder = (LocationFinder) data;
                locationFinder.stopLocationUpdates();
                // A timed-out balanced request falls back to a high-accuracy fix. Otherwise the last known location is used if
                // one exists, and the timeout error is reported only when there is none.
                if (locationFinder.balancedPriority) {
                    locationFinder.requestLocation();
                } else if (locationFinder.lastLocation != null) {
                    Location location = locationFinder.lastLocation;
                    locationFinder.fetchTownInfo(location);
                } else {
                    locationFinder.notifyError("定位超時（Phase 2: GPS）");
                }
                break;
            case 6:
                ((BaseActivity2) data).refreshSystemUi(); // the deferred re-apply of the immersive state
                break;
            case 7:
                ((AdListListener) data).refreshRows(); // the page's rows are bound again
                break;
            case 8:
                Slider slider = (Slider) data;
                // An index of -1 leaves no thumb active; invalidate() redraws the slider without
                // the highlight. The slider's public scheduleTooltipTimeout() posts exactly that reset.
                slider.scheduleTooltipTimeout();
                slider.invalidate();
                break;
            case 9:
                ((BottomSheetController) data).behavior.setState(6);
                break;
            case 10:
                // The sheet container's registered listener (set by BaseMapActivity).
                Runnable pendingTask = ((SheetContainer) data).emptyListener;
                if (pendingTask != null) {
                    pendingTask.run();
                    break;
                }
                break;
            case 11:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) data;
                // Ends the loading state. With a reload button present, any pending host task is
                // removed from it, its animation is cleared, and it is re-enabled at full opacity;
                // without a button, only the flag changes.
                loadingViewHolder.loading = false;
                View view = (ImageView) loadingViewHolder.reloadButton;
                TaskRunner taskRunner2 = (TaskRunner) loadingViewHolder.host;
                if (view != null) {
                    view.removeCallbacks(taskRunner2);
                    view.clearAnimation();
                    view.setEnabled(true);
                    view.setAlpha(1.0f);
                    break;
                }
                break;
            case 12:
                ((CarouselLayoutManager) data).notifyItemSizeChanged();
                break;
            case 13:
                ((android.widget.Checkable) data).setChecked(true);
                break;
            case 14:
                ((BaseActivity) data).invalidateOptionsMenu();
                break;
            case 15:
                DrawExecutor drawExecutor = (DrawExecutor) data;
                // The pending runnable runs at most once. It is cleared after it runs, so a repeat
                // of this task does nothing.
                Runnable runnable = drawExecutor.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    drawExecutor.pendingRunnable = null;
                    break;
                }
                break;
            case 16:
                LifecycleDialog.dispatchSuperBackPressed((LifecycleDialog) data);
                break;
            case 17:
                EventWebRenderer eventWebRenderer = (EventWebRenderer) data;
                Countdown countdown = eventWebRenderer.dateRange;
                // equals is true when remainingMillis held any value other than this marker. The
                // field is then set to the marker, so the click below fires once and a second run
                // does nothing until the field changes again.
                boolean equals = true ^ (countdown.remainingMillis == -4611686018427387904L);
                countdown.remainingMillis = -4611686018427387904L;
                if (equals) {
                    AdNativeFrame adNativeFrame = eventWebRenderer.calendarView.dateRowAdFrame;
                    if (adNativeFrame != null) {
                        com.drameto.ads.AdSelection adSelection = adNativeFrame.adData;
                        // A click is forwarded only when the frame has an ad selection whose house
                        // ad has an action and a controller slot to receive it.
                        if (adSelection != null && AdUnitFile.hasAction(adSelection.houseAd)) {
                            com.drameto.ads.NativeAdController nativeAdController = adNativeFrame.slot;
                            if (nativeAdController != null) {
                                nativeAdController.handleClick(adNativeFrame);
                                break;
                            }
                        }
                    }
                }
                break;
            case 18:
                ((ThrottledHandler) data).sendEmptyMessage(1);
                break;
            case 19:
                PopupTracker popupTracker = (PopupTracker) data;
                // The current popup state is reported first and stored afterwards, so during the
                // callback lastPopupShowing still holds the state from the previous run.
                boolean isPopupShowing = popupTracker.popup.isPopupShowing();
                popupTracker.onPopupStateChanged(isPopupShowing);
                popupTracker.lastPopupShowing = isPopupShowing;
                break;
            case 20:
                Intent intent = (Intent) data;
                boolean z = EEWActivity.isAlive;
                new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                String str = Objects.toString(intent != null && intent.getExtras() != null ? intent.getExtras().keySet() : "NONE");
                break;
            case 21:
                ((SampleInfo) data).lastBackPressAt = -1L;
                break;
            case 22:
                EEWActivity eEWActivity = (EEWActivity) data;
                boolean z2 = EEWActivity.isAlive;
                EewCoordinator eEWPageHost = eEWActivity.controller;
                // Nothing happens when the activity has no controller yet.
                if (eEWPageHost != null) {
                    eEWPageHost.dismissPopup();
                    break;
                }
                break;
            case 23:
                EewMapController eewMapController = ((com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity) data).controller.earthquakeMap;
                // The camera moves only when the map controller and its map both exist.
                if (eewMapController != null && eewMapController.map != null) {
                    eewMapController.moveCameraToTaiwan();
                    break;
                }
                break;
            case 24:
                AlertSettings alertSettings = ((com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity) data).controller.alertSettings;
                // Runs only while sound is enabled, so this toggle always turns sound off. The new
                // value is passed to the alert components reached through the change listener's
                // target, along with that coordinator's processed data.
                if (alertSettings != null && alertSettings.soundEnabled) {
                    boolean z3 = !alertSettings.soundEnabled;
                    alertSettings.soundEnabled = z3;
                    CacheStore toggleHolder = alertSettings.changeListener; // as the sound button (ClickListener)
                    if (toggleHolder != null) {
                        ComponentGroup responseCallback = ((EewCoordinator) toggleHolder.target).alertComponents;
                        if (responseCallback != null) {
                            responseCallback.setSoundEnabled(z3, ((EewCoordinator) toggleHolder.target).processedData);
                            break;
                        }
                    }
                }
                break;
            case 25:
                SoundCompletionListener completionListener = (SoundCompletionListener) data;
                EarthquakeSoundPlayer earthquakeSoundPlayer = completionListener.owner;
                int i3 = earthquakeSoundPlayer.cachedLevel;
                MediaPlayer mediaPlayer = earthquakeSoundPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.isPlaying();
                }
                MediaPlayer mediaPlayer2 = completionListener.owner.mediaPlayer;
                // Restarts playback while the cached level is above 0 and stops the sound at 0 or
                // below. Nothing happens if there is no player or it is already playing.
                if (mediaPlayer2 != null && !mediaPlayer2.isPlaying()) {
                    if (completionListener.owner.cachedLevel > 0) {
                        completionListener.owner.mediaPlayer.start();
                        break;
                    } else {
                        completionListener.owner.stopSound();
                        break;
                    }
                }
                break;
            case 26:
                EewGuideBanner request = (EewGuideBanner) data;
                // References are cleared before hide(). Tap-layer removal goes through
                // runSafely, so a failure there does not skip hide().
                request.webView = null;
                request.loadedHtml = null;
                View view2 = request.clickOverlay;
                request.clickOverlay = null;
                if (view2 != null) {
                    AppUtil.runSafely(new TaskRunnable5(request, 0, view2), "EEWGuideBanner.onRendererGone.removeTapLayer");
                }
                request.hide();
                break;
            case 27:
                EewGuidePopup eewGuidePopup = (EewGuidePopup) data;
                // The web view reference is dropped before the popup is dismissed.
                eewGuidePopup.webView = null;
                eewGuidePopup.dismissPopup();
                break;
            case 28:
                EewHistoryViewModel eewHistoryViewModel = (EewHistoryViewModel) data;
                BooleanHolder booleanHolder = eewHistoryViewModel.historyData;
                BooleanHolder booleanHolder2 = eewHistoryViewModel.loading;
                try {
                    EewHistoryRepository eewHistoryRepository = eewHistoryViewModel.repository;
                    ArrayList entries;
                    // The latest report per event is read while holding the repository's monitor.
                    synchronized (eewHistoryRepository) {
                        entries = eewHistoryRepository.getLatestReportPerEvent();
                    }
                    if (!entries.isEmpty()) {
                        entries.size();
                        for (int i4 = 0; i4 < Math.min(entries.size(), 5); i4++) {
                            String str2 = ((EewHistoryEntry) entries.get(i4)).identifier;
                        }
                        if (entries.size() > 5) {
                            entries.size();
                        }
                    }
                    // The list is delivered even when it is empty. On any exception or error, the
                    // failure is reported and null is delivered instead, and the finally block
                    // sets loading to false in every case.
                    booleanHolder.deliver(entries);
                } catch (Exception | Error e5) {
                    AppUtil.reportSafely("lIlIIIIlII" + "：║ ✗ loadData: 載入資料發生錯誤", e5);
                    booleanHolder.deliver(null);
                } finally {
                    booleanHolder2.deliver(Boolean.FALSE);
                }
                break;
            default:
                EEWTestMessageActivity testActivity = (EEWTestMessageActivity) ((MultiTargetCallback) data).target;
                // Shows the connection-failure state in the test-message activity. The progress
                // bar is hidden, a status message is shown, and the request button becomes visible
                // again for a retry.
                testActivity.progressBar.setVisibility(View.GONE);
                testActivity.showStatusMessage("⚠ 連不上", "請確認網路，稍後再試一次。");
                testActivity.buttonRequestEewTest.setVisibility(View.VISIBLE);
                int state = EEWTestMessageActivity.STATE_NONE;
                break;
        }
    }
}
