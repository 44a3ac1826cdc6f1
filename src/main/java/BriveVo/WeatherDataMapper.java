/*
 * Groups several unrelated callbacks in one class, and its kind field picks what each one does.
 * The callbacks convert forecast models with the assemblers, join station catalogs with latest or
 * time-series observations into the app's observation models, read a pinned slot from a video
 * holder, and build data transport factories from a component container. The shared static
 * instances use kinds 1 to 5, and these reach the default branch of every switch. The static
 * helpers only throw, building their messages by string concatenation.
 */
package BriveVo;

import android.content.Context;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.ComponentContainer;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.CountyNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.Forecast;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastAssembler;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastCountyAll;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNowAssembler;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RadiationCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RadiationLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RadiationSeries;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationAirQuality;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationRadiation;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationRainfall;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.StationWeather;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class WeatherDataMapper implements ApiMapper, ExceptionCallback, ValueProvider, KeyExtractor, BiMapper, TransportMapper {
    public static final WeatherDataMapper KIND_1 = new WeatherDataMapper(1);
    public static final WeatherDataMapper KIND_2 = new WeatherDataMapper(2);
    public static final WeatherDataMapper KIND_3 = new WeatherDataMapper(3);
    public static final WeatherDataMapper KIND_4 = new WeatherDataMapper(4);
    public static final WeatherDataMapper KIND_5 = new WeatherDataMapper(5);
    /**
     * Fixed at construction; each switch below reads it, and any value without its own case takes
     * that switch's default branch.
     */
    public final int kind;

    public WeatherDataMapper(int i) {
        this.kind = i;
    }

    /**
     * Always throws; the message is the four parts joined in order, and a null part shows as
     * "null".
     */
    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    /**
     * Appends both objects to the caller's builder and then throws with its whole text, so the
     * caller's builder is left changed.
     */
    public static void BuilderIllegalArgument(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void PincodeNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Always throws, keeping the given throwable as the cause.
     */
    public static void ensureTransportFactoryAvailable(Throwable throwable) {
        throw new IllegalStateException(throwable);
    }

    /**
     * The object's toString becomes the message, so a null argument throws NullPointerException
     * instead.
     */
    public static void throwRuntimeException(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    /**
     * Always throws with str followed by the object as the message.
     */
    public static void throwIllegalArgumentWithArg(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    @Override
    public Integer extractKey(Object obj) {
        // The argument must be a VideoItemHolder or the cast throws ClassCastException; a holder
        // with no item yields null instead of a key.
        VideoItem videoItem = ((VideoItemHolder) obj).item;
        if (videoItem != null) {
            return videoItem.pinSlot;
        }
        return null;
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public Object provide(ComponentContainer request) {
        // The transport factories of Firebase's data transport components: kinds 7 and 8 send
        // through the legacy CCT backend, every other kind through the current one.
        TransportRuntime.initialize(request.get(Context.class));
        switch (this.kind) {
            case 7:
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
            case 8:
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
            default:
                return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        // Each case casts the argument to the model its assembler takes, and a mismatched type
        // throws ClassCastException. Kinds without a case, including 1 to 5, convert a Forecast to
        // the one-week town form.
        switch (i) {
            case 19:
                return ForecastAssembler.toCity36HourList((Forecast) obj);
            case 20:
                return ForecastAssembler.toCityOneWeekList((Forecast) obj);
            case 21:
                return TownNowAssembler.toTownNowMap((CountyNow) obj);
            case 22:
                return TownNowAssembler.toTownNowItem((TownNow) obj);
            case 24:
                return ForecastAssembler.toCity36HourData((ForecastCountyAll) obj);
            case 26:
                return ForecastAssembler.toTown2Day((Forecast) obj);
            default:
                return ForecastAssembler.toTown1Week((Forecast) obj);
        }
    }

    @Override
    public Object apply(Object catalogArg, Object dataArg) {
        int i = this.kind;
        // The default branch is written first and handles every kind other than 23, 25 and 28 by
        // building a radiation time series.
        switch (i) {
            default:
                RadiationCatalog catalog = (RadiationCatalog) catalogArg;
                RadiationSeries radiationSeries = (RadiationSeries) dataArg;
                ERMIAllData data = new ERMIAllData();
                // Both collections start empty, so null or partial inputs still return a non-null
                // result with empty parts.
                data.site = new HashMap();
                data.data = new ArrayList();
                if (catalog != null && catalog.stations != null) {
                    for (RadiationCatalog.Station station : catalog.stations) {
                        if (station == null) continue;
                        if (station.stationId == null) continue;
                        HashMap<String, ERMISiteItem> hashMap = data.site;
                        ERMISiteItem item = new ERMISiteItem();
                        item.SiteId = station.stationId;
                        item.SiteName = station.name;
                        item.Latigude = (float) station.lat;
                        item.Longitude = (float) station.lon;
                        // Keyed by station id, so a repeated id keeps the last station seen.
                        hashMap.put(station.stationId, item);
                    }
                }
                if (radiationSeries != null && radiationSeries.times != null && radiationSeries.values != null) {
                    // Builds one ERMIData per time point, in the order of times.
                    for (int index = 0; index < radiationSeries.times.size(); index++) {
                        ERMIData item1 = new ERMIData();
                        item1.time = IntensityColors.formatDateTime(radiationSeries.times.get(index));
                        item1.data = new HashMap<>();
                        for (Map.Entry<String, List<StationRadiation>> entry : radiationSeries.values.entrySet()) {
                            String siteId = entry.getKey();
                            List<StationRadiation> values = entry.getValue();
                            if (siteId == null) continue;
                            if (values == null) continue;
                            // Each station's series is read at the same position as times, so a
                            // shorter series leaves that station out of later points. Example:
                            // three times and a station with two values put that station only in
                            // the first two entries.
                            if (index >= values.size()) continue;
                            StationRadiation sample = values.get(index);
                            if (sample == null) continue;
                            final HashMap<String, ERMIItem> itemMap = item1.data;
                            ERMIItem ermiItem = new ERMIItem(siteId);
                            ermiItem.ERMI = sample.value;
                            ermiItem.time = IntensityColors.formatDateTime(sample.observedAt);
                            itemMap.put(siteId, ermiItem);
                        }
                        // Each entry is added even when no station had a sample, so data always
                        // has one entry per time.
                        data.data.add(item1);
                    }
                }
                return data;
            case 23:
                RadiationCatalog catalog2 = (RadiationCatalog) catalogArg;
                RadiationLatest latest = (RadiationLatest) dataArg;
                ArrayList list = new ArrayList();
                // Needs both the catalog and the latest values; if either is missing the list
                // stays empty.
                if (catalog2 != null && catalog2.stations != null && latest != null && latest.values != null) {
                    for (RadiationCatalog.Station station : catalog2.stations) {
                        if (station == null) continue;
                        if (station.stationId == null) continue;
                        // Values are looked up by catalog id, so the list follows catalog order
                        // and stations without a latest value are dropped.
                        StationRadiation rad = latest.values.get(station.stationId);
                        if (rad == null) continue;
                        ERMIDataLast latest2 = new ERMIDataLast();
                        ERMISiteItem item2 = new ERMISiteItem();
                        item2.SiteId = station.stationId;
                        item2.SiteName = station.name;
                        item2.Latigude = (float) station.lat;
                        item2.Longitude = (float) station.lon;
                        latest2.site = item2;
                        ERMIItem item3 = new ERMIItem(station.stationId);
                        item3.ERMI = rad.value;
                        item3.time = IntensityColors.formatDateTime(rad.observedAt);
                        latest2.data = item3;
                        list.add(latest2);
                    }
                }
                return list;
            case 25:
                AirQualityCatalog aqCatalog = (AirQualityCatalog) catalogArg;
                AirQualityLatest aqLatest = (AirQualityLatest) dataArg;
                ArrayList<AirQualityDataLast> aqList = new ArrayList<>();
                if (aqCatalog != null && aqCatalog.stations != null && aqLatest != null && aqLatest.values != null) {
                    int skipped = 0;
                    String skippedStationId = null;
                    // One observation time from the response metadata is shared by every item;
                    // without metadata it stays null.
                    String obsTime = aqLatest.meta != null ? IntensityColors.formatDateTime(aqLatest.meta.observedAt) : null;
                    for (AirQualityCatalog.Station st : aqCatalog.stations) {
                        if (st == null) continue;
                        // Stations that IntensityColors.anyBlank rejects on id or name are
                        // counted, and the first such id is kept for the report; String.valueOf
                        // turns a null id into "null".
                        if (IntensityColors.anyBlank(st.stationId, st.name)) {
                            skipped++;
                            if (skippedStationId == null) skippedStationId = String.valueOf(st.stationId);
                            continue;
                        }
                        StationAirQuality aq = aqLatest.values.get(st.stationId);
                        if (aq == null) continue;
                        AirQualityDataLast dl = new AirQualityDataLast();
                        dl.site = AirQualityMapper.toSiteItem(st);
                        dl.data = AirQualityMapper.toAirQualityItem(st.stationId, aq, obsTime);
                        aqList.add(dl);
                    }
                    // Called once after the loop with the count, the catalog label and the first
                    // skipped id, even when nothing was skipped.
                    IntensityColors.reportMissingStations(skipped, "空品站台目錄", skippedStationId);
                }
                return aqList;
            case 28:
                WeatherCatalog wCatalog = (WeatherCatalog) catalogArg;
                WeatherLatest wLatest = (WeatherLatest) dataArg;
                ArrayList<ObserveWeatherNowItem> wList = new ArrayList<>();
                // Only the latest values are required; without a catalog no observation finds its
                // station, so the list ends up empty.
                if (wLatest != null && wLatest.values != null) {
                    HashMap<String, WeatherCatalog.Station> catMap = new HashMap<>();
                    if (wCatalog != null && wCatalog.stations != null) {
                        for (WeatherCatalog.Station st : wCatalog.stations) {
                            if (st == null) continue;
                            if (st.stationId == null) continue;
                            // The catalog is indexed by id so each observation finds its station
                            // in one lookup; a repeated id keeps the last station.
                            catMap.put(st.stationId, st);
                        }
                    }
                    // The output follows the iteration order of wLatest.values, not catalog order.
                    for (Map.Entry<String, StationWeather> en : wLatest.values.entrySet()) {
                        String sid = en.getKey();
                        StationWeather w = en.getValue();
                        if (sid == null) continue;
                        if (w == null) continue;
                        WeatherCatalog.Station info = catMap.get(sid);
                        // Observations whose station is not in the catalog are skipped.
                        if (info == null) continue;
                        ObserveWeatherNowItem item = new ObserveWeatherNowItem();
                        item.name = info.name;
                        WeatherCatalog.Location loc = info.location;
                        // City and town stay unset when the station has no location.
                        if (loc != null) {
                            item.city = loc.county;
                            item.town = loc.town;
                        }
                        // Latitude and longitude are narrowed to float.
                        item.lat = (float) info.lat;
                        item.lon = (float) info.lon;
                        item.ELEV = info.elevation;
                        item.t = w.observedAt;
                        item.TEMP = w.temperature;
                        item.PRES = w.pressure;
                        item.WDIR = w.windDirection;
                        item.WDSD = w.windSpeed;
                        item.beaufort = w.beaufort;
                        item.HUMD = w.humidity;
                        StationRainfall rain = w.rainfall;
                        // When there is no rainfall block, rainfallToday stays null.
                        item.rainfallToday = rain != null ? rain.today : null;
                        wList.add(item);
                    }
                }
                return wList;
        }
    }
}
