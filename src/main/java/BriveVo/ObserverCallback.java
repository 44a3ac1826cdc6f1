/*
 * Routes observer events to the screen or view that registered them. One class serves many
 * observers, picked by the kind code given at construction, and onEvent casts both the event value
 * and the payload to the types that kind expects. A few branches act inline instead of posting a
 * task: kind 3 calls refresh, kind 4 resets a loader, and kind 11 resets a view's vertical
 * translation. A payload or value of the wrong type for the kind fails with a ClassCastException
 * at the cast.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastCityWeatherAssistantView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.OneCityTodayTomorrowView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.TownNowWeatherView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import java.util.List;

public final class ObserverCallback implements EventCallback {
    /**
     * Fixed at construction. Any value outside 0 to 14 falls to the default branch, which expects
     * a WeatherNowActivity payload.
     */
    public final int kind;
    public final Object payload;

    public ObserverCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // kind selects which observer this callback serves; payload is its owner.
    @Override
    public final void onEvent(Object value) {
        int kind = this.kind;
        // Compared by identity with result.status in kinds 6 and 7 to decide whether the chart
        // gets the data.
        ResultStatus success = ResultStatus.SUCCESS;
        Object payload = this.payload;
        // Most branches build a task and pass it to AppUtil.post with a tag naming the observer.
        switch (kind) {
            case 0:
                {
                    AirQualityActivity activity = (AirQualityActivity) payload;
                    // The flag is forwarded as is, so a null value reaches the task unchecked.
                    Boolean flag = (Boolean) value;
                    int classInit = AirQualityActivity.DEFAULT_INDEX;
                    AppUtil.runOnSecondaryExecutor(new ThreadTask(activity, 3, flag), "AirQualityActivity.hideBottomSheet2");
                    return;
                }
            case 1:
                {
                    AlmanacActivity activity = (AlmanacActivity) payload;
                    TownInfo townInfo = (TownInfo) value;
                    boolean[] classInit = AlmanacActivity.visibilityFlags;
                    // Posts for every event, a null TownInfo included.
                    AppUtil.runOnSecondaryExecutor(new ThreadTask(activity, 4, townInfo), "AlmanacActivity.currentLocationObserver");
                    return;
                }
            case 2:
                {
                    ActivityRegistry responder = (ActivityRegistry) payload;
                    ForecastResult result = (ForecastResult) value;
                    AppUtil.runOnSecondaryExecutor(new ThreadTask(responder, 7, result), "AppSettingsResponder.notifSyncGlue");
                    return;
                }
            case 3:
                {
                    Refresher refresher = (Refresher) payload;
                    // A null Long skips the refresh. Any non-null value, zero included, triggers
                    // it.
                    if ((Long) value != null) {
                        refresher.refresh();
                    }
                    return;
                }
            case 4:
                {
                    ForecastCityWeatherAssistantView view = (ForecastCityWeatherAssistantView) payload;
                    ForecastResult result = (ForecastResult) value;
                    int classInit = ForecastCityWeatherAssistantView.DEFAULT_STATE;
                    // A null result is ignored. Otherwise only status ordinals 1 and 2 lead to
                    // work, and every other status does nothing.
                    if (result != null) {
                        // Branching on the ordinal ties this code to the declaration order of
                        // ResultStatus, so reordering its constants changes which path runs.
                        int ordinal = result.status.ordinal();
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ReloadController indicator = view.iconLoader;
                                if (indicator != null) {
                                    indicator.resetViews();
                                }
                            }
                        } else {
                            // With ordinal 1, a task is posted only when the data list has at
                            // least one entry. The loader reset runs afterwards either way, so an
                            // empty list only resets.
                            Object data = result.data;
                            // The cast assumes data is a List; its elements are not checked here.
                            if (data != null && !((List) data).isEmpty()) {
                                AppUtil.runOnSecondaryExecutor(new TaskRunnable5(view, 6, result),
                                        "ForecastCityWeatherAssistantView.assistantObserver");
                            }
                            ReloadController indicator = view.iconLoader;
                            if (indicator != null) {
                                indicator.resetViews();
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    ForecastOneCityActivity activity = (ForecastOneCityActivity) payload;
                    ForecastResult result = (ForecastResult) value;
                    int classInit = ForecastOneCityActivity.DEFAULT_FLAGS;
                    // Like kinds 10 and 12, this posts for every value, null results included, and
                    // leaves null handling to the task.
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable5(activity, 7, result), "ForecastOneCityActivity.cityOneWeekObserver");
                    return;
                }
            case 6:
                {
                    ForecastTownHourlyChartView view = (ForecastTownHourlyChartView) payload;
                    ForecastResult result = (ForecastResult) value;
                    int classInit = ForecastTownHourlyChartView.DEFAULT_FLAG;
                    // Only a successful result carrying data goes to the chart. Null results and
                    // other statuses skip straight to the status task.
                    if (result != null && result.status == success) {
                        Object data = result.data;
                        // The assignment inside the argument stores the town on the view before
                        // refreshChart runs, so the view keeps it even when the refresh fails.
                        // When refreshChart returns false the branch returns without posting; when
                        // it returns true the status task is still posted.
                        if (data != null
                                && !view.refreshChart("ForecastTownHourlyChartView.hourlyObserver", view.displayedTown = (Town2Day) data)) {
                            return;
                        }
                    }
                    // Reached for null or non-success results, for null data, and after a
                    // successful chart refresh.
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable5(view, 8, result), "ForecastTownHourlyChartView.showStatus");
                    return;
                }
            case 7:
                {
                    ForecastTownOneWeekDumbbellChannelChartView view = (ForecastTownOneWeekDumbbellChannelChartView) payload;
                    ForecastResult result = (ForecastResult) value;
                    int classInit = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                    // Same flow as kind 6, but here the weekly data is only passed to loadWeekData
                    // and is not stored on the view.
                    if (result != null && result.status == success) {
                        Object data = result.data;
                        if (data != null && !view.loadWeekData("ForecastTownOneWeekDumbbellChannelChartView.weeklyObserver",
                                (Town1Week) data)) {
                            return;
                        }
                    }
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable5(view, 9, result), "ForecastTownOneWeekDumbbellChannelChartView.showStatus");
                    return;
                }
            case 8:
                {
                    ActivityHolder loader = (ActivityHolder) payload;
                    TownInfo townInfo = (TownInfo) value;
                    AppUtil.runOnSecondaryExecutor(new MainActivityTask(loader, 2), "MainActivity.currentLocation.menuIcon");
                    return;
                }
            case 9:
                {
                    ActivityRef activityRef = (ActivityRef) payload;
                    PermissionStatusData state = (PermissionStatusData) value;
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable5(activityRef, 18, state), "MainPermissionSetup.updateTabBarDot");
                    return;
                }
            case 10:
                {
                    OneCityTodayTomorrowView view = (OneCityTodayTomorrowView) payload;
                    ForecastResult result = (ForecastResult) value;
                    int classInit = OneCityTodayTomorrowView.DEFAULT_VALUE;
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable5(view, 29, result), "OneCityTodayTomorrowView.city36HourObserver");
                    return;
                }
            case 11:
                {
                    ModuleRegistry registry = (ModuleRegistry) payload;
                    ResumeEvent event = (ResumeEvent) value;
                    // The registry's view may be null, and both resets below check it first.
                    View target = (View) registry.view;
                    // A null event does nothing.
                    if (event != null) {
                        // The main view model posts type 1 (resumed) as state 0 and type 3 (home scroll) as
                        // state 1; other types are unknown.
                        int state = event.type == 1 ? 0 : event.type == 3 ? 1 : -1;
                        // Both known states reset the vertical offset.
                        if (state != 0) {
                            // Example: type 3 with translationY -48 becomes 0. Type 2 maps to -1
                            // and leaves -48 in place. Writing only when the offset is non-zero
                            // skips a redundant set.
                            if (state == 1 && target != null && target.getTranslationY() != 0.0F) {
                                target.setTranslationY(0.0F);
                            }
                        } else if (target != null && target.getTranslationY() != 0.0F) {
                            target.setTranslationY(0.0F);
                        }
                    }
                    return;
                }
            case 12:
                {
                    CityForecastView page = (CityForecastView) payload;
                    ForecastResult result = (ForecastResult) value;
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable6(page, 14, result), "TodayTomorrowPageView.forecastObserver");
                    return;
                }
            case 13:
                {
                    TownNowWeatherView view = (TownNowWeatherView) payload;
                    ForecastResult result = (ForecastResult) value;
                    int classInit = TownNowWeatherView.DEFAULT_VALUE;
                    // Unlike the plain posts elsewhere, this branch uses NewsRepository.runGuarded with
                    // a second task bound to the view: a failed update shows the no-data state.
                    NewsRepository.runGuarded("TownNowWeatherView.nowObserver", new TaskRunnable6(view, 16, result),
                            () -> view.bindTownInfo(DisplayState.NO_DATA));
                    return;
                }
            case 14:
                {
                    UVIActivity activity = (UVIActivity) payload;
                    Boolean flag = (Boolean) value;
                    int classInit = UVIActivity.DEDFAULT_VALUE_PLACEHOLDER;
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable6(activity, 19, flag), "UVIActivity.adviceConfigUpdated");
                    return;
                }
            default:
                {
                    // Also catches every kind from 15 up and any negative kind, and treats each as
                    // the WeatherNowActivity bottom-sheet observer.
                    WeatherNowActivity activity = (WeatherNowActivity) payload;
                    Boolean flag = (Boolean) value;
                    int classInit = WeatherNowActivity.DEFAULT_INDEX;
                    AppUtil.runOnSecondaryExecutor(new TaskRunnable6(activity, 28, flag), "WeatherNowActivity.hideBottomSheet2");
                    return;
                }
        }
    }
}
