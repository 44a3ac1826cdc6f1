package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

/**
 * Receives the current conditions of one town from ForecastManager.fetch: the item, or an error
 * message when the load failed or had no data.
 */
public interface TownNowCallback {
    void onSuccess(TownNowItem item);

    void onError(String message);
}
