/*
 * Delivers a nearest-station lookup to an ApiCallback. Kind 0 treats the value as
 * WeatherNowNearest and reports success only when it is present and not empty. Any other kind
 * describes a Throwable through onError.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;

public final class NearestStationCallback implements ResultConsumer {
    public final ApiCallback target;
    public final int kind;

    public NearestStationCallback(ApiCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ApiCallback target = this.target;
        switch (kind) {
            case 0:
                WeatherNowNearest weatherNowNearest = (WeatherNowNearest) obj;
                // A null or empty result becomes an error with a fixed message instead of a
                // success with nothing in it.
                if (weatherNowNearest == null || weatherNowNearest.isEmpty()) {
                    target.onError("附近沒有可用的觀測站資料");
                    return;
                } else {
                    target.onSuccess(weatherNowNearest);
                    return;
                }
            default:
                target.onError(ErrorMessages.describe((Throwable) obj));
                return;
        }
    }
}
