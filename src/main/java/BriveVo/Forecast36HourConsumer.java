/*
 * Routes one asynchronous result to a Forecast36HourCallback. Mode 0 treats the value as
 * ForecastCity36HourData and reports success, while any other mode treats it as a Throwable and
 * passes on its error message.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;

/**
 * Consumer functional objects for lambda expressions.
 */
public final class Forecast36HourConsumer implements ObjectConsumer {
    public final int mode;
    public final Forecast36HourCallback callback;

    public Forecast36HourConsumer(Forecast36HourCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object arg) {
        switch (mode) {
            case 0:
                callback.onSuccess((ForecastCity36HourData) arg);
                break;
            default:
                callback.onError(NotificationUtils.getErrorMessage((Throwable) arg));
                break;
        }
    }
}
