package BriveVo;

/**
 * A throwable with a fixed message and no stack trace; kind 1 is FutureFailure's stand-in cause
 * for a failure that could not be recorded otherwise.
 */
public final class ExceptionHolder2 extends Throwable {
    public final int kind;

    public ExceptionHolder2(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    // No stack is filled in: the instance is shared, so a trace would only name its creation.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
