package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;

/**
 * Receives the result of a 36-hour county forecast load: the data, or the error message.
 */
public interface Forecast36HourCallback {
    void onSuccess(ForecastCity36HourData data);

    void onError(String message);
}
