package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;
import java.util.List;

/**
 * 全部縣市的預報（weather/forecast/county?range=36h）：每個縣市一份 {@link Forecast}。
 */
public class ForecastCountyAll implements Serializable {
    public Forecast.Meta meta;
    public List<Forecast> counties;
}
