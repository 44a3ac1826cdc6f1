/*
 * Passes one event to a PushRegisterCallback. Kind 0 sends it to onSuccess as a
 * DeviceRegisterResponse; any other kind treats it as a Throwable and sends its message to
 * onError.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device.DeviceRegisterResponse;

public final class DeviceRegisterCallback implements ObjectConsumer {

    public final int kind;
    public final PushRegisterCallback listener;

    public DeviceRegisterCallback(PushRegisterCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object event) {
        // The kind is final, so each instance handles only one of the two paths.
        switch (this.kind) {
            case 0: {
                listener.onSuccess((DeviceRegisterResponse) event);
                break;
            }
            default: {
                listener.onError(NotificationUtils.getErrorMessage((Throwable) event));
                break;
            }
        }
    }
}
