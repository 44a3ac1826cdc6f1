package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;
import java.util.List;

/**
 * 文字預報（weather/forecast/summary/{general|weekly|assistant}）。
 */
public class ForecastSummary implements Serializable {
    public Meta meta;
    /** 天氣小幫手才有縣市 */
    public ForecastLocation location;
    public String title;
    /** general、weekly、assistant */
    public String scope;
    public List<ForecastSummarySection> sections;

    public static class Meta implements Serializable {
        /** 發布時間（ISO） */
        public String issuedAt;
    }
}
