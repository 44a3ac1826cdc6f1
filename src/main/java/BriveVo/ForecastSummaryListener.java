package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;

/**
 * Receives the result of a forecast summary load: first the result entry (the data, or the error
 * text), then onSuccess with the data or onError with the reason.
 */
public interface ForecastSummaryListener {
    void onResult(PrefEntry result);

    void onSuccess(ForecastSummary data);

    void onError(String message);
}
