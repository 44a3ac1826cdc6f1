package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;

/**
 * Turns a value read from the weather data cache back into the model a screen shows; kind 29 is
 * the city 36-hour forecast, stored as ForecastCity36HourData, so the read value is that model.
 */
public final class CacheDecoder implements Transformer3 {
    public final int kind;

    public CacheDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object input) {
        // A value of another type throws ClassCastException, which convertValue reports as null.
        return (ForecastCity36HourData) input;
    }
}
