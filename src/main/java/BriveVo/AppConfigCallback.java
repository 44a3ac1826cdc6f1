/*
 * Forwards one event to a MultiTargetCallback, taking the success or error path chosen by the kind
 * fixed when the object is built.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

public final class AppConfigCallback implements ObjectConsumer {

    public final int kind;
    public final MultiTargetCallback listener;

    public AppConfigCallback(MultiTargetCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object event) {
        // Kind 0 casts the event to AppConfig for onSuccess; any other kind casts it to Throwable
        // and passes its message text to onError.
        switch (this.kind) {
            case 0: {
                listener.onSuccess((AppConfig) event);
                break;
            }
            default: {
                listener.onError(NotificationUtils.getErrorMessage((Throwable) event));
                break;
            }
        }
    }
}
