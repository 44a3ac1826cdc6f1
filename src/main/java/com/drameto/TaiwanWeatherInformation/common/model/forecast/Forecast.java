package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;
import java.util.List;

/**
 * 鄉鎮或縣市的預報（weather/forecast/town|county/{code}?range=）：一個地點的一串時段。
 */
public class Forecast implements Serializable {
    public Meta meta;
    public ForecastLocation location;
    public List<ForecastPeriod> periods;

    public static class Meta implements Serializable {
        /** 發布時間（ISO） */
        public String issuedAt;
        /** hourly、weekly、36h… */
        public String range;
    }
}
