/*
 * Holds one set of weather display switches plus an item count, serializable with a fixed version
 * id. The no-argument constructor gives the full default layout, and the int constructor leaves
 * every flag false and the count 0. createCompact starts from the defaults and switches off the
 * detailed fields. equals, hashCode and toString all cover the same sixteen of the twenty-three
 * fields, so a field added to one of them needs adding to the other two.
 */
package BriveVo;

import java.io.Serializable;

public final class DisplayConfig implements Serializable {
    /**
     * A fixed id keeps streams from earlier compatible versions readable; changing it makes those
     * streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 是否顯示天氣圖示 (Icon) */
    public boolean showIcon;
    /** 是否顯示天氣狀態文字 (Wx) */
    public boolean showWx;
    /** 是否顯示溫度 (T) */
    public boolean showT;
    /** 是否顯示風向 (WD) */
    public boolean showWindDir;
    /** 是否顯示風向文字 (如 北風) */
    public boolean showWindDirText;
    /** 是否顯示風速 (WS) */
    public boolean showWindSpeed;
    /** 是否顯示相對濕度 (RH) */
    public boolean showRh;
    /** 是否顯示降雨機率 (PoP) */
    public boolean showPop;
    /** 是否顯示舒適度 (CI) */
    public boolean showCi;
    /** 是否顯示體感溫度 (AT) */
    public boolean showApparentTemp;
    /** 是否顯示露點溫度文字 (DP) */
    public boolean showDewPoint;
    /** 是否顯示露點溫度列 */
    public boolean showDewPointRow;
    /** 是否顯示濕度條 */
    public boolean showHumidityBar;
    /** 是否顯示日出日落資訊 */
    public boolean showSunInfo;
    /** 是否顯示空氣品質 (AQI) */
    public boolean showAirQuality;
    /** 是否顯示紫外線指數 (UV) */
    public boolean showUvIndex;
    /** 是否顯示月相 (Moon Phase) */
    public boolean showMoonPhase;
    /** 是否顯示災防告警 (Alerts) */
    public boolean showAlerts;
    /** 是否顯示星期 (Weekday) */
    public boolean showWeekday;
    /** 是否顯示農曆 */
    public boolean showLunar;
    /** 是否使用相對日期顯示 */
    public boolean useRelativeDate;
    /** 是否排除已過期時段 */
    public boolean filterExpiredData;
    /** 預報顯示項目數量 */
    public int showItemCount;

    /**
     * Defaults turn on every section except the dew point row, the humidity bar and alerts, and
     * set the item count to -1 rather than a positive number.
     */
    public DisplayConfig() {
        showIcon = true;
        showWx = true;
        showT = true;
        showWindDir = true;
        showWindDirText = true;
        showWindSpeed = true;
        showRh = true;
        showPop = true;
        showCi = true;
        showApparentTemp = true;
        showDewPoint = true;
        showDewPointRow = false;
        showHumidityBar = false;
        showSunInfo = true;
        showAirQuality = true;
        showUvIndex = true;
        showMoonPhase = true;
        showAlerts = false;
        showWeekday = true;
        showLunar = true;
        useRelativeDate = true;
        filterExpiredData = true;
        showItemCount = -1;
    }

    /** 所有選項維持 Java 預設值（false / 0）。 */
    public DisplayConfig(int ignored) {}

    /**
     * 建立簡約版面顯示配置（隱藏不重要的天氣資訊）。
     *
     * @return 配置完成的 DisplayConfig 實例
     */
    public static DisplayConfig createCompact() {
        // Starting from the defaults, the net change is eight flags switched off: apparent
        // temperature, dew point, humidity, wind speed, wind direction, wind direction text,
        // comfort index and weather text. Icon, weekday, lunar date, moon phase, relative dates,
        // expiry filtering and the -1 count keep their default values.
        DisplayConfig config = new DisplayConfig();
        config.showT = true;
        config.showSunInfo = true;
        config.showAirQuality = true;
        config.showUvIndex = true;

        config.showApparentTemp = false;
        config.showAlerts = false;
        config.showDewPoint = false;
        config.showHumidityBar = false;
        config.showPop = true;
        config.showRh = false;

        config.showWindSpeed = false;
        config.showWindDir = false;
        config.showWindDirText = false;
        config.showCi = false;
        config.showWx = false;
        return config;
    }

    /** 比較兩個 DisplayConfig 是否設定相同 */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps equals symmetric; the class is final, so no subclass
        // instance can reach this check.
        if (o == null || getClass() != o.getClass()) return false;
        DisplayConfig that = (DisplayConfig) o;
        // Only these sixteen fields are compared, so two configs that differ only in sun info, air
        // quality, UV, moon phase, alerts, lunar date or humidity bar compare equal.
        return showIcon == that.showIcon &&
                showWx == that.showWx &&
                showT == that.showT &&
                showWindDir == that.showWindDir &&
                showWindSpeed == that.showWindSpeed &&
                showRh == that.showRh &&
                showPop == that.showPop &&
                showCi == that.showCi &&
                showApparentTemp == that.showApparentTemp &&
                showDewPoint == that.showDewPoint &&
                showDewPointRow == that.showDewPointRow &&
                showWindDirText == that.showWindDirText &&
                useRelativeDate == that.useRelativeDate &&
                showWeekday == that.showWeekday &&
                showItemCount == that.showItemCount &&
                filterExpiredData == that.filterExpiredData;
    }

    @Override
    public int hashCode() {
        // Each boolean contributes 1 or 0, and the running value is multiplied by 31 before the
        // next field is added, in the same field order as equals; int overflow simply wraps. For
        // example, new DisplayConfig(0) hashes to 0 because every term is 0.
        int result = (showIcon ? 1 : 0);
        result = 31 * result + (showWx ? 1 : 0);
        result = 31 * result + (showT ? 1 : 0);
        result = 31 * result + (showWindDir ? 1 : 0);
        result = 31 * result + (showWindSpeed ? 1 : 0);
        result = 31 * result + (showRh ? 1 : 0);
        result = 31 * result + (showPop ? 1 : 0);
        result = 31 * result + (showCi ? 1 : 0);
        result = 31 * result + (showApparentTemp ? 1 : 0);
        result = 31 * result + (showDewPoint ? 1 : 0);
        result = 31 * result + (showDewPointRow ? 1 : 0);
        result = 31 * result + (showWindDirText ? 1 : 0);
        result = 31 * result + (useRelativeDate ? 1 : 0);
        result = 31 * result + (showWeekday ? 1 : 0);
        // The count is added as is, so the default -1 lowers the running value by one at this
        // step.
        result = 31 * result + showItemCount;
        result = 31 * result + (filterExpiredData ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the same sixteen fields as equals, so the seven remaining flags never appear in
        // this text.
        return "DisplayConfig{" +
                "showIcon=" + showIcon +
                ", showWx=" + showWx +
                ", showT=" + showT +
                ", showWindDir=" + showWindDir +
                ", showWindSpeed=" + showWindSpeed +
                ", showRh=" + showRh +
                ", showPop=" + showPop +
                ", showCi=" + showCi +
                ", showApparentTemp=" + showApparentTemp +
                ", showDewPoint=" + showDewPoint +
                ", showDewPointRow=" + showDewPointRow +
                ", showWindDirText=" + showWindDirText +
                ", useRelativeDate=" + useRelativeDate +
                ", showWeekday=" + showWeekday +
                ", showItemCount=" + showItemCount +
                ", filterExpiredData=" + filterExpiredData +
                '}';
    }
}
