/*
 * Routes one asynchronous result to a MultiTargetCallback. Mode 0 treats the value as an
 * EewTestApplyResponse and reports success, while any other mode treats it as a Throwable and
 * reports its error message.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyResponse;

/**
 * Consumer functional objects for lambda expressions.
 */
public final class EewTestApplyConsumer implements ObjectConsumer {
    public final int mode;
    public final MultiTargetCallback callback;

    public EewTestApplyConsumer(MultiTargetCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object arg) {
        switch (mode) {
            case 0:
                callback.onSuccess((EewTestApplyResponse) arg);
                break;
            default:
                callback.onError(NotificationUtils.getErrorMessage((Throwable) arg));
                break;
        }
    }
}
