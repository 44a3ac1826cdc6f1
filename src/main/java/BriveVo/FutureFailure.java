package BriveVo;

/**
 * Holds the Throwable that made a future fail.
 */
public final class FutureFailure {
    public final Throwable cause;

    static {
        new FutureFailure(new ExceptionHolder2("Failure occurred while trying to finish a future.", 1));
    }

    public FutureFailure(Throwable th) {
        boolean enabled = AsyncState.ENABLED;

        // th must not be null; a null cause throws NullPointerException here.
        th.getClass();
        this.cause = th;
    }
}
