/*
 * A Throwable that carries an integer code beside its message.
 */
package BriveVo;

/** 不記錄堆疊追蹤的輕量 Throwable（fillInStackTrace 為 no-op）。 */
public final class LightweightException extends Throwable {
    public final int code;

    public LightweightException(String message, int paramInt) {
        super(message);
        code = paramInt;
    }

    @Override public final Throwable fillInStackTrace() {
        // Both branches return the same instance, so the code has no effect here.
        if (code != 0) return this;
        return this;
    }
}
