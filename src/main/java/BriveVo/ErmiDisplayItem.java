/*
 * Adapts one monitoring site and its optional measurement to AirQualityInfo for map and list
 * display. The measurement's ERMI value drives both the colour bucket and the formatted text. A
 * missing measurement or value yields -1 or "--". Two items are equal when the strings returned by
 * getStationName match, and that string comes from the site's SiteId.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;

public final class ErmiDisplayItem implements AirQualityInfo {
    public final ERMISiteItem site;
    /**
     * May be null; every getter checks it before reading ERMI.
     */
    public final ERMIItem measurement;

    public ErmiDisplayItem(ERMISiteItem site, ERMIItem ermiItem) {
        this.site = site;
        measurement = ermiItem;
    }

    @Override
    public final String getStationId() {
        String str = site.SiteName;
        return str != null ? str : "";
    }

    @Override
    public final String getStationName() {
        String str = site.SiteId;
        return str != null ? str : "";
    }

    @Override
    public final String getCountyName() {
        return site.SiteName;
    }

    @Override
    public final double getLatitude() {
        return site.Latigude;
    }

    @Override
    public final double getLongitude() {
        return site.Longitude;
    }

    /**
     * Returns -1 when there is no measurement or no value, so callers cannot tell a missing value
     * from a stored -1.
     */
    public final float getErmiValue() {
        Double d;
        if (measurement == null || (d = measurement.ERMI) == null) {
            return -1.0f;
        }
        return d.floatValue();
    }

    /**
     * Returns -1 for other data kinds, missing data or negative values; otherwise buckets 0 to 4
     * by upper bounds 0.05, 0.2, 1 and 5 inclusive. For example, 0.1 gives 1, 1.0 gives 2, 3.0
     * gives 3 and 7 gives 4.
     */
    @Override
    public final int getColorIndex(ShowDataKind showDataKind) {
        Double d;
        if (showDataKind != ShowDataKind.ERMI) {
            return -1;
        }
        if (measurement == null || (d = measurement.ERMI) == null) {
            return -1;
        }
        float floatValue = d.floatValue();
        if (floatValue < 0.0f) {
            return -1;
        }
        if (floatValue <= 0.05f) {
            return 0;
        }
        if (floatValue <= 0.2f) {
            return 1;
        }
        if (floatValue <= 1.0f) {
            return 2;
        }
        if (floatValue <= 5.0f) {
            return 3;
        }
        return 4;
    }

    @Override
    public final String getValueText(ShowDataKind showDataKind) {
        Double d;
        if (showDataKind != ShowDataKind.ERMI ||
                measurement == null || (d = measurement.ERMI) == null) {
            return "--";
        }
        String str3 = "\u03b3/hr";
        int i = BaseStats.INITIAL_STATE;
        // A negative value keeps the unit but shows dashes.
        if (d < 0.0d) {
            return "-- \u03b3/hr";
        }
        double doubleValue = d;
        String.format("formatERMIValue: %.3f %s", d, str3);
        // Precision falls as the value grows: 0.005 gives "0.0050", 0.5 gives "0.500" and 12.3
        // gives "12.30", each followed by the unit.
        if (doubleValue < 0.01d) {
            return String.format("%.4f %s", d, str3);
        }
        if (doubleValue < 1.0d) {
            return String.format("%.3f %s", d, str3);
        }
        return String.format("%.2f %s", d, str3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than instanceof, so a subclass never equals an
        // instance of this class.
        if (obj != null && ErmiDisplayItem.class == obj.getClass()) {
            return getStationName().equals(((ErmiDisplayItem) obj).getStationName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because both use the same non-null station name string.
        return getStationName().hashCode();
    }

    @Override
    public final String toString() {
        ShowDataKind kind = ShowDataKind.AQ_AQI;
        return "ERMIDisplayItem{" +
                "siteId='" + getStationName() + '\'' +
                ", siteName='" + getStationId() + '\'' +
                ", location=(" + (double) site.Latigude + ", " + (double) site.Longitude + ')' +
                ", ermiValue=" + getErmiValue() +
                ", hasData=" + (this.measurement != null && measurement.ERMI != null) +
                '}';
    }
}
