/*
 * Wraps a rain gauge site with its optional reading and display kind, exposing position, names, a
 * numeric value, a color band and text for map markers.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;

/**
 * 雨量站顯示項目：包裝測站資料、即時雨量資料與顯示種類。
 */
public final class RainfallDisplayItem implements AirQualityInfo
{
    /** 測站資料 */
    public final RainfallSiteItem site;

    /** 即時觀測資料，可能為 null */
    public final RainfallItem item;

    public final ShowDataKind kind;

    public RainfallDisplayItem(final RainfallSiteItem site, final RainfallItem item, final ShowDataKind kind)
    {
        this.site = site;
        this.item = item;
        this.kind = kind;
    }

    @Override public final double getLatitude()               { return site.Latigude; }
    @Override public final String getStationId()              { return site.name; }
    @Override public final double getLongitude()              { return site.Longitude; }
    @Override public final String getCountyName()
    {
        final String countyName = site.city;
        return countyName == null ? "" : countyName;
    }
    @Override public final String getStationName()    { return site.id; }

    /**
     * Example: town "A" and city "B" give "A, B"; with only one present that one is returned, and
     * with neither the site name.
     */
    public final String getDisplayName()
    {
        final String townName = site.town == null ? "" : site.town;
        final String cityName = site.city == null ? "" : site.city;
        if (townName.isEmpty() && cityName.isEmpty()) return site.name;
        if (townName.isEmpty()) return cityName;
        if (cityName.isEmpty()) return townName;
        return TextJoiner.join(townName, ", ", cityName);
    }

    /**
     * 依雨量門檻回傳色階索引（0..4）；無資料時為 -1。
     */
    @Override
    public final int getColorIndex(final ShowDataKind kind)
    {
        if (item == null) return -1;
        final Double v = item.getRainFallData(kind);
        if (v == null) return -1;

        if (v >= 50.0) return 4;
        if (v >= 30.0) return 3;
        if (v >= 10.0) return 2;
        if (v >= 1.0)  return 1;
        return 0;
    }

    /**
     * This method uses the kind fixed at construction; -1 marks a missing item or a missing
     * reading.
     */
    public final float getValue()
    {
        if (item == null) return -1f;
        Double v = item.getRainFallData(kind);
        return v != null ? v.floatValue() : -1f;
    }

    @Override public final String getValueText(final ShowDataKind kind)
    {
        return item == null ? "--" : item.getString(kind);
    }

    @Override
    public final String toString()
    {
        // hasValidData is true only when an item exists and has a value for the stored kind.
        return "RainfallDisplayItem{"
            + "id='" + site.id + '\''
            + ", name='" + site.name + '\''
            + ", value=" + getValueText(kind)
            + ", showKind=" + kind
            + ", hasValidData=" + (item != null && item.getRainFallData(kind) != null)
            + '}';
    }
}
