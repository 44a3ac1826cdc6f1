package BriveVo;

import android.util.Log;

/**
 * Logs numbered status events of the cached config checks (15xxx for the local config, 20xxx for
 * the keyed one): a plain event code, or a code with the failure that caused it.
 */
public class StatusLogger {
    public static final String TAG = "StatusLogger";

    public void logEvent(int code) {
        Log.i(TAG, "event " + code);
    }

    public void logError(int code, Throwable error) {
        Log.w(TAG, "event " + code, error);
    }
}
