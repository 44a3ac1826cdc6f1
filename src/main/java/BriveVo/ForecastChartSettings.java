/*
 * Stores per-chart display toggles for the hourly and weekly forecast charts in the
 * "forecast_chart_prefs" SettingsStore, with each key prefixed by the chart name. loadSettings
 * fills a DisplayConfig from the stored values. saveSettings first loads the previous values into
 * a scratch config, writes the new ones, tells registered chart views to reload, then logs an
 * analytics event for each toggle whose value changed. listeners is the shared registry of chart
 * views that notifyViews walks. Keys and fields are paired the same way on the load and save
 * paths, so a saved config reads back as written, except that grouped toggles collapse into one
 * stored value.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ForecastChartSettings {
    /**
     * Copy-on-write, so the loop in notifyViews iterates a snapshot even if the list changes
     * meanwhile. Entries with index 0 hold an hourly chart view, and entries with any other index
     * hold a weekly one.
     */
    public static final CopyOnWriteArrayList<PositionedLayout> listeners =
            new CopyOnWriteArrayList<>();

    /**
     * Passes the chart name, an underscore and the setting name to StringUtils.join to form the
     * per-chart key used by every read and write here.
     */
    public static String buildPrefKey(String str, String str2) {
        return StringUtils.join(str, "_", str2);
    }

    /**
     * Only views whose kind matches str reload: index 0 views reload for "hourly" and all others
     * for "weekly", while any other str reloads nothing.
     */
    public static void notifyViews(String str) {
        CopyOnWriteArrayList<PositionedLayout> copyOnWriteArrayList = listeners;
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        copyOnWriteArrayList.size();
        for (PositionedLayout next : copyOnWriteArrayList) {
            // Each view is handled in its own try, so a failing cast or reload is swallowed and
            // the remaining views are still notified.
            try {
                switch (next.index) {
                    case 0:
                        ForecastTownHourlyChartView forecastTownHourlyChartView = (ForecastTownHourlyChartView) next.layout;
                        int i = ForecastTownHourlyChartView.DEFAULT_FLAG;
                        if ("hourly".equals(str)) {
                            forecastTownHourlyChartView.reloadDisplayPrefs();
                            break;
                        } else {
                            break;
                        }
                    default:
                        ForecastTownOneWeekDumbbellChannelChartView forecastTownOneWeekDumbbellChannelChartView = (ForecastTownOneWeekDumbbellChannelChartView) next.layout;
                        int i2 = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                        if ("weekly".equals(str)) {
                            forecastTownOneWeekDumbbellChannelChartView.applyPrefs();
                            break;
                        } else {
                            break;
                        }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Every read uses the config's current value as its default, so a missing key leaves that
     * field unchanged.
     */
    public static void loadSettings(Context context, String str, DisplayConfig displayConfig) {
        SettingsStore instance = SettingsStore.getInstance(context, "forecast_chart_prefs");
        displayConfig.showT = instance.getBoolean(buildPrefKey(str, "show_t"), displayConfig.showT);
        displayConfig.showApparentTemp = instance.getBoolean(buildPrefKey(str, "show_apparent"), displayConfig.showApparentTemp);
        displayConfig.showDewPoint = instance.getBoolean(buildPrefKey(str, "show_dew"), displayConfig.showDewPoint);
        displayConfig.showSunInfo = instance.getBoolean(buildPrefKey(str, "temp_high"), displayConfig.showSunInfo);
        displayConfig.showAirQuality = instance.getBoolean(buildPrefKey(str, "temp_low"), displayConfig.showAirQuality);
        displayConfig.showUvIndex = instance.getBoolean(buildPrefKey(str, "temp_values"), displayConfig.showUvIndex);
        displayConfig.showMoonPhase = instance.getBoolean(buildPrefKey(str, "at_high"), displayConfig.showMoonPhase);
        displayConfig.showAlerts = instance.getBoolean(buildPrefKey(str, "at_low"), displayConfig.showAlerts);
        displayConfig.showLunar = instance.getBoolean(buildPrefKey(str, "at_values"), displayConfig.showLunar);
        displayConfig.showHumidityBar = instance.getBoolean(buildPrefKey(str, "td_values"), displayConfig.showHumidityBar);
        displayConfig.showPop = instance.getBoolean(buildPrefKey(str, "show_pop"), displayConfig.showPop);
        displayConfig.showRh = instance.getBoolean(buildPrefKey(str, "show_rh"), displayConfig.showRh);
        // One stored wind flag drives all three wind fields, and the description flag below drives
        // both showCi and showWx.
        boolean z = instance.getBoolean(buildPrefKey(str, "show_wind"), displayConfig.showWindDir);
        displayConfig.showWindDir = z;
        displayConfig.showWindSpeed = z;
        displayConfig.showWindDirText = z;
        displayConfig.showCi = instance.getBoolean(buildPrefKey(str, "show_desc"), displayConfig.showCi);
        displayConfig.showWx = displayConfig.showCi;
        displayConfig.useRelativeDate = instance.getBoolean(buildPrefKey(str, "relative_date"), displayConfig.useRelativeDate);
        displayConfig.showWeekday = instance.getBoolean(buildPrefKey(str, "show_weekday"), displayConfig.showWeekday);
    }

    /**
     * Returns the stored pixel height only when it lies between 100 and 1200 dp at this density,
     * and 0 otherwise, which is also the default. At density 2.0 the range is 200 to 2400 px, so a
     * stored 150 yields 0.
     */
    public static int getCardHeightPx(Context context, String str) {
        int i = SettingsStore.getInstance(context, "forecast_chart_prefs").getInt(buildPrefKey(str, "card_height_px"), 0);
        float f = context.getResources().getDisplayMetrics().density;
        float f2 = i;
        if (f2 < 100.0f * f || f2 > f * 1200.0f) {
            return 0;
        }
        return i;
    }

    /**
     * A missing key means text mode, because the default is true.
     */
    public static boolean isModeText(Context context, String str) {
        return SettingsStore.getInstance(context, "forecast_chart_prefs").getBoolean(buildPrefKey(str, "mode_text"), true);
    }

    /**
     * Reads the previously stored toggles into displayConfig2 before overwriting them, so the
     * change log can compare old and new values; if that read fails, saving still proceeds and
     * only logging is skipped.
     */
    public static void saveSettings(Context context, String str, DisplayConfig displayConfig, String str2, String str3) {
        DisplayConfig displayConfig2;
        try {
            if ("hourly".equals(str)) {
                displayConfig2 = new DisplayConfig();
            } else {
                displayConfig2 = new DisplayConfig();
            }
            loadSettings(context, str, displayConfig2);
        } catch (Exception | Error unused) {
            displayConfig2 = null;
        }
        SettingsStore instance = SettingsStore.getInstance(context, "forecast_chart_prefs");
        instance.putBoolean(buildPrefKey(str, "show_t"), displayConfig.showT);
        instance.putBoolean(buildPrefKey(str, "show_apparent"), displayConfig.showApparentTemp);
        instance.putBoolean(buildPrefKey(str, "show_dew"), displayConfig.showDewPoint);
        instance.putBoolean(buildPrefKey(str, "temp_high"), displayConfig.showSunInfo);
        instance.putBoolean(buildPrefKey(str, "temp_low"), displayConfig.showAirQuality);
        instance.putBoolean(buildPrefKey(str, "temp_values"), displayConfig.showUvIndex);
        instance.putBoolean(buildPrefKey(str, "at_high"), displayConfig.showMoonPhase);
        instance.putBoolean(buildPrefKey(str, "at_low"), displayConfig.showAlerts);
        instance.putBoolean(buildPrefKey(str, "at_values"), displayConfig.showLunar);
        instance.putBoolean(buildPrefKey(str, "td_values"), displayConfig.showHumidityBar);
        instance.putBoolean(buildPrefKey(str, "show_pop"), displayConfig.showPop);
        instance.putBoolean(buildPrefKey(str, "show_rh"), displayConfig.showRh);
        // Grouped fields are stored as their OR, so enabling any one wind field saves the shared
        // wind flag as true.
        instance.putBoolean(buildPrefKey(str, "show_wind"), displayConfig.showWindDir || displayConfig.showWindSpeed || displayConfig.showWindDirText);
        instance.putBoolean(buildPrefKey(str, "show_desc"), displayConfig.showCi || displayConfig.showWx);
        instance.putBoolean(buildPrefKey(str, "relative_date"), displayConfig.useRelativeDate);
        instance.putBoolean(buildPrefKey(str, "show_weekday"), displayConfig.showWeekday);
        // Views are notified after all writes, so their reload sees the new values.
        notifyViews(str);
        if (displayConfig2 != null) {
            // Logging runs in its own try, so an error there never propagates out of saveSettings
            // after the values are written.
            try {
                // A suffix such as "_hourly" makes each event name specific to its chart.
                String str4 = "_".concat(str);
                logSwitchEvent("chart_relative_date" + str4, str2, displayConfig2.useRelativeDate, str3, displayConfig.useRelativeDate);
                logSwitchEvent("chart_weekday" + str4, str2, displayConfig2.showWeekday, str3, displayConfig.showWeekday);
                logSwitchEvent("chart_temp" + str4, str2, displayConfig2.showT, str3, displayConfig.showT);
                logSwitchEvent("chart_temp_high" + str4, str2, displayConfig2.showSunInfo, str3, displayConfig.showSunInfo);
                logSwitchEvent("chart_temp_low" + str4, str2, displayConfig2.showAirQuality, str3, displayConfig.showAirQuality);
                logSwitchEvent("chart_temp_values" + str4, str2, displayConfig2.showUvIndex, str3, displayConfig.showUvIndex);
                logSwitchEvent("chart_at" + str4, str2, displayConfig2.showApparentTemp, str3, displayConfig.showApparentTemp);
                logSwitchEvent("chart_at_high" + str4, str2, displayConfig2.showMoonPhase, str3, displayConfig.showMoonPhase);
                logSwitchEvent("chart_at_low" + str4, str2, displayConfig2.showAlerts, str3, displayConfig.showAlerts);
                logSwitchEvent("chart_at_values" + str4, str2, displayConfig2.showLunar, str3, displayConfig.showLunar);
                logSwitchEvent("chart_dew" + str4, str2, displayConfig2.showDewPoint, str3, displayConfig.showDewPoint);
                logSwitchEvent("chart_dew_values" + str4, str2, displayConfig2.showHumidityBar, str3, displayConfig.showHumidityBar);
                logSwitchEvent("chart_pop" + str4, str2, displayConfig2.showPop, str3, displayConfig.showPop);
                logSwitchEvent("chart_rh" + str4, str2, displayConfig2.showRh, str3, displayConfig.showRh);
                logSwitchEvent("chart_wind" + str4, str2, displayConfig2.showWindDir || displayConfig2.showWindSpeed || displayConfig2.showWindDirText, str3, displayConfig.showWindDir || displayConfig.showWindSpeed || displayConfig.showWindDirText);
                logSwitchEvent("chart_desc" + str4, str2, displayConfig2.showCi || displayConfig2.showWx, str3, displayConfig.showCi || displayConfig.showWx);
            } catch (Exception | Error unused2) {
            }
        }
    }

    /**
     * Logs a "button_press" event only when the toggle value changed. The bundle names the target
     * str and screen str3, records the new state as "on" or "off", and adds str2 as the source
     * after Analytics.truncateValue.
     */
    public static void logSwitchEvent(String str, String str2, boolean z, String str3, boolean z2) {
        if (z == z2) {
            return;
        }
        Bundle buildTargetScreenBundle = Analytics.buildTargetScreenBundle("target", str, "screen", str3);
        buildTargetScreenBundle.putString("state", z2 ? "on" : "off");
        buildTargetScreenBundle.putString("source", Analytics.truncateValue(str2));
        Analytics.logEvent("button_press", buildTargetScreenBundle);
    }
}
