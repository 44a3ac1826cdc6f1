/*
 * Bundles a target object, an int argument and a task id into one Runnable. run() switches on the
 * id to decide what the target is and what to do with the argument: resizing grid columns,
 * scheduling a check-in, revealing a map layer, scrolling, padding, computing sun data, and more.
 * Each branch casts the target, so its runtime type must match the id. Any id outside 0 to 12
 * falls to the weather-station branch.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.userlog.CheckinWorker;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.sun.SunDetailActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import java.lang.ref.Reference;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); instances built with the second constructor always use 8.
     */
    public final int taskId;
    public final int argument;
    /**
     * Cast to a different type in each branch, so it must match taskId or run() throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Note the parameter order: target, argument, then id.
     */
    public TaskRunnable(Object obj, int arg, int id) {
        this.taskId = id;
        this.target = obj;
        this.argument = arg;
    }

    /**
     * Shortcut for task 8, which picks a ModeSwitchHandler action from the argument.
     */
    public TaskRunnable(int arg, ModeSwitchHandler receiver) {
        this.taskId = 8;
        this.argument = arg;
        this.target = receiver;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // state2 stays true unless cases 6 or 7 see a nonzero argument; state3 becomes 1 only in
        // case 2 when the toggle is enabled.
        boolean state2 = true;
        int state3 = 0;
        switch (i) {
            case 0:
                AllTownGridInCityView view = (AllTownGridInCityView) this.target;
                int width = this.argument;
                int layoutMode = AllTownGridInCityView.DEFAULT_LAYOUT_MODE;
                // One column per 112dp of available width, falling back to the screen width.
                int spanCount = Math.max(1, (width <= 0 ? view.getResources().getDisplayMetrics().widthPixels : width)
                        / Math.round(112.0f * view.getResources().getDisplayMetrics().density));
                // Worked example: 1080px at density 3 gives a 336px cell, so 1080 / 336 = 3
                // columns. A width of 0 or less uses the screen width instead, and Math.max keeps
                // at least one column.
                GridLayoutManager gridLayoutManager = view.gridLayoutManager;
                // The column count is set only when it actually changes, and
                // invalidateItemDecorations then makes item spacing get recomputed for the new
                // layout.
                if (gridLayoutManager != null && spanCount > 0 && spanCount != gridLayoutManager.getSpanCount()) {
                    gridLayoutManager.setSpanCount(spanCount);
                    view.townRecyclerView.invalidateItemDecorations();
                    return;
                }
                return;
            case 1:
                Context context = (Context) this.target;
                int checkinMode = this.argument;
                try {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    CheckinTrigger checkinTrigger = new CheckinTrigger(checkinMode);
                    CheckinState checkinState = CheckinStateStore.load(context, checkinTrigger);
                    AppConfig.UserLogBlock userlog = ConfigManager.getInstance(context).config.userlog;
                    UserLogConfig policy;
                    // If the config block cannot be turned into a policy, a built-in default
                    // policy is used so evaluation still runs.
                    try {
                        policy = UserLogConfig.fromBlock(userlog);
                    } catch (RuntimeException unused) {
                        policy = new UserLogConfig(false, false, true, false, 600L, 86400L, 604800L, 3600L, 604800L, 600L, 0, false, true);
                    }
                    // The result code comes from the policy, the stored state for this trigger,
                    // the mode and the current time, together with a key made of "checkin:" plus a
                    // suffix.
                    int result = CheckinScheduler.evaluate(policy, checkinState, checkinMode, jCurrentTimeMillis, CheckinScheduler.buildKey("checkin:", CheckinUtils.keySuffix()));
                    // Codes 8 and 9 enqueue the worker: 8 with "nextOpenCommand", and 9 with
                    // "open" for mode 1 or "alertOpen" otherwise. The delay is nextDouble() *
                    // 30000, from 0 to just under 30 seconds (0.5 gives 15000 ms). Every other
                    // code is only reported.
                    if (result == 8 || result == 9) {
                        CheckinWorker.enqueueCheckin(context, result == 8 ? "nextOpenCommand" : checkinMode == 1 ? "open" : "alertOpen", (long) (CheckinUtils.RANDOM.nextDouble() * 30000.0d));
                    } else {
                        CheckinResultReporter.report(result);
                    }
                    return;
                } catch (Error unused2) {
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 2:
                DisasterPreventionMapActivity disasterPreventionMapActivity = (DisasterPreventionMapActivity) this.target;
                int shelterCount = this.argument;
                int disasterMode = DisasterPreventionMapActivity.NONE;
                // Marks the load as finished; the layer counts as loaded only when at least one
                // shelter arrived, so a count of 0 leaves it false.
                disasterPreventionMapActivity.airDefenseLoadStarted = false;
                disasterPreventionMapActivity.airDefenseLoaded = shelterCount > 0;
                boolean zIsFinishing = disasterPreventionMapActivity.isFinishing();
                boolean zIsDestroyed = disasterPreventionMapActivity.isDestroyed();
                MaterialButton materialButton = disasterPreventionMapActivity.airDefenseShelterToggle;
                // The toggle is not checkable: an enabled toggle is the flag (its click asked for the layer).
                if (materialButton != null && materialButton.isEnabled()) {
                    state3 = 1;
                }
                // The layer is shown and overlays refreshed only while the activity is alive and
                // the toggle is enabled; otherwise only the flags change.
                if (zIsFinishing || zIsDestroyed || state3 == 0) {
                    return;
                }
                disasterPreventionMapActivity.gridCache.setLayerVisible(MarkerType.AIR_DEFENSE_SHELTER, true);
                disasterPreventionMapActivity.refreshOverlays();
                return;
            case 3:
                ((NestedScrollView) this.target).scrollTo(0, this.argument);
                return;
            case 4:
                View view2 = (View) this.target;
                int padding = this.argument;
                int storeMode = KNYStoreActivity.NO_SECTION;
                // Puts the same padding on start and end while keeping top and bottom; relative
                // padding lets start and end follow the layout direction.
                view2.setPaddingRelative(padding, view2.getPaddingTop(), padding, view2.getPaddingBottom());
                return;
            case 5:
                MaterialButton materialButton2 = (MaterialButton) this.target;
                int iconSize = this.argument;
                int[] stateSet = new int[]{android.R.attr.state_checkable};
                // The argument is passed straight through as the icon size.
                materialButton2.setIconSize(iconSize);
                return;
            case 6:
                CountdownController stateHandler = (CountdownController) this.target;
                int value = this.argument;
                // applyState receives true only for argument 0, e.g. 0 gives (0, true) and 3 gives
                // (3, false); case 7 does the same.
                if (value != 0) {
                    state2 = false;
                }
                stateHandler.applyState(value, state2);
                return;
            case 7:
                CountdownController stateHandler2 = (CountdownController) this.target;
                int value2 = this.argument;
                if (value2 != 0) {
                    state2 = false;
                }
                stateHandler2.applyState(value2, state2);
                return;
            case 8:
                int switchMode = this.argument;
                ModeSwitchHandler modeSwitchHandler = (ModeSwitchHandler) this.target;
                // 0 runs the primary action and any other value runs the secondary one.
                if (switchMode == 0) {
                    modeSwitchHandler.runPrimary();
                    return;
                } else {
                    modeSwitchHandler.runSecondary();
                    return;
                }
            case 9:
                ((java.util.function.IntConsumer) this.target).accept(this.argument);
                return;
            case 10:
                MenuPageView gridSpanController = (MenuPageView) this.target;
                // The column count is derived from the argument and applied as in case 0, but
                // decorations are invalidated only if a recycler view is attached.
                int newSpanCount = gridSpanController.computeSpanCount(this.argument);
                GridLayoutManager gridLayoutManager2 = gridSpanController.layoutManager;
                if (gridLayoutManager2 != null && newSpanCount > 0 && newSpanCount != gridLayoutManager2.getSpanCount()) {
                    gridLayoutManager2.setSpanCount(newSpanCount);
                    RecyclerView recyclerView = gridSpanController.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.invalidateItemDecorations();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int sheetState = this.argument;
                int sideSheetConstant = SideSheetBehavior.STATE_SETTLING;
                // The view is held through a Reference and may already be cleared. In that case
                // nothing happens.
                // The behaviour keeps that Reference private; its public setState settles the view the
                // same way (after a pending layout) and does nothing while no view is attached.
                sideSheetBehavior.setState(sheetState);
                return;
            case 12:
                SunDetailActivity sunDetailActivity = (SunDetailActivity) this.target;
                int sunArgument = this.argument;
                ExecutorService executorService = SunDetailActivity.workerExecutor;
                try {
                    System.currentTimeMillis();
                    // Computes day stats for the activity's latitude and longitude with the
                    // argument in the Taiwan time zone, on whichever thread runs this task.
                    DayStats sunResult = Refreshable.computeDayStats(sunDetailActivity.latitude, sunDetailActivity.longitude, sunArgument, TimeFormatter.TAIWAN_TIME_ZONE);
                    System.currentTimeMillis();
                    // The result goes back through the activity's handler as TaskRunnable6 task
                    // 11, so it is used on the handler's thread. If an exception occurs, nothing
                    // is posted.
                    sunDetailActivity.handler.post(new TaskRunnable6(sunDetailActivity, 11, sunResult));
                    return;
                } catch (Exception unused4) {
                    return;
                }
            default:
                // Any other id lands here: the argument is passed to onStationClicked, and any
                // exception it throws is swallowed.
                WeatherNowActivity weatherNowActivity = (WeatherNowActivity) this.target;
                int weatherArgument = this.argument;
                int weatherMode = WeatherNowActivity.DEFAULT_INDEX;
                try {
                    weatherNowActivity.onStationClicked(weatherArgument);
                    return;
                } catch (Exception unused5) {
                    return;
                }
        }
    }
}
