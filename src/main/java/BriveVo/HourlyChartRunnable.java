/*
 * Runs one operation on an hourly forecast chart view, chosen by the integer code given at
 * construction, so one Runnable class can be posted for many chart actions. Codes 1 to 7 only flip
 * show flags on the view's shared displayConfig and make no other call to the view here. The other
 * codes call into the view to reload preferences, apply a panel setting, recount labels, clear the
 * chart, show an error state or request an hourly load. Any code outside 0 to 11 falls into the
 * load branch.
 */
package BriveVo;

import com.github.mikephil.charting.charts.LineChart;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;

public final class HourlyChartRunnable implements Runnable {
    /**
     * Selects the branch taken in run and is fixed at construction.
     */
    public final int action;
    public final ForecastTownHourlyChartView view;

    public HourlyChartRunnable(ForecastTownHourlyChartView view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        boolean z = false;
        ForecastTownHourlyChartView forecastTownHourlyChartView = this.view;
        switch (i) {
            case 0:
                int i2 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                forecastTownHourlyChartView.reloadDisplayPrefs();
                return;
            case 1:
                int i3 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options = forecastTownHourlyChartView.displayConfig;
                // Flips the temperature flag only; no redraw call follows in this branch.
                options.showT = !options.showT;

                return;
            case 2:
                int i4 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options2 = forecastTownHourlyChartView.displayConfig;
                options2.showApparentTemp = !options2.showApparentTemp;

                return;
            case 3:
                int i5 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options3 = forecastTownHourlyChartView.displayConfig;
                options3.showDewPoint = !options3.showDewPoint;
                return;
            case 4:
                int i6 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options4 = forecastTownHourlyChartView.displayConfig;
                options4.showPop = !options4.showPop;
                return;
            case 5:
                int i7 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options5 = forecastTownHourlyChartView.displayConfig;
                options5.showRh = !options5.showRh;

                return;
            case 6:
                int i8 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options6 = forecastTownHourlyChartView.displayConfig;
                // the three series are shown or hidden together
                if (!options6.showWindSpeed && !options6.showWindDir && !options6.showWindDirText) {
                    // z becomes true only when all three are off, which switches the group on. If
                    // any one is on, say speed on and direction off, all three end up false.
                    z = true;
                }
                options6.showWindSpeed = z;
                options6.showWindDir = z;
                options6.showWindDirText = z;

                return;
            case 7:
                int i9 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                DisplayConfig options7 = forecastTownHourlyChartView.displayConfig;
                // showWx and showCi toggle as a pair in the same way: both off turns both on, and
                // otherwise both go off.
                if (!options7.showCi && !options7.showWx) {
                    z = true;
                }
                options7.showWx = z;
                options7.showCi = z;

                return;
            case 8:
                int i10 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                forecastTownHourlyChartView.applySettingChange("panel");
                return;
            case 9:
                int i11 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                forecastTownHourlyChartView.updateLabelCount();
                return;
            case 10:
                int i12 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                // The town is reset first. lineChart can be null, and then only the town is reset.
                forecastTownHourlyChartView.displayedTown = null;
                LineChart lineChart = forecastTownHourlyChartView.lineChart;
                if (lineChart != null) {
                    lineChart.clear();
                    return;
                }
                return;
            case 11:
                int i13 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                // The error result goes to the loading holder together with whether forecast data
                // already exists, so the holder can pick its state from both. The legend update
                // runs even when no holder is attached.
                ForecastResult result = ForecastResult.error("逐時預報畫不出來");
                LoadingViewHolder holder = forecastTownHourlyChartView.lifecycleHelper;
                if (holder != null) {
                    holder.applyState(result, forecastTownHourlyChartView.hasForecastData());
                }
                forecastTownHourlyChartView.updateLegendVisibility();
                return;
            default:
                int i14 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                // With no town this branch does nothing. Otherwise it asks ForecastManager for
                // that town's hourly forecast with the flag set to true.
                if (forecastTownHourlyChartView.town != null) {
                    ForecastManager.getInstance(forecastTownHourlyChartView.getContext()).loadHourly(forecastTownHourlyChartView.town.getTownId(), true);
                    return;
                }
                return;
        }
    }
}
