package BriveVo;

import android.util.Log;

/**
 * The app's own log lines (tag "AppLog"), for problems that are handled and do not stop the
 * feature, such as a skipped screenshot or a missing optional file.
 */
public final class AppLog {
    public static final String TAG = "AppLog";

    private AppLog() {
    }

    // A warning with the exception that caused it
    public static void w(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /**
     * A line at the given android.util.Log priority (4 is INFO); detail follows the message.
     */
    public static void log(int priority, String message, String detail) {
        Log.println(priority, TAG, detail == null ? message : message + ": " + detail);
    }
}
