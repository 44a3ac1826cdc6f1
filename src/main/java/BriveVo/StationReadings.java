package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationWeather;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;

/**
 * Keeps, per observed field, the reading of the nearest station: a station's reading replaces the
 * current one only when it is strictly nearer, so on equal distance the earlier station stays.
 */
public final class StationReadings {
    private StationReadings() {
    }

    /**
     * Returns current unless station (at distanceKm) is nearer; then a new reading of value, with
     * extra (e.g. the temperature beside humidity, the direction beside wind speed) and beaufort.
     */
    public static WeatherNowNearest.Reading nearer(WeatherNowNearest.Reading current, WeatherCatalog.Station station, StationWeather values, double distanceKm, Double value, Double extra, Integer beaufort) {
        if (current != null && current.distanceKm <= distanceKm) {
            return current;
        }
        WeatherNowNearest.Reading reading = new WeatherNowNearest.Reading();
        reading.stationId = station.stationId;
        reading.stationName = station.name;
        reading.lat = station.lat;
        reading.lon = station.lon;
        WeatherCatalog.Location location = station.location;
        if (location != null) {
            reading.county = location.county;
            reading.town = location.town;
        }
        reading.distanceKm = distanceKm;
        reading.observedAt = values.observedAt;
        reading.value = value;
        reading.extra = extra;
        reading.beaufort = beaufort;
        return reading;
    }
}
