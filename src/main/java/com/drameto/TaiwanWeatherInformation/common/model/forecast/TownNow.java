package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;

/**
 * 鄉鎮即時天氣（weather/now/town/{townCode}）。時間為帶時區的 ISO 字串；數值缺值時為 null。
 */
public class TownNow implements Serializable {
    public ForecastLocation location;
    public String observedAt;

    /** 溫度與體感溫度（℃） */
    public Double temperature;
    public Double apparentTemperature;
    /** 相對濕度（%） */
    public Double humidity;
    /** 降雨機率（%） */
    public Double pop;
    /** 降雨量（mm） */
    public Double rainfall;

    public String weatherCode;
    public String weatherText;
    public String comfortText;

    /** 日出、日落（ISO） */
    public String sunrise;
    public String sunset;
}
