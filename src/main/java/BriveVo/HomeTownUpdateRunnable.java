/*
 * Runs one town-driven update step on HomeView, chosen by actionId. The steps bind the hourly or
 * weekly chart to a town's forecast cache, reselect or refresh the current town, or hand the
 * town's cityId or its y and x fields to one of the cards. Only action 2 checks for a null
 * TownInfo; every other action reads its fields directly.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

public final class HomeTownUpdateRunnable implements Runnable {
    public final int actionId;
    public final HomeView homeView;
    public final TownInfo townInfo;

    public HomeTownUpdateRunnable(HomeView homeView, TownInfo townInfo, int i) {
        this.actionId = i;
        this.homeView = homeView;
        this.townInfo = townInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        TownInfo townInfo = this.townInfo;
        HomeView homeView = this.homeView;
        switch (i) {
            case 0:
                int i2 = HomeView.ZERO_INT;
                ForecastTownHourlyChartView forecastTownHourlyChartView = homeView.hourlyChartView;
                String str = townInfo.townId;
                // getClass() only dereferences the chart view, so a null view fails here before
                // any subscription work.
                forecastTownHourlyChartView.getClass();
                if (str != null) {
                    // Rebinds when the town changed or when either the cache or the listener is
                    // missing. The same town with both already set does nothing, so repeated posts
                    // do not reload.
                    if (!str.equals(forecastTownHourlyChartView.lastLogTag) || forecastTownHourlyChartView.chartDataProvider == null || forecastTownHourlyChartView.chartListener == null) {
                        ForecastManager forecastManager = ForecastManager.getInstance(forecastTownHourlyChartView.getContext());
                        BooleanHolder alertEventRegistry = forecastTownHourlyChartView.chartDataProvider;
                        // The old listener is detached from the previous cache first, so that
                        // cache no longer holds this view's listener after the switch.
                        if (!(alertEventRegistry == null || forecastTownHourlyChartView.chartListener == null)) {
                            alertEventRegistry.removeObserver(forecastTownHourlyChartView.chartListener);
                        }
                        forecastTownHourlyChartView.chartListener = new ObserverCallback(6, forecastTownHourlyChartView);
                        forecastTownHourlyChartView.chartDataProvider = forecastManager.hourlyCache(str);
                        forecastTownHourlyChartView.chartDataProvider.addObserver(forecastTownHourlyChartView.chartListener);
                        // lastLogTag is updated only after the new observer is attached, so it
                        // names the town whose cache the view now observes.
                        forecastTownHourlyChartView.lastLogTag = str;
                        // The load starts after the observer is in place, so results the cache
                        // delivers reach the new listener.
                        forecastManager.loadHourly(str, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i3 = HomeView.ZERO_INT;
                homeView.sunCard.bindSunTimes(townInfo.townName, townInfo.y, townInfo.x);
                return;
            case 2:
                int i4 = HomeView.ZERO_INT;
                String str2 = null;
                if (townInfo != null) {
                    str2 = townInfo.townId;
                }
                // Selection follows this update only when no town is pinned and the view is not
                // limited to GPS; otherwise the runnable does nothing.
                if (homeView.pinnedTownId == null && !homeView.followGpsOnly) {
                    if (str2 == null) {
                        // A null TownInfo or a null town id clears the selection.
                        homeView.selectedTownId = null;
                    } else {
                        HomeViewModel viewModel = homeView.viewModel;
                        if (viewModel != null) {
                            // The town is applied only once the view model reports the web view
                            // loaded and a reload is pending. A different id switches the
                            // selection, while the current id refreshes it.
                            if (Boolean.TRUE.equals((Boolean) viewModel.webViewLoaded.getValue()) && homeView.needsReload) {
                                if (!str2.equals(homeView.selectedTownId)) {
                                    homeView.selectTownId(str2);
                                    return;
                                } else {
                                    homeView.refreshTown();
                                    return;
                                }
                            }
                        }
                        HomeViewModel viewModel2 = homeView.viewModel;
                        Object obj = "unknown";
                        if (viewModel2 != null) {
                            obj = Boolean.valueOf(Boolean.TRUE.equals((Boolean) viewModel2.webViewLoaded.getValue()));
                        }
                        obj.toString();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                int i5 = HomeView.ZERO_INT;
                ForecastTownOneWeekDumbbellChannelChartView forecastTownOneWeekDumbbellChannelChartView = homeView.oneWeekChartView;
                String str3 = townInfo.townId;
                forecastTownOneWeekDumbbellChannelChartView.getClass();
                if (str3 != null) {
                    // Uses the same rule as the hourly chart, keyed by lastKey and
                    // weekChartHelper: a new town, a missing helper or a missing listener triggers
                    // rebinding and a weekly load.
                    if (!str3.equals(forecastTownOneWeekDumbbellChannelChartView.lastKey) || forecastTownOneWeekDumbbellChannelChartView.weekChartHelper == null || forecastTownOneWeekDumbbellChannelChartView.chartListener == null) {
                        ForecastManager forecastManager2 = ForecastManager.getInstance(forecastTownOneWeekDumbbellChannelChartView.getContext());
                        BooleanHolder alertEventRegistry2 = forecastTownOneWeekDumbbellChannelChartView.weekChartHelper;
                        if (!(alertEventRegistry2 == null || forecastTownOneWeekDumbbellChannelChartView.chartListener == null)) {
                            alertEventRegistry2.removeObserver(forecastTownOneWeekDumbbellChannelChartView.chartListener);
                        }
                        forecastTownOneWeekDumbbellChannelChartView.chartListener = new ObserverCallback(7, forecastTownOneWeekDumbbellChannelChartView);
                        forecastTownOneWeekDumbbellChannelChartView.weekChartHelper = forecastManager2.weeklyCache(str3);
                        forecastTownOneWeekDumbbellChannelChartView.weekChartHelper.addObserver(forecastTownOneWeekDumbbellChannelChartView.chartListener);
                        forecastTownOneWeekDumbbellChannelChartView.lastKey = str3;
                        forecastManager2.loadWeekly(str3, false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                int i6 = HomeView.ZERO_INT;
                // Only this action passes cityId; actions 5 through 9 pass townInfo.y before
                // townInfo.x.
                homeView.cityWeatherAssistantView.loadForecast(townInfo.cityId, false);
                return;
            case 5:
                int i7 = HomeView.ZERO_INT;
                homeView.moonCard.updateMoon(townInfo.y, townInfo.x);
                return;
            case 6:
                int i8 = HomeView.ZERO_INT;
                homeView.uviCard.loadUvi(townInfo.y, townInfo.x, false);
                return;
            case 7:
                int i9 = HomeView.ZERO_INT;
                homeView.airQualityCard.loadAirQuality(townInfo.y, townInfo.x, false);
                return;
            case 8:
                int i10 = HomeView.ZERO_INT;
                homeView.ermiCard.fetchErmi(townInfo.y, townInfo.x, false);
                return;
            // The default branch serves action 9 and any id outside 0 to 8, sending y and x to
            // cardGroup.requestNearest.
            default:
                int i11 = HomeView.ZERO_INT;
                homeView.cardGroup.requestNearest(townInfo.y, townInfo.x, false);
                return;
        }
    }
}
