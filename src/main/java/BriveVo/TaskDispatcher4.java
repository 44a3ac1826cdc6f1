/*
 * Runs one of many small deferred jobs, chosen by an integer case id, against a single target
 * object stored as Object. The constructor stores the id and the target. When run executes, it
 * casts the target to the type that case expects, so a target of the wrong type fails with
 * ClassCastException at run time. Several cases post this same instance again: the sun-path
 * refresh every minute, the visibility tracker every 200 ms, and the okhttp worker after a
 * failure. Because of that, the instance must stay immutable and reusable. Cases that coordinate
 * threads do so through monitors or latches owned by the target, never through state in this
 * class.
 */
package BriveVo;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHost;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.internal.overlay.zzac;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.material.textfield.TextInputLayout;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weathercitytown.sun.SunPathView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;

import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class TaskDispatcher4 implements Runnable {
    /**
     * The object the selected case works on; its runtime type must match the cast made by that
     * case in run.
     */
    public final Object target;
    /**
     * Selects the branch in run: ids 0 to 28 have their own cases, and any other value falls to
     * the reflective lookup in the default branch.
     */
    public final int caseId;

    /**
     * General constructor; the case id comes first and the target second.
     */
    public TaskDispatcher4(int targetCase, Object target) {
        this.caseId = targetCase;
        this.target = target;
    }
    /**
     * Fixed to case 16, whose branch casts the target to SignInResultHolder, so the sink passed
     * here must be one at run time; requireNonNull rejects a null sink now rather than inside run.
     */
    public TaskDispatcher4(ResultSink zzd) {
        this.caseId = 16;
        Objects.requireNonNull(zzd);
        this.target = zzd;
    }

    /**
     * Lazily sets holder.loaded with a double check: the outer null test skips the lock once the
     * value exists, and the inner test stops a racing thread from initializing twice. The flag
     * defaults to false when reading it throws IllegalStateException, and a failure creating the
     * logger also leaves it false. The lock is opened last, so waiting threads see loaded already
     * set.
     */
    private final void initializeAdShield() {
        AdShieldHolder holder = (AdShieldHolder) this.target;
        if (holder.loaded == null) {
            synchronized (AdShieldHolder.lock) {
                if (holder.loaded != null) {
                    return;
                }
                boolean booleanValue = false;
                try {
                    booleanValue = ((Boolean) FlagKeys.adShieldFlag.value()).booleanValue();
                } catch (IllegalStateException unused) {
                }
                if (booleanValue) {
                    try {
                        AdShieldHolder.logger = GassClearcutClient.create(((AdShieldHolder) this.target).source.context, "ADSHIELD");
                    } catch (Throwable unused2) {
                        booleanValue = false;
                    }
                }
                ((AdShieldHolder) this.target).loaded = booleanValue;
                AdShieldHolder.lock.open();
            }
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own; no case falls through into the next.
        switch (this.caseId) {
            case 0:
                ((SpawnTask) this.target).execute();
                return;
            case 1:
                // The task is handed back to its own scheduler, passing the task itself rather
                // than this wrapper.
                DispatchTask runnableScheduler = (DispatchTask) this.target;
                runnableScheduler.scheduler.dispatch(runnableScheduler);
                return;
            case 2:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The private pending flag is read by reflection, and Boolean.TRUE.equals treats a
                // null result as false. The keyboard is shown only when a request was pending, and
                // the flag is then cleared so a repeated run does not show it again.
                if (Boolean.TRUE.equals(BehaviorAccess.field(SearchView.SearchAutoComplete.class, searchAutoComplete, "mHasPendingShowSoftInputRequest"))) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    BehaviorAccess.set(SearchView.SearchAutoComplete.class, searchAutoComplete, "mHasPendingShowSoftInputRequest", false);
                }
                return;
            case 3:
                // Invokes the layout manager's private gap check by reflection; its return value
                // is not used.
                BehaviorAccess.call0(StaggeredGridLayoutManager.class, this.target, "checkForGaps");
                return;
            case 4:
                SunPathView sunPathView = (SunPathView) this.target;
                // Reposts itself every 60000 ms (one minute) only while the view is attached,
                // auto-updating and located (the conditions of scheduleUpdates). Once any of these is false the cycle stops, and it must be
                // posted again to restart.
                if (sunPathView.attached && sunPathView.autoUpdateEnabled && sunPathView.locationEnabled) {
                    // Times are recomputed from the current location before invalidate, so the
                    // redraw uses fresh values.
                    sunPathView.updateTimesFromLocation();
                    sunPathView.invalidate();
                    sunPathView.handler.postDelayed(this, 60000L);
                    return;
                }
                return;
            case 5:
                okhttp3.internal.concurrent.TaskRunner executor = (okhttp3.internal.concurrent.TaskRunner) this.target;
                // Worker loop: it keeps taking tasks until awaitTaskToRun returns null, and then
                // this thread's run ends.
                while (true) {
                    okhttp3.internal.concurrent.Task job;
                    synchronized (executor) {
                        // The runner's own monitor is held while the next task is chosen.
                        job = executor.awaitTaskToRun();
                    }
                    if (job != null) {
                        okhttp3.internal.concurrent.TaskQueue queue = job.getQueue$okhttp();
                        // getClass is used here only as a null check on the task's queue.
                        queue.getClass();
                        // Timing happens only when FINE logging is on; otherwise nanoTime stays -1
                        // and is never read.
                        boolean isLoggable = okhttp3.internal.concurrent.TaskRunner.Companion.getLogger().isLoggable(Level.FINE);
                        long nanoTime = -1;
                        if (isLoggable) {
                            nanoTime = System.nanoTime();
                            okhttp3.internal.concurrent.TaskLoggerKt.taskLog(job, queue, () -> "starting");
                        }
                        try {
                            BehaviorAccess.invoke1(okhttp3.internal.concurrent.TaskRunner.class, executor, "runTask", okhttp3.internal.concurrent.Task.class, job);
                        } catch (Throwable th) {
                            try {
                                // Reschedule this worker before propagating the failure
                                executor.getBackend().execute(this);
                                // The failure is rethrown after rescheduling, so this thread ends
                                // while a fresh worker keeps draining the tasks.
                                throw th;
                            } finally {
                                // The failure duration is logged even though the exception
                                // propagates; for example, a start of 1,000 ns and a now of
                                // 5,001,000 ns gives 5,000,000 ns for formatDuration.
                                if (isLoggable) {
                                    long nanoTime3 = System.nanoTime() - nanoTime;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("failed a run in ");
                                    sb.append(okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(nanoTime3));
                                    okhttp3.internal.concurrent.TaskLoggerKt.taskLog(job, queue, sb::toString);
                                }
                            }
                        }
                        if (isLoggable) {
                            long nanoTime3 = System.nanoTime() - nanoTime;
                            StringBuilder sb = new StringBuilder();
                            sb.append("finished run in ");
                            sb.append(okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(nanoTime3));
                            okhttp3.internal.concurrent.TaskLoggerKt.taskLog(job, queue, sb::toString);
                        }
                    } else {
                        return;
                    }
                }
            case 6:
                // The end icon inside the layout is clicked programmatically, and
                // jumpDrawablesToCurrentState then skips the pressed-state animation the click
                // would otherwise play.
                View clickTarget = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                clickTarget.performClick();
                clickTarget.jumpDrawablesToCurrentState();
                return;
            case 7:
                int i = TidePredictImageActivity.DEFAULT_POSITION;
                Context targetContext = (TidePredictImageActivity) this.target;
                int i2 = ServiceFactory3.DEFAULT_VERSION;
                ApiClient apiServiceClient = ApiClient.getInstance(targetContext.getApplicationContext());
                // Builds a listener for the "forecast_tide_images" service, with ImageIndex as the
                // result type and a NearestWeatherTask that wraps this dispatcher.
                ForecastListener weatherListener = ServiceFactory3.createService(targetContext, "forecast_tide_images", ImageIndex.class, new NearestWeatherTask(20, this), null);
                Single call = apiServiceClient.api.getTideImage();
                ForecastCallback firstCallback = new ForecastCallback(weatherListener, 6);
                ForecastCallback secondCallback = new ForecastCallback(weatherListener, 7);
                // The request runs on the RxJava io scheduler and is observed on the Android main
                // thread; callback variant 6 receives the success and variant 7 the error, and
                // both feed the same listener.
                call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(firstCallback::accept, secondCallback::accept);
                return;
            case 8:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 9:
                // The target is appcompat's toolbar action bar (package-private), read by reflection.
                Object menuHost = this.target;
                Window.Callback callback = (Window.Callback) BehaviorAccess.field(menuHost.getClass(), menuHost, "mWindowCallback");
                // The menu is fetched through the private getMenu by reflection, like the window
                // callback above.
                Menu ensureMenu = (Menu) BehaviorAccess.call0(menuHost.getClass(), menuHost, "getMenu");
                MenuBuilder menuBuilder = null;
                // Only a MenuBuilder can pause item-change dispatch; any other Menu is filled
                // without pausing.
                if (ensureMenu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) ensureMenu;
                }
                if (menuBuilder != null) {
                    // Pausing keeps each item added during onCreatePanelMenu from triggering its
                    // own update; the finally resumes dispatch even if a callback throws.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    ensureMenu.clear();
                    // If the callback declines to create panel 0, onPreparePanel is not called; if
                    // either step returns false, the menu is cleared so no partly built items
                    // remain.
                    if (!callback.onCreatePanelMenu(0, ensureMenu) || !callback.onPreparePanel(0, null, ensureMenu)) {
                        ensureMenu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 10:
                ((StateSetter) this.target).dispatchState(0);
                return;
            case 11:
                // One step of a visibility tracker that posts itself every 200 ms until advance
                // reports it is done.
                Refreshable tracker = (Refreshable) this.target;
                RenderState renderState = (RenderState) tracker.context;
                View trackedView = (View) tracker.view;
                // With no tracked view the step does nothing and does not post again, which ends
                // the loop.
                if (trackedView != null) {
                    float visibleFraction = Refreshable.getVisibleFraction(trackedView);
                    Runnable loadedRunnable = (Runnable) tracker.sheet;
                    if (loadedRunnable != null) {
                        boolean isShown = visibleFraction > 0.0f;
                        // The one-shot callback fires the first time any part of the view is
                        // visible (fraction above 0). Setting rendered and clearing sheet before
                        // it runs keeps it from running twice.
                        if (!renderState.rendered && isShown) {
                            renderState.rendered = true;
                            tracker.sheet = null;
                            loadedRunnable.run();
                            // The callback may have replaced the tracked view
                            if (tracker.view != trackedView) {
                                return;
                            }
                        }
                    }
                    // advance receives the elapsed clock and the current fraction. When it returns
                    // true, the finish listener is read first, the tracker is released, and the
                    // listener is notified.
                    if (renderState.advance(SystemClock.elapsedRealtime(), visibleFraction)) {
                        FinishListener finishListener = (FinishListener) tracker.loader;
                        tracker.release();
                        if (finishListener != null) {
                            finishListener.onFinished();
                        }
                    } else {
                        // Otherwise the check runs again in 200 ms on the view's own handler.
                        trackedView.postDelayed(this, 200);
                    }
                }
                return;
            case 12:
                ImagePlayer imagePlayer = (ImagePlayer) ((ActionModeCallback) this.target).delegate;
                // A frame is advanced only while the player is marked as playing.
                if (imagePlayer.playing) {
                    imagePlayer.showNextFrame();
                }
                return;
            case 13:
                PlayerViews banner = (PlayerViews) ((ImageLoadListener) this.target).screen;
                if (banner != null) {
                    // 8 is View.GONE, so the loading view also stops taking layout space.
                    banner.loadingContainer.setVisibility(8);
                }
                return;
            case 14:
                ((ConnectionCallback) this.target).connect();
                return;
            case 15:
                com.google.android.gms.common.api.Api.Client host = ((ConnectionCallback) ((WeatherImageHolder) this.target).value).client;
                String name = host.getClass().getName();
                // The builder is presized to the name length plus 54, which covers the
                // 41-character suffix, so it never grows.
                StringBuilder sb3 = new StringBuilder(name.length() + 54);
                sb3.append(name);
                sb3.append(" disconnecting because it was signed out.");
                host.disconnect(sb3.toString());
                return;
            case 16:
                // ConnectionResult code 4 is SIGN_IN_REQUIRED; it carries no resolution intent and
                // no message.
                ConnectionResult connectionResult = new ConnectionResult(4, null, null);
                ((SignInResultHolder) this.target).listener.onConnectionFailed(connectionResult);
                return;
            case 17:
                ForceReleaseTask releaseTask = (ForceReleaseTask) this.target;
                Object lock = releaseTask.lock;
                // All steps run under the task's lock, so the pending check, the forced release
                // and the completion cannot interleave with another thread completing the task.
                synchronized (lock) {
                    if (releaseTask.isPending()) {
                        String valueOf = String.valueOf(releaseTask.owner);
                        valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        releaseTask.forceRelease();
                        // If the task is still pending after forceRelease, state is set to 1 and
                        // the task is completed here, so it never stays pending after the timeout.
                        if (releaseTask.isPending()) {
                            releaseTask.state = 1;
                            releaseTask.complete();
                        }
                    }
                }
                return;
            case 18:
                zzb backgroundTask = (zzb) this.target;
                Thread.currentThread();
                backgroundTask.zza();
                return;
            case 19:
                ((TickTask) this.target).tick();
                return;
            case 20:
                zzac overlay = (zzac) this.target;
                // The hosting activity is closed only when the overlay was configured to finish on
                // close.
                if (overlay.finishOnClose) {
                    overlay.activity.finish();
                }
                return;
            case 21:
                ((CallbackHolder) this.target).callback.invoke(null);
                return;
            case 22:
                ((CounterHolder) this.target).pendingCount--;
                return;
            case 23:
                VsyncFrameListener frameListener = (VsyncFrameListener) this.target;
                // The listener registers itself for the next vsync, so each run asks for exactly
                // one more frame callback.
                frameListener.vsync.postVsyncCallback(frameListener);
                return;
            case 24:
                MeasurementDb dao = (MeasurementDb) this.target;
                try {
                    SQLiteDatabase database = dao.openDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The null where-clause and arguments make this set elapsed_time to 0 on every
                    // row of raw_events.
                    contentValues.put("elapsed_time", 0L);
                    database.update("raw_events", contentValues, null, null);
                } catch (SQLiteException e) {
                    // A failure opening or updating the database is only logged; initLogger runs
                    // before the logger is used.
                    AppLogger logger = ((ConfigProvider) dao.owner).logger;
                    ConfigProvider.initLogger(logger);
                    logger.verboseLogger.log(e, "Failed to remove elapsed times from raw events table");
                }
                return;
            case 25:
                AdRequest2 loadingOverlay = (AdRequest2) this.target;
                Activity activity = (Activity) loadingOverlay.payload;
                View overlayView = (View) loadingOverlay.aux;
                // Without an overlay view there is nothing to resize.
                if (overlayView != null) {
                    //PIP (picture in Picture)
                    if (activity.isInPictureInPictureMode()) {
                        View view = (View) loadingOverlay.aux;
                        if (view != null) {
                            ((Activity) loadingOverlay.payload).runOnUiThread(new PipLayoutTask(loadingOverlay, 14, view));
                        }
                    } else {
                        try {
                            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) overlayView.getLayoutParams();
                            if (layoutParams != null) {
                                int loadingHeight = activity.getResources().getDimensionPixelSize(Dimens.sdk_hsdp_loading_ui_height);
                                int screenHeightPx = MiscUtils.getScreenHeightPx(activity);
                                // Height is the loading dimension capped at 60% of the screen
                                // height. For example, a 2000 px screen caps at 1200 px, so a 1400
                                // px dimension becomes 1200.
                                layoutParams.height = Math.min(loadingHeight, (int) (screenHeightPx * 0.6f));
                                // Configurations wider than 640 dp get a fixed width of 640 dp
                                // converted to pixels; otherwise the width is -1, which is
                                // MATCH_PARENT.
                                if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                                    layoutParams.width = MiscUtils.dpToPx(activity, 640);
                                } else {
                                    layoutParams.width = -1;
                                }
                                ((WindowManager) loadingOverlay.extra).updateViewLayout(overlayView, layoutParams);
                                return;
                            }
                            return;
                        } catch (RuntimeException unused3) {
                            return;
                        }
                    }
                }
                return;
            case 26:
                GuardedWork guardedTask = (GuardedWork) this.target;
                // The running flag, set under the lock, makes the work non-reentrant: a second run
                // during one in progress returns at once instead of waiting.
                synchronized (guardedTask.lock) {
                    if (guardedTask.running) {
                        return;
                    }
                    guardedTask.running = true;
                }
                try {
                    guardedTask.doWork();
                } catch (Exception e3) {
                    ((GuardedWork) this.target).reporter.report(2023, -1, e3);
                }
                GuardedWork guardedTask2 = (GuardedWork) this.target;
                synchronized (guardedTask2.lock) {
                    // The flag is cleared under the same lock so the next run can proceed.
                    guardedTask2.running = false;
                }
                return;
            case 27:
                initializeAdShield();
                return;
            case 28:
                ((StopTask) this.target).stop();
                return;
            default:
                // Resolves a method at run time. The class and method names are decoded from
                // stored strings using the source's key bytes, the class is loaded through the
                // source's class loader, and the method is looked up with the loader's parameter
                // types and stored in reflectiveLoader.method.
                ReflectiveLoader reflectiveLoader = (ReflectiveLoader) this.target;
                try {
                    LoaderSource source = reflectiveLoader.source;
                    ClassLoader classLoader = source.classLoader;
                    byte[] keyBytes = source.encoded;
                    String encodedClassName = reflectiveLoader.classNameKey;
                    // getClass is used here only as a null check on the decoder.
                    source.decoder.getClass();
                    Class<?> loadClass = classLoader.loadClass(new String(LoaderSource.decrypt(encodedClassName, keyBytes), "UTF-8"));
                    if (loadClass != null) {
                        byte[] keyBytes2 = source.encoded;
                        String encodedMethodName = reflectiveLoader.methodNameKey;
                        reflectiveLoader.source.decoder.getClass();
                        reflectiveLoader.method = loadClass.getMethod(new String(LoaderSource.decrypt(encodedMethodName, keyBytes2), "UTF-8"), reflectiveLoader.paramTypes);
                        return;
                    }
                    return;
                } catch (zzbbk unused4) {
                    return;
                } catch (UnsupportedEncodingException unused5) {
                    return;
                } catch (ClassNotFoundException unused6) {
                    return;
                } catch (NoSuchMethodException unused7) {
                    return;
                } catch (NullPointerException unused8) {
                    return;
                } finally {
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // whether the lookup succeeded, failed or threw.
                    reflectiveLoader.latch.countDown();
                }
        }
    }
}
