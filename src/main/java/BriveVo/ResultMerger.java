/*
 * Combines two fetched observation payloads into display models. Kind 0 merges an air-quality
 * station catalog with a time series, kind 1 merges a rainfall catalog with its latest readings,
 * and any other kind merges a UV catalog with a series. For kinds 0 and 1, catalog stations with a
 * blank id or name are counted and reported through IntensityColors.reportMissingStations; when
 * their id is non-null, their readings are also dropped. The class also holds static helpers that
 * build and throw exceptions, and several of them rethrow checked exceptions unchecked through
 * sneakyThrow.
 */
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzhpc;
import com.google.android.gms.internal.ads.zzigd;
import com.google.android.gms.internal.ads.zzige;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySeries;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationAirQuality;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationRainfall;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviSeries;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ResultMerger implements BinaryFunction {
    /**
     * Chooses which pair of payloads apply merges; it is set once in the constructor.
     */
    public final int kind;

    public ResultMerger(int i) {
        this.kind = i;
    }

    /**
     * Always throws. capacity only sizes the StringBuilder, and the message reports the offending
     * size; for example, size -1 gives "serialized size must be non-negative, was -1".
     */
    public static void throwNegativeSerializedSize(int capacity, int size) {
        String message = new StringBuilder(capacity).append("serialized size must be non-negative, was ").append(size)
                .toString();
        throw new IllegalStateException(message);
    }

    /**
     * Casts the throwable to RemoteException before wrapping it, so passing any other throwable
     * fails with a ClassCastException instead.
     */
    public static void throwRuntimeRemote(Throwable e) {
        throw new RuntimeRemoteException((RemoteException) e);
    }

    /**
     * Throws a new zzigd, which the signature declares.
     */
    public static void throwAdsException() throws zzigd {
        throw new zzigd();
    }

    /**
     * Always throws an IllegalStateException that names the subfield number and the source;
     * capacity only presizes the builder.
     */
    public static void throwNullSubfield(int capacity, Object source, int subfield) {
        String message = new StringBuilder(capacity).append("Source subfield ").append(subfield)
                .append(" is present but null: ").append(source).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Raises a GeneralSecurityException from a method that declares no checked exception. The
     * catch hands it to sneakyThrow, which rethrows the same object.
     */
    public static void throwSecurityException(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            // The throw in front of sneakyThrow lets the compiler see the catch block end
            // abruptly; sneakyThrow itself throws before it can return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the cause in zzhpc and throws it.
     */
    public static void throwWrappedAdsException(Throwable e) {
        throw new zzhpc(e);
    }

    /**
     * Throws a new MeasurementException, which the signature declares.
     */
    public static void throwMeasurementException() throws MeasurementException {
        throw new MeasurementException();
    }

    /**
     * Throws an InvalidProtocolBufferException carrying the message without declaring it, using
     * the same catch-and-sneakyThrow pattern.
     */
    public static void throwBillingException(String message) {
        try {
            throw new InvalidProtocolBufferException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws a bare RemoteException unchecked, using the same sneakyThrow pattern.
     */
    public static void throwRemoteException() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A failed call to a remote map object: the maps library rethrows it unchecked, as
     * RuntimeRemoteException wrapping the cause.
     */
    public static void throwRemoteException(RemoteException e) {
        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
    }

    /**
     * Throws zzige with the message without declaring it, via sneakyThrow.
     */
    public static void throwAdsMessageException(String message) {
        try {
            throw new zzige(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins prefix and the four values by string concatenation, then throws an
     * IllegalStateException. For example, prefix "a" with 1, 2, 3 and 4 gives the message "a1234".
     */
    public static void throwConcatenated(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Throws an InvalidProtocolBufferException carrying the message without declaring it.
     */
    public static void throwMeasurementMessageException(String message) {
        try {
            throw new InvalidProtocolBufferException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Merges the catalog obj with the series obj2 according to kind and returns a new result
     * object. Either argument may be null, which leaves the matching part of the result empty.
     * firstMissing and count are declared once for all branches, and each call runs exactly one
     * branch.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        int i = this.kind;
        String firstMissing = null;
        int count = 0;
        switch (i) {
            case 0:
                AirQualityCatalog airQualityCatalog = (AirQualityCatalog) obj;
                AirQualitySeries airQualitySeries = (AirQualitySeries) obj2;
                AirQualityAllData airQualityAllData = new AirQualityAllData();
                airQualityAllData.site = new HashMap();
                airQualityAllData.data = new ArrayList();
                // Holds the ids of catalog stations rejected for a blank id or name; their
                // readings are dropped from every time step below.
                HashSet skippedStations = new HashSet();
                if (airQualityCatalog == null) {
                    // With no catalog nothing is counted, and reportMissingStations still runs,
                    // with a count of 0.
                    count = 0;
                } else {
                    List<AirQualityCatalog.Station> list = airQualityCatalog.stations;
                    if (list != null) {
                        for (AirQualityCatalog.Station station : list) {
                            if (station != null) {
                                // A station lacking either id or name is left out of site. It is
                                // counted and, if it has an id, remembered so that its series
                                // values are skipped. Only the first rejected station's id is kept
                                // for the report, and String.valueOf turns a null id into the text
                                // "null".
                                if (IntensityColors.anyBlank(station.stationId, station.name)) {
                                    String stationId = station.stationId;
                                    if (stationId != null) {
                                        skippedStations.add(stationId);
                                    }
                                    count++;
                                    if (firstMissing == null) {
                                        firstMissing = String.valueOf(station.stationId);
                                    }
                                } else {
                                    // Valid stations are keyed by id, so a later station with the
                                    // same id replaces the earlier one.
                                    airQualityAllData.site.put(station.stationId, AirQualityMapper.toSiteItem(station));
                                }
                            }
                        }
                    }
                }
                // Reports how many stations were rejected and the first rejected id, under a
                // catalog label.
                IntensityColors.reportMissingStations(count, "空品站台目錄", firstMissing);
                // The series holds one list of times and, for each station id, a list of readings
                // aligned by index with those times.
                if (!(airQualitySeries == null || airQualitySeries.times == null || airQualitySeries.values == null)) {
                    // Builds one AirQualityData per time even when no station has a value at that
                    // index, so data keeps the same length as times. For example, 3 times and a
                    // station with 2 values give 3 entries, and the last entry lacks that station.
                    for (int index = 0; index < airQualitySeries.times.size(); index++) {
                        AirQualityData airQualityData = new AirQualityData();
                        airQualityData.time = IntensityColors.formatDateTime(airQualitySeries.times.get(index));
                        airQualityData.data = new HashMap();
                        for (Map.Entry<String, List<StationAirQuality>> entry : airQualitySeries.values.entrySet()) {
                            String key = entry.getKey();
                            List<StationAirQuality> stationValues = entry.getValue();
                            // Skips null ids, null lists, lists too short for this index and
                            // stations rejected from the catalog. A station that is absent from
                            // the catalog but present in the series is still kept.
                            if (key != null && stationValues != null && index < stationValues.size() && !skippedStations.contains(key)) {
                                StationAirQuality stationAirQuality = stationValues.get(index);
                                // A null reading at this index leaves the station out of this time
                                // step only.
                                if (stationAirQuality != null) {
                                    airQualityData.data.put(key, AirQualityMapper.toAirQualityItem(key, stationAirQuality, airQualityData.time));
                                }
                            }
                        }
                        airQualityAllData.data.add(airQualityData);
                    }
                }
                return airQualityAllData;
            case 1:
                // The rainfall catalog is handled like the air-quality one, but the latest
                // readings are a single snapshot per station instead of a time series.
                RainfallCatalog rainfallCatalog = (RainfallCatalog) obj;
                RainfallLatest rainfallLatest = (RainfallLatest) obj2;
                RainfallAllData rainfallAllData = new RainfallAllData();
                rainfallAllData.site = new HashMap();
                rainfallAllData.data = new HashMap();
                HashSet skippedRainStations = new HashSet();
                // Kept apart from firstMissing. count is reused here and starts at 0, because each
                // call takes only one branch.
                String rainFirstMissing = null;
                if (rainfallCatalog == null) {
                    count = 0;
                } else {
                    List<RainfallCatalog.Station> rainStations = rainfallCatalog.stations;
                    if (rainStations != null) {
                        for (RainfallCatalog.Station station : rainStations) {
                            if (station != null) {
                                if (IntensityColors.anyBlank(station.stationId, station.name)) {
                                    String stationId = station.stationId;
                                    if (stationId != null) {
                                        skippedRainStations.add(stationId);
                                    }
                                    count++;
                                    if (rainFirstMissing == null) {
                                        rainFirstMissing = String.valueOf(station.stationId);
                                    }
                                } else {
                                    RainfallSiteItem rainfallSiteItem = new RainfallSiteItem();
                                    rainfallSiteItem.id = station.stationId;
                                    rainfallSiteItem.name = station.name;
                                    // City and town stay unset when the station has no location.
                                    RainfallCatalog.Location location = station.location;
                                    if (location != null) {
                                        rainfallSiteItem.city = location.county;
                                        rainfallSiteItem.town = location.town;
                                    }
                                    // Coordinates are narrowed to float before they are stored in
                                    // the site item.
                                    rainfallSiteItem.Latigude = (float) station.lat;
                                    rainfallSiteItem.Longitude = (float) station.lon;
                                    rainfallAllData.site.put(station.stationId, rainfallSiteItem);
                                }
                            }
                        }
                    }
                }
                IntensityColors.reportMissingStations(count, "雨量站台目錄", rainFirstMissing);
                // Only entries with a non-null id and reading, and not rejected from the catalog,
                // get a RainfallItem. Each item copies the seven accumulation windows, from the
                // past 10 minutes up to today.
                if (!(rainfallLatest == null || rainfallLatest.values == null)) {
                    for (Map.Entry<String, StationRainfall> entry : rainfallLatest.values.entrySet()) {
                        String key = entry.getKey();
                        StationRainfall stationRainfall = entry.getValue();
                        if (key != null && stationRainfall != null && !skippedRainStations.contains(key)) {
                            RainfallItem rainfallItem = new RainfallItem(key);
                            rainfallItem.M10 = stationRainfall.past10min;
                            rainfallItem.H1 = stationRainfall.past1h;
                            rainfallItem.H3 = stationRainfall.past3h;
                            rainfallItem.H6 = stationRainfall.past6h;
                            rainfallItem.H12 = stationRainfall.past12h;
                            rainfallItem.H24 = stationRainfall.past24h;
                            rainfallItem.DAY = stationRainfall.today;
                            rainfallAllData.data.put(key, rainfallItem);
                        }
                    }
                }
                // The observation time comes from the snapshot's meta; with no snapshot or no
                // meta, setTime receives null.
                String observedAt = null;
                if (!(rainfallLatest == null || rainfallLatest.meta == null)) {
                    observedAt = IntensityColors.formatDateTime(rainfallLatest.meta.observedAt);
                }
                rainfallAllData.setTime(observedAt);
                return rainfallAllData;
            // Unlike the other two kinds, UV stations are skipped only when they are null or have
            // no id. No missing count is reported, and series values are not filtered against the
            // catalog.
            default:
                UviCatalog uviCatalog = (UviCatalog) obj;
                UviSeries uviSeries = (UviSeries) obj2;
                UVIAllData uviAllData = new UVIAllData();
                uviAllData.site = new HashMap();
                uviAllData.data = new ArrayList();
                if (!(uviCatalog == null || uviCatalog.stations == null)) {
                    for (UviCatalog.Station station : uviCatalog.stations) {
                        if (!(station == null || station.stationId == null)) {
                            UVISiteItem uviSiteItem = new UVISiteItem();
                            uviSiteItem.siteId = station.stationId;
                            uviSiteItem.SiteName = station.name;
                            UviCatalog.Location location = station.location;
                            if (location != null) {
                                uviSiteItem.City = location.county;
                                uviSiteItem.Town = location.town;
                            }
                            uviSiteItem.Latigude = (float) station.lat;
                            uviSiteItem.Longitude = (float) station.lon;
                            // Keyed by siteId, which holds the station id.
                            uviAllData.site.put(uviSiteItem.siteId, uviSiteItem);
                        }
                    }
                }
                // Builds one UVIData per time index, as the air-quality branch does, so data
                // matches times in length.
                if (!(uviSeries == null || uviSeries.times == null || uviSeries.values == null)) {
                    for (int index = 0; index < uviSeries.times.size(); index++) {
                        UVIData uviData = new UVIData();
                        uviData.time = IntensityColors.formatDateTime(uviSeries.times.get(index));
                        uviData.data = new HashMap();
                        // A station whose list is shorter than times, or whose value at this index
                        // is null, is missing from that time step.
                        for (Map.Entry<String, List<Double>> entry : uviSeries.values.entrySet()) {
                            String key = entry.getKey();
                            List<Double> readings = entry.getValue();
                            if (readings != null && index < readings.size()) {
                                Double d = readings.get(index);
                                if (d != null) {
                                    UVIItem uviItem = new UVIItem(key);
                                    uviItem.UVI = d;
                                    // Each item carries the formatted time of its own step.
                                    uviItem.time = uviData.time;
                                    uviData.data.put(key, uviItem);
                                }
                            }
                        }
                        uviAllData.data.add(uviData);
                    }
                }
                return uviAllData;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler demands no declaration.
        // The cast is unchecked at runtime, and the original exception is thrown unchanged.
        throw (T) thrown;
    }
    /** Protobuf reads of unknown fields: malformed input ends the parse with these. */
    public static void throwProtocolException(String message) throws com.google.protobuf.InvalidProtocolBufferException {
        throw new com.google.protobuf.InvalidProtocolBufferException(message);
    }

    /**
     * Throws protobuf's InvalidWireTypeException with a fixed message about the tag's wire type.
     */
    public static void throwWireTypeException() throws com.google.protobuf.InvalidProtocolBufferException {
        throw new com.google.protobuf.InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }

    /**
     * These two helpers use androidx.datastore's protobuf exception types, which are separate
     * classes from those in com.google.protobuf, so callers must catch the matching type.
     */
    public static void throwLiteProtocolException(String message) throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException {
        throw new androidx.datastore.preferences.protobuf.InvalidProtocolBufferException(message);
    }

    /**
     * Wire-type counterpart for the androidx.datastore protobuf classes.
     */
    public static void throwLiteWireTypeException() throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException {
        throw new androidx.datastore.preferences.protobuf.InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }
}
