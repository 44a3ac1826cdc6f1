/*
 * A Runnable that acts on the chart view by its action number. Codes 0 to 4, 11 and the default
 * branch only flip flags on the view's shared DisplayConfig. Codes 5 to 10 call into the view,
 * ForecastManager or the view's loader: to reload, report a settings change, recount labels, apply
 * preferences, clear data or show an error state. The same view object is read and written from
 * every branch, so the code that posts this runnable decides which change happens and in what
 * order relative to other updates.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.DumbbellChart;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

/**
 * 依 action 編號切換圖表的顯示設定，或重新載入、更新圖表。
 */
public final class ChartActionRunnable implements Runnable
{
    /**
     * Picks the branch in run(). Values 0 to 11 have their own cases, and any other value,
     * negative ones included, toggles showApparentTemp.
     */
    public final int action;
    public final ForecastTownOneWeekDumbbellChannelChartView chartView;

    public ChartActionRunnable(
            ForecastTownOneWeekDumbbellChannelChartView chartView,
            int action
    )
    {
        this.action = action;
        this.chartView = chartView;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Dew-point legend: the dew-point line and its row.
                DisplayConfig config = chartView.displayConfig;
                // 兩者皆關閉時一起開啟，否則一起關閉
                boolean show = !config.showDewPoint && !config.showDewPointRow;
                // Example: with showDewPoint on and showDewPointRow off, show is false and both
                // end off. Only the both-off state turns them on, so the pair never stays
                // mismatched after a run.
                config.showDewPoint = show;
                config.showDewPointRow = show;
                break;
            }

            case 1:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Rain-probability legend.
                chartView.displayConfig.showPop ^= true;
                break;
            }

            case 2:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // XOR with true flips showRh on each run, independent of every other flag.
                chartView.displayConfig.showRh ^= true;
                break;
            }

            case 3:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Wind legend: direction, direction text and speed.
                DisplayConfig config = chartView.displayConfig;
                // 任一開啟時全部關閉，否則全部開啟
                boolean show = !(config.showWindDir || config.showWindDirText || config.showWindSpeed);
                // Example: if only showWindSpeed is on, show is false and all three end off; a
                // second run then turns all three on.
                config.showWindDir = show;
                config.showWindDirText = show;
                config.showWindSpeed = show;
                break;
            }

            case 4:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Description legend.
                DisplayConfig config = chartView.displayConfig;
                // Ci and the weather text switch as a pair: if either is on, both turn off;
                // otherwise both turn on.
                config.showWx = config.showCi = !(config.showCi || config.showWx);
                break;
            }

            case 5:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Without a previous key there is nothing to reload, so the branch ends. The
                // stored key and true are passed to loadWeekly unchanged.
                if (chartView.lastKey == null) break;
                ForecastManager.getInstance(chartView.getContext())
                        .loadWeekly(chartView.lastKey, true);
                break;
            }

            case 6:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Passes the source tag "panel", where LegendClickListener passes "legend".
                chartView.onSettingsChanged("panel");
                break;
            }

            case 7:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                chartView.updateVisibleLabelCount();
                break;
            }

            case 8:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                chartView.applyPrefs();
                break;
            }

            case 9:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // The week data and the chart's data and highlight are cleared together so no stale
                // points remain; clear() also requests a redraw. chart can be null, and then only
                // the week data is cleared.
                chartView.forecastWeek = null;
                DumbbellChart chart = chartView.chart;
                if (chart != null)
                {
                    chart.clear();
                }
                break;
            }

            case 10:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Builds an error result with a fixed message. The loader, when present, receives
                // it along with whether week data exists, and legend visibility is updated whether
                // or not a loader exists.
                ForecastResult state = ForecastResult.error("一週預報畫不出來");
                if (chartView.loader != null)
                {
                    chartView.loader.applyState(state, chartView.hasWeekData());
                }
                chartView.updateLegendVisibility();
                break;
            }

            case 11:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Temperature legend.
                chartView.displayConfig.showT ^= true;
                break;
            }

            default:
            {
                int initialHeight = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                // Apparent-temperature legend.
                chartView.displayConfig.showApparentTemp ^= true;
                break;
            }
        }
    }
}
