// Stand-in for the Google Analytics for Firebase (measurement) internal task that stores one remote log entry (not rebuilt: the measurement SDK is not served; the entry goes to logcat under the logger's tag instead of the upload store).
package BriveVo;

import android.util.Log;

public final class LogTask implements Runnable {
    public final AppLogger logger;
    public final int priority;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LogTask(AppLogger logger, int priority, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.priority = priority;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        Log.println(Math.min(priority, Log.ASSERT), logger.getTag(), message + " " + arg1 + " " + arg2 + " " + arg3);
    }
}
