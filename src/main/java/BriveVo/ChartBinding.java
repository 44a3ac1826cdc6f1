package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.DumbbellChart;

/**
 * View binding of the week chart card (view_forecast_town_one_week_dumbbell_channel_chart): the
 * card's root with its chart, its chart/text mode buttons, settings button and legend.
 */
public final class ChartBinding {
    public final View root;
    public final DumbbellChart chart;
    public final TextView chartModeButton;
    public final TextView textModeButton;
    public final View settingsButton;
    public final View legend;

    public ChartBinding(View root) {
        this.root = root;
        this.chart = root.findViewById(ResourceIds3.dumbbell_chart);
        this.chartModeButton = root.findViewById(ResourceIds3.week_mode_chart);
        this.textModeButton = root.findViewById(ResourceIds3.week_mode_text);
        this.settingsButton = root.findViewById(ResourceIds3.week_btn_settings);
        this.legend = root.findViewById(ResourceIds3.week_chart_legend);
    }

    /** Binds the views of an inflated card. */
    public static ChartBinding bind(View root) {
        return new ChartBinding(root);
    }
}
