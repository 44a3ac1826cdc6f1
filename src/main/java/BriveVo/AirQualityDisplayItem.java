/*
 * Wraps an air quality monitoring site together with its optional reading and a chosen display
 * kind, exposing them through AirQualityInfo. Coordinates, station id, name and county come
 * straight from the site. Value text and colour index come from the reading and fall back to "--"
 * or -1 when it is absent. Equality and hashing use only the site id and the display kind, so the
 * reading does not affect identity.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;

public final class AirQualityDisplayItem implements AirQualityInfo {

    public final AirQualitySiteItem site;
    public final AirQualityItem item; // nullable
    public final ShowDataKind kind;

    public AirQualityDisplayItem(AirQualitySiteItem site, AirQualityItem item, ShowDataKind kind) {
        this.site = site;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final double getLatitude() {
        return  site.getLatigude();
    }


    @Override
    public final double getLongitude() {
        return site.getLongitude();
    }

    public final String locationText() {
        return site.getCity() + " " + site.getTown();
    }

    /**
     * Uses the kind fixed at construction, whereas getValueText below uses the kind passed in.
     */
    public final String valueText() {
        if (item == null) return "--";
        return item.getDataString(kind);
    }

    @Override
    public final String getValueText(ShowDataKind kind) {
        if(item==null)return "--";
        // The _AVG and _8h kinds reuse the plain pollutant string and only add a suffix; e.g.
        // AQ_CO_8h gives the CO string followed by "(8h)". Kinds not listed give "--".
        switch (kind)
        {
            case AQ_AQI: return item.getAQI_String();
            case AQ_PM2_5: return item.getPM25_String();
            case AQ_PM2_5_AVG: return item.getPM25_String() +"(avg)";
            case AQ_PM10: return item.getPM10_String();
            case AQ_PM10_AVG: return item.getPM10_String()+"(avg)";
            case AQ_CO: return item.getCO_String();
            case AQ_CO_8h: return item.getCO_String()+"(8h)";
            case AQ_O3: return item.getO3_String();
            case AQ_O3_8h: return item.getO3_String()+"(8h)";
            case AQ_SO2: return item.getSO2_String();
            case AQ_NO2: return item.getNO2_String();
            default:return "--";
        }

    }

    @Override
    public final int getColorIndex(ShowDataKind kind) {
        // Maps AQI level styles 00 to 06 onto indices 0 to 6. A missing reading, a null style, any
        // other style, or an exception from getStyle all give -1.
        if(item==null)return -1;
        try
        {
            MyIconStyle style = item.getStyle(kind);
            if(style!=null){
                switch (style)
                {
                    case AIR_QUALITY_AQI_LEVEL_00:return 0;
                    case AIR_QUALITY_AQI_LEVEL_01:return 1;
                    case AIR_QUALITY_AQI_LEVEL_02:return 2;
                    case AIR_QUALITY_AQI_LEVEL_03:return 3;
                    case AIR_QUALITY_AQI_LEVEL_04:return 4;
                    case AIR_QUALITY_AQI_LEVEL_05:return 5;
                    case AIR_QUALITY_AQI_LEVEL_06:return 6;
                }
            }

            return -1;

        }catch (Exception err)
        {
            // Ignore
            return -1;
        }
    }

    @Override
    public final String getStationId() {
        return site.getId();
    }

    @Override
    public final String getStationName() {
        return site.getSiteName();
    }



    @Override
    public final String getCountyName() {
        return site.getCity();
    }

    @Override
    public final String toString() {
        return "AirQualityDisplayItem{" +
                "site='" + site.getSiteName() + '\'' +
                ", location='" + locationText() + '\'' +
                ", showKind=" + kind +
                ", value='" + valueText() + '\'' +
                ", hasData=" + (item != null) +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                AirQualityDisplayItem that = (AirQualityDisplayItem) o;
                // The reading is ignored, so two items for the same site and kind are equal even
                // if only one has data. The getId calls need a non-null id on this item's site.
                return site.getId().equals(that.site.getId()) && kind == that.kind;
    }

    @Override
    public final int hashCode() {
                // Combines the same two fields as equals: the id hash times 31 plus the kind hash,
                // e.g. hashes 10 and 3 give 313.
                return 31 * site.getId().hashCode() + kind.hashCode();
    }
}
