package BriveVo;

import android.util.Log;

/** 共用的前置條件失敗處理：丟出對應的例外，或寫入錯誤日誌。 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    /** A broken state precondition: always throws. */
    public static void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A bad argument: always throws. */
    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A bad argument reported by a lookup helper: always throws. */
    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A required value was null: always throws. */
    public static void logError(String message) {
        throw new NullPointerException(message);
    }

    /** Writes a message to the error log. */
    public static void log(String message) {
        Log.e(TAG, message);
    }

    /** Writes an error message to the error log. */
    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** Writes a failure with its error code, where it happened and what was thrown. */
    public static void log(int code, String where, Throwable throwable) {
        Log.e(TAG, where + " failed with error code " + code, throwable);
    }
}
