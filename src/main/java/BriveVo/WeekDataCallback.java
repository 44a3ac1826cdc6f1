package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

/**
 * Hands a town's week forecast to the week chart. Kind 2 (the one the chart uses when it reloads)
 * draws it with setWeekData.
 */
public final class WeekDataCallback {
    public final ForecastTownOneWeekDumbbellChannelChartView chartView;
    public final int kind;

    public WeekDataCallback(ForecastTownOneWeekDumbbellChannelChartView chartView, int kind) {
        this.chartView = chartView;
        this.kind = kind;
    }

    public final void onData(Town1Week week) {
        chartView.setWeekData(week);
    }
}
