package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;

/**
 * Hands a town's 3-hour forecast to the hourly chart. Kind 1 (the one the chart uses when it
 * redraws) draws it with setHourlyData. reload guards the draw the way WeekDataReloader does for
 * the week chart.
 */
public final class ChartCallback {
    public final ForecastTownHourlyChartView chartView;
    public final int kind;

    public ChartCallback(ForecastTownHourlyChartView chartView, int kind) {
        this.chartView = chartView;
        this.kind = kind;
    }

    public final void onData(Town2Day day) {
        chartView.setHourlyData(day);
    }

    /**
     * Draws the requested forecast (or, without one, the one the chart shows); when drawing
     * throws, the failure is reported under the caller's name, onFailure clears the chart and false
     * is returned.
     */
    public static boolean reload(String caller, Town2Day requested, Town2Day current, ChartCallback callback, Runnable onFailure) {
        Town2Day day = requested != null ? requested : current;
        try {
            callback.onData(day);
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely(caller, e);
            onFailure.run();
            return false;
        }
    }
}
