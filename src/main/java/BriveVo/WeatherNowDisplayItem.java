/*
 * Presents one ObserveWeatherNowItem observation through the AirQualityInfo interface for display.
 * The numeric getters turn a missing Double into Float.NaN. getColorIndex maps each reading into a
 * colour band from 0 to 4, and hasData reports which readings exist. compareByKind orders two
 * items by one kind's value, or by station id for other kinds. Text getters fall back to fixed
 * strings when name or city is missing.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;

public final class WeatherNowDisplayItem implements AirQualityInfo {
    public final ObserveWeatherNowItem item;

    public WeatherNowDisplayItem(ObserveWeatherNowItem item) {
        this.item = item;
    }

    /**
     * Missing readings become NaN rather than 0, so callers can tell absent from zero.
     * Float.compare in compareByKind sorts NaN above every number.
     */
    public float getTemperature() {
        Double temp = item.TEMP;
        return temp != null ? temp.floatValue() : Float.NaN;
    }

    public float getHumidity() {
        Double humd = item.HUMD;
        return humd != null ? humd.floatValue() : Float.NaN;
    }

    public float getPressure() {
        Double pres = item.PRES;
        return pres != null ? pres.floatValue() : Float.NaN;
    }

    public float getRainfall() {
        Double rain = item.rainfallToday;
        return rain != null ? rain.floatValue() : Float.NaN;
    }

    public float getWindSpeed() {
        Double wind = item.WDSD;
        return wind != null ? wind.floatValue() : Float.NaN;
    }

    /**
     * Only temperature, humidity and rain have icon styles, and every other kind gets
     * MyIconStyle.NULL.
     */
    public MyIconStyle getIconStyle(ShowDataKind kind) {
        switch (kind) {
            case WN_TEMP:
                return item.getStyle_Temperture();
            case WN_HUMD:
                return item.getStyle_Humidity();
            case WN_RAIN:
                return item.getStyle_Rainfall();
            default:
                return MyIconStyle.NULL;
        }
    }

    // Returns -1 when the value for the kind is missing
    @Override
    public int getColorIndex(ShowDataKind kind) {
        switch (kind) {
            case WN_TEMP: {
                Double tp = item.TEMP;
                if (tp != null) {
                    float t = tp.floatValue();
                    // Bands are tested from the highest down, and the first match wins. For
                    // example, 36.2 fails 38 and passes 35, giving 3, and 7 gives 1. Anything
                    // below 5 gives 4, the same index as 38 and above.
                    if (t >= 38) {
                        return 4;
                    }
                    if (t >= 35) {
                        return 3;
                    }
                    if (t >= 30) {
                        return 2;
                    }
                    if (t >= 10) {
                        return 0;
                    }
                    if (t >= 5) {
                        return 1;
                    }

                    return 4;

                }
                break;
            }
            case WN_HUMD: {
                Double tp = item.HUMD;
                if (tp != null) {
                    float t = tp.floatValue();
                    // The same descending ladder applies here: 75 gives 2, 50 gives 0, and below
                    // 20 gives 2 again.
                    if (t >= 90) {
                        return 4;
                    }
                    if (t >= 80) {
                        return 3;
                    }
                    if (t >= 70) {
                        return 2;
                    }
                    if (t >= 30) {
                        return 0;
                    }
                    if (t >= 20) {
                        return 1;
                    }
                    return 2;
                }
                break;

            }
            case WN_PRES: {
                Double pres = item.PRES;
                if (pres != null) {
                    float t = pres.floatValue();
                    // 1005 gives 1, and 1025 gives 2, the same as 990 to 999. Anything below 990
                    // gives 3.
                    if (t >= 1020) {
                        return 2;
                    }
                    if (t >= 1010) {
                        return 0;
                    }
                    if (t >= 1000) {
                        return 1;
                    }
                    if (t >= 990) {
                        return 2;
                    }
                    return 3;
                }
                break;
            }

            // Both wind kinds take their band from the speed field WDSD.
            case WN_WIND:
            case WN_WIND_SPEED: {
                Double windd = item.WDSD;
                if (windd != null) {
                    // The float value is widened to double before the double thresholds are
                    // compared: 6.0 gives 2 and 12.0 gives 3.
                    double wd = windd.floatValue();
                    if (wd >= 17.2) {
                        return 4;
                    }
                    if (wd >= 10.8) {
                        return 3;
                    }
                    if (wd >= 5.5) {
                        return 2;
                    }
                    if (wd >= 1.6) {
                        return 1;
                    }
                    return 0;
                }
                break;

            }

            case WN_RAIN: {
                Double rain = item.rainfallToday;
                if (rain != null) {
                    float re = rain.floatValue();
                    // Daily rainfall of 12.5 gives 2, and 0.5 gives 0.
                    if (re >= 50) {
                        return 4;
                    }
                    if (re >= 30) {
                        return 3;
                    }
                    if (re >= 10) {
                        return 2;
                    }
                    if (re >= 1) {
                        return 1;
                    }
                    return 0;
                }
                break;
            }
            // Kinds with no case get index 0 rather than -1, so -1 only ever means a listed kind
            // with its value missing.
            default:
                return 0;
        }
        return -1;
    }

    @Override
    public double getLatitude() {
        return item.lat;
    }

    @Override
    public double getLongitude() {
        return item.lon;
    }

    @Override
    public String getStationName() {
        String name = item.name;
        return name != null ? name : String.valueOf(System.currentTimeMillis());
    }

    @Override
    public String getStationId() {
        String name = item.name;
        // The fixed fallback means getStationId never returns null, which the default branch of
        // compareByKind and toString rely on.
        return name != null ? name : "未知站點";
    }

    @Override
    public String getCountyName() {
        String city = item.city;
        // A missing city becomes an empty string rather than null.
        return city != null ? city : "";
    }

    @Override
    public String getValueText(ShowDataKind kind) {
        // Formatting of the value is left entirely to the wrapped item.
        return item.getData_String(kind);
    }

    public boolean hasData(ShowDataKind kind) {
        // WN_WIND checks WDIR, while WN_WIND_SPEED checks WDSD. Any other kind counts as present
        // when the item has a name.
        switch (kind) {
            case WN_TEMP:
                return item.TEMP != null;
            case WN_HUMD:
                return item.HUMD != null;
            case WN_RAIN:
                return item.rainfallToday != null;
            case WN_WIND:
                return item.WDIR != null;
            case WN_WIND_SPEED:
                return item.WDSD != null;
            case WN_PRES:
                return item.PRES != null;
            default:
                return item.name != null;
        }
    }

    public int compareByKind(WeatherNowDisplayItem other, ShowDataKind kind) {
        // WN_WIND has no case here, so it falls through to the station id order. For example, a
        // temperature of 25 against a missing one gives -1, because NaN sorts last.
        switch (kind) {
            case WN_TEMP:
                return Float.compare(getTemperature(), other.getTemperature());
            case WN_HUMD:
                return Float.compare(getHumidity(), other.getHumidity());
            case WN_PRES:
                return Float.compare(getPressure(), other.getPressure());
            case WN_RAIN:
                return Float.compare(getRainfall(), other.getRainfall());
            case WN_WIND_SPEED:
                return Float.compare(getWindSpeed(), other.getWindSpeed());
            default:
                return getStationId().compareTo(other.getStationId());
        }
    }

    @Override
    public String toString() {
        // The numeric parts go through the getters, so missing readings print as NaN rather than
        // null.
        return "WeatherNowDisplayItem{"
                + "name='" + getStationId() + '\''
                + ", city='" + (item.city != null ? item.city : "") + '\''
                + ", town='" + (item.town != null ? item.town : "") + '\''
                + ", lat=" + item.lat
                + ", lon=" + item.lon
                + ", temp=" + getTemperature()
                + ", humidity=" + getHumidity()
                + ", pressure=" + getPressure()
                + ", rainfall=" + getRainfall()
                + ", windSpeed=" + getWindSpeed()
                + '}';
    }
}
