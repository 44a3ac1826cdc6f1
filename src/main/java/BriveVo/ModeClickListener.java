package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

/**
 * The week chart's header buttons: 0 shows the chart, 1 the text layout, 2 opens the display
 * settings dialog (its changes are saved as the "panel" scope, ChartActionRunnable kind 6).
 */
public final class ModeClickListener implements View.OnClickListener {
    public final ForecastTownOneWeekDumbbellChannelChartView chartView;
    public final int kind;

    public ModeClickListener(ForecastTownOneWeekDumbbellChannelChartView chartView, int kind) {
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
                JsonParser.showChartSettingsDialog(chartView.getContext(), "一週預報顯示設定", true,
                        chartView.displayConfig, new ChartActionRunnable(chartView, 6));
                break;
        }
    }
}
