package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.HashMap;

/**
 * 把即時天氣的 API 回應轉成 App 內部的 {@link TownNowItem}。
 */
public final class TownNowAssembler {

    private TownNowAssembler() { }

    /** 名稱與代碼取自 location；沒有 location 時四者為 null。 */
    public static TownNowItem toTownNowItem(TownNow now) {
        ForecastLocation loc = now == null ? null : now.location;
        return new TownNowItem(
                loc == null ? null : loc.countyCode,
                loc == null ? null : loc.county,
                loc == null ? null : loc.townCode,
                loc == null ? null : loc.town,
                now);
    }

    /**
     * 縣市內各鄉鎮，以鄉鎮代碼為 key。沒有鄉鎮代碼的項目略過；鄉鎮缺縣市資料時用縣市層級的 location 補。
     */
    public static HashMap<String, TownNowItem> toTownNowMap(CountyNow county) {
        HashMap<String, TownNowItem> map = new HashMap<>();
        if (county == null || county.towns == null) return map;
        ForecastLocation countyLoc = county.location;
        for (TownNow town : county.towns) {
            if (town == null || town.location == null || town.location.townCode == null) continue;
            TownNowItem item = toTownNowItem(town);
            if (item.getCityId() == null && countyLoc != null) item.setCityId(countyLoc.countyCode);
            if (item.getCityName() == null && countyLoc != null) item.setCityName(countyLoc.county);
            map.put(town.location.townCode, item);
        }
        return map;
    }
}
