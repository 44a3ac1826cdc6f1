package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import BriveVo.TimeParser;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourInTimeSlice;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCityOneWeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town3HourItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 把預報的 API 回應（{@link Forecast}、{@link ForecastCountyAll}）轉成 App 內部的資料結構。
 * 空的時段略過；location 缺值時名稱與代碼為 null。
 */
public final class ForecastAssembler {

    private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private ForecastAssembler() { }

    /** 縣市 36 小時：每個時段一項。 */
    public static List<ForecastCity36HourItem> toCity36HourList(Forecast forecast) {
        List<ForecastCity36HourItem> list = new ArrayList<>();
        for (ForecastPeriod period : periods(forecast)) {
            list.add(new ForecastCity36HourItem(forecast.location, period));
        }
        return list;
    }

    /** 縣市一週：每個時段一項。 */
    public static List<ForecastCityOneWeekItem> toCityOneWeekList(Forecast forecast) {
        List<ForecastCityOneWeekItem> list = new ArrayList<>();
        for (ForecastPeriod period : periods(forecast)) {
            list.add(new ForecastCityOneWeekItem(period));
        }
        return list;
    }

    /**
     * 全部縣市 36 小時，依時段分組：第 i 個時段收每個縣市的第 i 個時段。時段的時間與名稱取自第一個有該時段的縣市。
     */
    public static ForecastCity36HourData toCity36HourData(ForecastCountyAll all) {
        ForecastCity36HourData data = new ForecastCity36HourData();
        data.timeSlices = new ArrayList<>();
        if (all == null || all.counties == null) return data;
        String issued = all.meta == null ? null : toLocal(all.meta.issuedAt);
        if (issued != null) data.issueTime = issued;
        int sliceCount = 0;
        for (Forecast county : all.counties) {
            if (county != null && county.periods != null) sliceCount = Math.max(sliceCount, county.periods.size());
        }
        for (int i = 0; i < sliceCount; i++) {
            ForecastCity36HourInTimeSlice slice = new ForecastCity36HourInTimeSlice();
            slice.forecastCity36HourItems = new ArrayList<>();
            if (issued != null) slice.issueTime = issued;
            for (Forecast county : all.counties) {
                if (county == null || county.periods == null || i >= county.periods.size()) continue;
                ForecastPeriod period = county.periods.get(i);
                if (period == null) continue;
                ForecastCity36HourItem item = new ForecastCity36HourItem(county.location, period);
                if (slice.forecastCity36HourItems.isEmpty()) {
                    slice.startTime = item.getStartTimeString();
                    slice.endTime = toLocal(period.endAt);
                    slice.timeSlice = item.getTimeSlice();
                }
                slice.forecastCity36HourItems.add(item);
            }
            data.timeSlices.add(slice);
        }
        return data;
    }

    /** 鄉鎮逐 3 小時。 */
    public static Town2Day toTown2Day(Forecast forecast) {
        Town2Day town = new Town2Day();
        ForecastLocation loc = forecast == null ? null : forecast.location;
        if (loc != null) {
            town.townId = loc.townCode;
            town.townName = loc.town;
            town.cityId = loc.countyCode;
            town.cityName = loc.county;
        }
        town.issueTime = issuedAt(forecast);
        town.data = new ArrayList<>();
        for (ForecastPeriod period : periods(forecast)) {
            town.data.add(new Town3HourItem(period));
        }
        return town;
    }

    /** 鄉鎮一週。 */
    public static Town1Week toTown1Week(Forecast forecast) {
        Town1Week town = new Town1Week();
        ForecastLocation loc = forecast == null ? null : forecast.location;
        if (loc != null) {
            town.townId = loc.townCode;
            town.townName = loc.town;
            town.cityId = loc.countyCode;
            town.cityName = loc.county;
        }
        town.issueTime = issuedAt(forecast);
        town.data = new ArrayList<>();
        for (ForecastPeriod period : periods(forecast)) {
            town.data.add(new Town1WeekItem(period));
        }
        return town;
    }

    private static List<ForecastPeriod> periods(Forecast forecast) {
        List<ForecastPeriod> list = new ArrayList<>();
        if (forecast == null || forecast.periods == null) return list;
        for (ForecastPeriod period : forecast.periods) {
            if (period != null) list.add(period);
        }
        return list;
    }

    private static String issuedAt(Forecast forecast) {
        return forecast == null || forecast.meta == null ? null : toLocal(forecast.meta.issuedAt);
    }

    private static String toLocal(String iso) {
        return iso == null ? null : TimeParser.convertToLocal(iso, LOCAL_FORMAT);
    }
}
