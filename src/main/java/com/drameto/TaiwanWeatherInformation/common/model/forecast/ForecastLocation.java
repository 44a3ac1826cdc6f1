package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;

/**
 * API 回應中的地點：縣市與（鄉鎮層級時）鄉鎮的名稱與代碼。
 */
public class ForecastLocation implements Serializable {
    public String county;
    public String countyCode;
    /** 縣市層級的回應沒有鄉鎮，兩者為 null。 */
    public String town;
    public String townCode;
}
