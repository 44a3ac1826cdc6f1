package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;

/**
 * One row of the county forecast list: type 0 is a region header (title only), type 1 a city
 * (item only).
 */
public final class CityListRow {
    public final int type;
    public final String title;
    public final ForecastCity36HourItem item;

    public CityListRow(int type, String title, ForecastCity36HourItem item) {
        this.type = type;
        this.title = title;
        this.item = item;
    }
}
