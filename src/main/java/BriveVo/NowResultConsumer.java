package BriveVo;

/**
 * Hands a town request's outcome to its WeatherFetchCallback: kind 0 the converted result, any
 * other kind the error, as its message.
 */
public final class NowResultConsumer implements ObjectConsumer {
    public final WeatherFetchCallback callback;
    public final int kind;

    public NowResultConsumer(WeatherFetchCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 0) {
            this.callback.onSuccess(value);
        } else {
            this.callback.onError(NotificationUtils.getErrorMessage((Throwable) value));
        }
    }
}
