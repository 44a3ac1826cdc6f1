/*
 * Reports one forecast event to a ForecastSummaryListener twice: first wrapped in a PrefEntry
 * through onResult, then directly through onSuccess or onError.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;

public final class ForecastSummaryCallback implements ObjectConsumer {

    public final int kind;
    public final ForecastSummaryListener listener;

    public ForecastSummaryCallback(ForecastSummaryListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0: {
                // Kind 0 wraps the summary with PrefEntry.ofBooleanValue. Other kinds compute the
                // error message once and use it for both calls, wrapped by PrefEntry.ofLongKey. On
                // both paths onResult runs before the direct callback.
                ForecastSummary data = (ForecastSummary) event;
                listener.onResult(PrefEntry.ofBooleanValue(data));
                listener.onSuccess(data);
                break;
            }
            default: {
                String error = NotificationUtils.getErrorMessage((Throwable) event);
                listener.onResult(PrefEntry.ofLongKey(error));
                listener.onError(error);
                break;
            }
        }
    }
}
