package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;

/**
 * API 預報的一個時段。時間為帶時區的 ISO 字串；數值缺值時為 null。
 */
public class ForecastPeriod implements Serializable {
    public String startAt;
    public String endAt;

    /** 溫度（℃）；逐 3 小時用 temperature，12 小時／36 小時用高低溫。 */
    public Double temperature;
    public Double tempHigh;
    public Double tempLow;
    public Double apparentTemperature;
    public Double apparentTemperatureHigh;
    public Double apparentTemperatureLow;
    public Double dewPoint;
    /** 相對濕度（%） */
    public Double humidity;
    /** 降雨機率（%） */
    public Double pop;

    /** 天氣現象代碼與描述，例：01 / 晴 */
    public String weatherCode;
    public String weatherText;
    /** 舒適度代碼與描述，例：舒適至悶熱 */
    public String comfortCode;
    public String comfortText;

    /** 風向（度，0 = 北，順時針）與描述，例：北北東風 */
    public Double windDirection;
    public String windDirectionText;
    /** 風速（公尺/秒） */
    public Double windSpeed;
}
