/*
 * Routes one event to an ApiCallback, with the kind fixed at construction choosing both the
 * expected type of the event and whether it is reported as success or failure. Even kinds 0 to 8
 * cast the event to a result type (forecast summary, map, image index or list) and call onSuccess.
 * Odd kinds up to 9, kind 10 and any unlisted kind take the event as a Throwable and report its
 * message through onError. Kind 11 is the only case that checks its value before reporting.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIDataLast;

import java.util.HashMap;
import java.util.List;

public final class ForecastCallback implements ObjectConsumer {
    public final int kind;
    public final ApiCallback listener;

    public ForecastCallback(ApiCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object data) {
        // Each case returns right after one listener call, so exactly one callback fires per
        // event.
        switch (this.kind) {
            case 0:
                this.listener.onSuccess((ForecastSummary) data);
                return;
            case 1:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
            case 2:
                this.listener.onSuccess((HashMap) data);
                return;
            case 3:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
            case 4:
                this.listener.onSuccess((ImageIndex) data);
                return;
            case 5:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
            case 6:
                this.listener.onSuccess((ImageIndex) data);
                return;
            case 7:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
            case 8:
                this.listener.onSuccess((List) data);
                return;
            case 9:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
            case 10:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
            case 11:
                // For kind 11, a null UVI result is reported as an error with a fixed message
                // rather than as a success with no data.
                UVIDataLast uviData = (UVIDataLast) data;
                if (uviData != null) {
                    this.listener.onSuccess(uviData);
                } else {
                    this.listener.onError("找不到最近測站資料");
                }

                return;
            default:
                this.listener.onError(NotificationUtils.getErrorMessage((Throwable) data));
                return;
        }
    }
}
