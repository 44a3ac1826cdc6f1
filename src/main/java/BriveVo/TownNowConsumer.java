/*
 * Routes one asynchronous result to a WeatherFetchCallback. Mode 0 treats the value as a
 * TownNowItem and handles it, while any other mode treats it as a Throwable and reports its error
 * message.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

/**
 * Consumer functional objects for lambda expressions.
 */
public final class TownNowConsumer implements ObjectConsumer {
    public final int mode;
    public final WeatherFetchCallback callback;

    public TownNowConsumer(WeatherFetchCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object arg) {
        switch (mode) {
            case 0:
                callback.handleNowItem((TownNowItem) arg);
                break;
            default:
                callback.onNowError(NotificationUtils.getErrorMessage((Throwable) arg));
                break;
        }
    }
}
