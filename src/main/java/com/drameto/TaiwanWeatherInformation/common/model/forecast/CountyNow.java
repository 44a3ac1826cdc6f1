package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;
import java.util.List;

/**
 * 縣市內各鄉鎮的即時天氣（weather/now/county/{countyCode}）。
 */
public class CountyNow implements Serializable {
    public ForecastLocation location;
    /** 每個鄉鎮一筆，location 帶鄉鎮代碼 */
    public List<TownNow> towns;
}
