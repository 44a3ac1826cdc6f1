package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationAirQuality;

/**
 * Maps the weather API client's [AirQualityCatalog] / [StationAirQuality]
 * shapes onto [AirQualitySiteItem] for catalog rows and [AirQualityItem]
 * for readings.
 */
public abstract class AirQualityMapper {
    /**
     * Town falls back to "" when the location or its town is missing. City is left untouched when
     * location is null.
     */
    public static AirQualitySiteItem toSiteItem(AirQualityCatalog.Station station) {
        AirQualitySiteItem siteItem = new AirQualitySiteItem();
        siteItem.id = station.stationId;
        siteItem.SiteName = station.name;

        AirQualityCatalog.Location location = station.location;
        if (location != null) {
            siteItem.City = location.county;
            siteItem.Town = location.town != null ? location.town : "";
        } else {
            siteItem.Town = "";
        }
        // Latitude and longitude are narrowed to float, which keeps about seven significant
        // digits.
        siteItem.Latigude = (float) station.lat;
        siteItem.Longitude = (float) station.lon;

        return siteItem;
    }

    public static AirQualityItem toAirQualityItem(String stationId, StationAirQuality reading, String fallbackPublishTime) {
        AirQualityItem item = new AirQualityItem(stationId);

        String observedAt = reading.observedAt;
        // observedAt is reformatted to "yyyy-MM-dd HH:mm". When it is null, fallbackPublishTime is
        // used as given, which may itself be null.
        item.PublishTime = observedAt != null ? TimeParser.convertToLocal(observedAt, "yyyy-MM-dd HH:mm") : fallbackPublishTime;
        item.Pollutant = reading.dominantPollutant;
        item.AQI = reading.aqi;

        // Pollutant readings are copied field for field, with no conversion.
        item.PM2_5 = reading.pm25;
        item.PM2_5_avg = reading.pm25Avg;
        item.PM10 = reading.pm10;
        item.PM10_avg = reading.pm10Avg;
        item.O3 = reading.o3;
        item.O3_8h = reading.o3Avg8h;
        item.SO2 = reading.so2;
        item.CO = reading.co;
        item.CO_8h = reading.coAvg8h;
        item.NO2 = reading.no2;
        item.NO = reading.no;
        item.NOx = reading.nox;

        item.WindSpeed = reading.windSpeed;
        item.WindDir = reading.windDirection;

        return item;
    }
}
