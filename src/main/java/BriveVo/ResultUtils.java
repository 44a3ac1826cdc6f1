package BriveVo;

import kotlin.Result;

/**
 * Reads a boxed Kotlin Result value as Java sees it: a failure is a Result.Failure holding the
 * exception, and any other object is the success value itself.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure's exception, or null when the value is a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
