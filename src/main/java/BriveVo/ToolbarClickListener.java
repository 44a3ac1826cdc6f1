package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;

/**
 * The hourly chart's header buttons: 0 shows the chart, 1 the text layout, 2 opens the display
 * settings dialog (its changes are saved as the "panel" scope, HourlyChartRunnable kind 8).
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ForecastTownHourlyChartView chartView;
    public final int kind;

    public ToolbarClickListener(ForecastTownHourlyChartView chartView, int kind) {
        this.chartView = chartView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                chartView.setDisplayMode(DisplayMode.CHART);
                break;
            case 1:
                chartView.setDisplayMode(DisplayMode.TEXT);
                break;
            default:
                JsonParser.showChartSettingsDialog(chartView.getContext(), "逐時預報顯示設定", false,
                        chartView.displayConfig, new HourlyChartRunnable(chartView, 8));
                break;
        }
    }
}
