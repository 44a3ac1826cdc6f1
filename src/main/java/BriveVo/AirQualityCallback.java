/*
 * Routes one asynchronous result to an ApiCallback. With kind 0 the value is cast to
 * AirQualityAllData and passed to onSuccess; any other kind treats the value as a Throwable and
 * reports its description through onError.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;

public final class AirQualityCallback implements ResultConsumer {
    public final ApiCallback target;
    public final int kind;

    public AirQualityCallback(ApiCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ApiCallback target = this.target;
        switch (kind) {
            case 0:
                target.onSuccess((AirQualityAllData) obj);
                return;
            default:
                target.onError(ErrorMessages.describe((Throwable) obj));
                return;
        }
    }
}
