/*
 * Serves two roles for location features. The one-argument apply puts the stored coordinates into
 * a preference update under lastLatitude and lastLongitude, whatever the mode. The two-argument
 * apply takes a station catalog and the latest readings keyed by station id, and measures each
 * usable station's distance from the stored point. Mode 1 builds a UVIDataLast for the single
 * closest UV station, and any other mode fills a WeatherNowNearest with one pick per weather
 * metric. A missing catalog, station list or readings yields an empty WeatherNowNearest or a null
 * UV row rather than an exception.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationRainfall;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationWeather;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;

import java.util.Iterator;
import java.util.List;

/** Stores a coordinate pair, or joins a station catalog with its latest readings
 *  to find the stations nearest to that pair (mode 1: UV index, else: weather). */
public final class NearestStationFinder implements BiMapper, TransportMapper {

    /**
     * Read only by the two-argument apply, where 1 selects UV and every other value selects
     * weather.
     */
    public final int mode;
    public final double latitude;
    public final double longitude;

    public NearestStationFinder(double lat, double lng, int mode) {
        this.mode = mode;
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    public Object apply(Object input) {
        // input must be a PreferenceEditor. The new values go on the editor from toMutable and
        // come back wrapped in a PreferenceUpdate with code 2, as in the other mappers here.
        final PreferenceEditor editor = ((PreferenceEditor) input).toMutable();
        editor.set(TownLocationStore.lastLatitude, latitude);
        editor.set(TownLocationStore.lastLongitude, longitude);
        return new PreferenceUpdate(2, editor);
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (mode) {
            default:
                final WeatherCatalog catalog = (WeatherCatalog) first;
                final WeatherLatest latest = (WeatherLatest) second;
                // result is returned even when nothing qualifies, so this branch never returns
                // null.
                final WeatherNowNearest result = new WeatherNowNearest();
                if (catalog != null) {
                    final List<WeatherCatalog.Station> stations = catalog.stations;
                    if (stations != null && latest != null && latest.values != null) {
                        final Iterator<WeatherCatalog.Station> iter = stations.iterator();
                        while (iter.hasNext()) {
                            final WeatherCatalog.Station station = iter.next();
                            if (station != null) {
                                final String stationId = station.stationId;
                                if (stationId != null) {
                                    final StationWeather values = latest.values.get(stationId);
                                    // A station with no reading in latest.values is skipped before
                                    // any distance is computed.
                                    if (values == null) continue;
                                    final double dist = IntensityColors.haversineDistance(latitude, longitude, station.lat, station.lon);
                                    // Stations farther than 30.0 in IntensityColors.haversineDistance units (km)
                                    // are ignored. Exactly 30.0 still counts.
                                    if (dist > 30.0) continue;
                                    final Double windSpeed = values.windSpeed;
                                    if (windSpeed != null) {
                                        final Double windDir = values.windDirection;
                                        if (windDir != null) {
                                            // Each metric is picked on its own, so wind,
                                            // visibility, humidity, pressure and rainfall may come
                                            // from different stations. result.wind is replaced by
                                            // what StationReadings.nearer returns from the
                                            // previous pick and this station's distance, speed,
                                            // direction and Beaufort value. Wind needs both speed
                                            // and direction.
                                            result.wind = StationReadings.nearer(result.wind, station, values, dist, windSpeed, windDir, values.beaufort);
                                        }
                                    }
                                    final Double visibility = values.visibility;
                                    if (visibility != null) {
                                        result.visibility = StationReadings.nearer(result.visibility, station, values, dist, visibility, null, null);
                                    }
                                    final Double humidity = values.humidity;
                                    if (humidity != null) {
                                        // Humidity carries the station's temperature as its second
                                        // value, which may itself be null.
                                        result.humidity = StationReadings.nearer(result.humidity, station, values, dist, humidity, values.temperature, null);
                                    }
                                    final Double pressure = values.pressure;
                                    if (pressure != null) {
                                        result.pressure = StationReadings.nearer(result.pressure, station, values, dist, pressure, null, null);
                                    }
                                    final StationRainfall rainfall = values.rainfall;
                                    // Rainfall counts only when today's total is present; no other
                                    // rainfall field is read.
                                    if (rainfall != null) {
                                        final Double today = rainfall.today;
                                        if (today != null) {
                                            result.rainfallToday = StationReadings.nearer(result.rainfallToday, station, values, dist, today, null, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return result;
            case 1:
                final UviCatalog catalog2 = (UviCatalog) first;
                final UviLatest latest2 = (UviLatest) second;
                UVIDataLast row = null;
                if (catalog2 != null) {
                    final List<UviCatalog.Station> stations2 = catalog2.stations;
                    if (stations2 != null && latest2 != null && latest2.values != null) {
                        // bestDist starts at Double.MAX_VALUE so the first finite distance wins; a
                        // NaN distance never compares smaller, so it is never picked.
                        double bestDist = Double.MAX_VALUE;
                        UviCatalog.Station bestStation = null;
                        final Iterator<UviCatalog.Station> iter2 = stations2.iterator();
                        while (iter2.hasNext()) {
                            final UviCatalog.Station station2 = iter2.next();
                            if (station2 != null) {
                                final String stationId2 = station2.stationId;
                                // Unlike the weather branch, there is no 30 km limit here: the
                                // closest station with any UV entry wins, however far away it is.
                                // containsKey is used, so a station mapped to a null reading still
                                // qualifies.
                                if (stationId2 != null && latest2.values.containsKey(stationId2)) {
                                    final double dist2 = IntensityColors.haversineDistance(latitude, longitude, station2.lat, station2.lon);
                                    // The comparison is strict, so on a tie the station met first
                                    // in the list stays; with A and B both 3.2 km away, A is kept.
                                    if (dist2 < bestDist) {
                                        bestDist = dist2;
                                        bestStation = station2;
                                    }
                                }
                            }
                        }
                        if (bestStation != null) {
                            final UVISiteItem site = new UVISiteItem();
                            site.siteId = bestStation.stationId;
                            site.SiteName = bestStation.name;
                            final UviCatalog.Location loc = bestStation.location;
                            if (loc != null) {
                                site.City = loc.county;
                                site.Town = loc.town;
                            }
                            // Coordinates are narrowed to float, about seven significant digits,
                            // so 121.5654321 becomes roughly 121.56543.
                            site.Latigude = (float) bestStation.lat;
                            site.Longitude = (float) bestStation.lon;
                            final UVIItem info = new UVIItem(site.siteId);
                            info.UVI = latest2.values.get(bestStation.stationId);
                            final ApiMeta meta = latest2.meta;
                            String timeStr = null;
                            if (meta != null) {
                                // time stays null when the readings carry no meta; otherwise
                                // observedAt is formatted by IntensityColors.formatDateTime.
                                timeStr = IntensityColors.formatDateTime(meta.observedAt);
                            }
                            info.time = timeStr;
                            row = new UVIDataLast();
                            row.site = site;
                            row.data = info;
                        }
                    }
                }
                // null when any input is missing or no catalog station has a UV entry.
                return row;
        }
    }
}
