/*
 * A click listener for chart legend entries. On each click it runs the supplied callback and then
 * calls the chart view's onSettingsChanged with "legend". Both switch branches do the same two
 * steps, so the action value does not change the outcome.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

/**
 * 圖例點擊的處理：執行 callback 後通知設定變更。
 */
public final class LegendClickListener implements View.OnClickListener {
    public final int action;
    public final ForecastTownOneWeekDumbbellChannelChartView chartView;
    public final Runnable callback;

    public LegendClickListener(
            ForecastTownOneWeekDumbbellChannelChartView chartView,
            Runnable callback,
            int action
    ) {
        this.action = action;
        this.chartView = chartView;
        this.callback = callback;
    }

    @Override
    public final void onClick(View ignored) {
        switch (action) {
            case 0:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // The callback runs first, so onSettingsChanged sees the settings it changed.
                callback.run();
                chartView.onSettingsChanged("legend");
                break;
            }
            default:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                callback.run();
                chartView.onSettingsChanged("legend");
            }
        }
    }
}
