/*
 * Maps an air-quality display kind to the legend drawn for it. The AQI legend is assembled here
 * from six fixed colored bands. Every other handled indicator delegates to the strategy object
 * that IndicatorStrategyFactory returns for that kind. Band colors come from getStyleColor, which
 * turns a MyIconStyle into a color resource through IconStylePalette and resolves it against the
 * activity. Kinds not listed in the switch get null.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.CO8hStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.COStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.NO2Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.NOStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.NOxStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.O3AvgStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.O3Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM10AvgStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM10Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM25AvgStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM25Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.SO2Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;

/**
 * 空品圖例工廠（依指標種類回傳對應 [LegendDefinition]）。
 */
public abstract class AirQualityLegends {
    /**
     * Resolves in two steps: IconStylePalette supplies the color resource id for the style, and
     * the activity resolves that id to a color int.
     */
    public static int getStyleColor(AirQualityActivity activity, MyIconStyle style) {
        // 讀取後未使用
        Class<?> palette = IconStylePalette.class;
        return activity.getColor(IconStylePalette.getStyleColorRes(style));
    }

    /**
     * Returns null for any kind without a case, so callers must handle a missing legend; a null
     * showDataKind throws NullPointerException as soon as the enum switch runs.
     */
    public static LegendDefinition getLegend(AirQualityActivity activity, ShowDataKind showDataKind) {
        switch (showDataKind) {
            case AQ_AQI:
                // Vertical list with its title shown. Items run from the label starting 301 down
                // to the one starting 0, paired with styles LEVEL_06 down to LEVEL_01, so the top
                // row is the highest band. Each item's last argument is an empty string.
                return LegendDefinition.builder("AQI")
                        .horizontal(false)
                        .showTitle(true)
                        .addItem(new LegendItem(
                                "301 \u5371\u5bb3",
                                getStyleColor(activity, MyIconStyle.AIR_QUALITY_AQI_LEVEL_06),
                                ""))
                        .addItem(new LegendItem(
                                "201 \u56b4\u91cd",
                                getStyleColor(activity, MyIconStyle.AIR_QUALITY_AQI_LEVEL_05),
                                ""))
                        .addItem(new LegendItem(
                                "151 \u5c0f\u5fc3",
                                getStyleColor(activity, MyIconStyle.AIR_QUALITY_AQI_LEVEL_04),
                                ""))
                        .addItem(new LegendItem(
                                "101 \u6ce8\u610f",
                                getStyleColor(activity, MyIconStyle.AIR_QUALITY_AQI_LEVEL_03),
                                ""))
                        .addItem(new LegendItem(
                                "51 \u666e\u901a",
                                getStyleColor(activity, MyIconStyle.AIR_QUALITY_AQI_LEVEL_02),
                                ""))
                        .addItem(new LegendItem(
                                "0 \u512a\u826f",
                                getStyleColor(activity, MyIconStyle.AIR_QUALITY_AQI_LEVEL_01),
                                ""))
                        .build();
            // Each strategy case casts the factory result to the concrete class for that kind; if
            // the factory returned another type, the cast throws ClassCastException.
            case AQ_PM2_5:
                // The two PM2.5 strategies build their legend through createCurrentLegend, unlike
                // the indicators below, which call createLegendDefinition.
                return ((PM25Strategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_PM2_5)).createCurrentLegend(activity);
            case AQ_PM2_5_AVG:
                return ((PM25AvgStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_PM2_5_AVG)).createCurrentLegend(activity);
            // From AQ_PM10 to AQ_NOx, each case calls createLegendDefinition with the same
            // activity.
            case AQ_PM10:
                return ((PM10Strategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_PM10)).createLegendDefinition(activity);
            case AQ_PM10_AVG:
                return ((PM10AvgStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_PM10_AVG)).createLegendDefinition(activity);
            case AQ_O3:
                return ((O3Strategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_O3)).createLegendDefinition(activity);
            case AQ_O3_8h:
                return ((O3AvgStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_O3_8h)).createLegendDefinition(activity);
            case AQ_CO:
                return ((COStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_CO)).createLegendDefinition(activity);
            case AQ_CO_8h:
                return ((CO8hStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_CO_8h)).createLegendDefinition(activity);
            case AQ_SO2:
                return ((SO2Strategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_SO2)).createLegendDefinition(activity);
            case AQ_NO2:
                return ((NO2Strategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_NO2)).createLegendDefinition(activity);
            case AQ_NO:
                return ((NOStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_NO)).createLegendDefinition(activity);
            case AQ_NOx:
                return ((NOxStrategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_NOx)).createLegendDefinition(activity);
            default:
                // Null rather than an exception, so an unhandled kind reaches the caller as a
                // missing legend instead of failing here.
                return null;
        }
    }
}
