/*
 * With kind 0 the event goes to onSuccess as a List; every other kind expects a Throwable and
 * reports its message through onError, so each event triggers one callback.
 */
package BriveVo;

import java.util.List;

public final class ListSuccessCallback implements ObjectConsumer {

    public final int kind;
    public final ApiCallback listener;

    public ListSuccessCallback(ApiCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0: {
                listener.onSuccess((List) event);
                break;
            }
            default: {
                listener.onError(NotificationUtils.getErrorMessage((Throwable) event));
                break;
            }
        }
    }
}
