/*
 * Adapts a UV index station and its optional reading to the AirQualityInfo interface. Station text
 * fields fall back to an empty string when null. Reading-based values fall back to -1 or "--" when
 * the reading or, for text and number, its UVI value is missing, so a site without data can still
 * be listed.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;

public final class UviDisplayItem implements AirQualityInfo {
    public final UVISiteItem site;
    public final UVIItem item;
    public final long timestampMillis;

    /**
     * 建立 UVI 顯示資料項目
     *
     * @param site 測站資料
     * @param item UVI 觀測資料（可為 null）
     */
    public UviDisplayItem(UVISiteItem site, UVIItem item) {
        this.site = site;
        this.item = item;
        // Records when this wrapper was built, not when the reading was observed.
        this.timestampMillis = System.currentTimeMillis();
    }

    // ==================== AirQualityInfo 介面實作 ====================

    @Override
    public final String getStationId() {
        return site.getSiteId() != null ? site.getSiteId() : "";
    }

    @Override
    public final String getStationName() {
        return site.getSiteName() != null ? site.getSiteName() : "";
    }

    @Override
    public final String getCountyName() {
        return site.getCity() != null ? site.getCity() : "";
    }

    @Override
    public final double getLatitude() {
        return site.getLatigude();
    }

    @Override
    public final double getLongitude() {
        return site.getLongitude();
    }

    @Override
    public final int getColorIndex(ShowDataKind dataKind) {
        // Only the UVI kind has a color index; any other kind, or a missing reading, gives -1. The
        // level index comes from the shared UVI strategy.
        if (dataKind == ShowDataKind.UVI && item != null) {
            int index = ObserveIndicatorStrategyFactory.getUVIStrategy().calculateLevelIndex(item);
            return index;
        }
        return -1;
    }

    @Override
    public final String getValueText(ShowDataKind dataKind) {
        // Unlike the color index, this also needs a UVI value, so a reading without one shows
        // "--".
        if (dataKind == ShowDataKind.UVI && item != null && item.UVI != null) {
            return item.getString();
        }
        return "--";
    }

    public final int getUviValue() {
        if (item != null && item.UVI != null) {
            // intValue drops the fraction: a reading of 7.8 returns 7.
            return item.UVI.intValue();
        }
        return -1;
    }

    @Override
    public final String toString() {
        // Uses the same fallbacks as the getters, so a site without a reading prints uviValue=-1.
        return "UVIDisplayItem{" +
                "siteName='" + getStationName() + '\'' +
                ", city='" + getCountyName() + '\'' +
                ", uviValue=" + getUviValue() +
                ", lat=" + getLatitude() +
                ", lng=" + getLongitude() +
                '}';
    }
}
