/*
 * Callback interface for info, warning and error messages tied to a LogContext, plus a plain log
 * line.
 */
package BriveVo;

public interface EventLogger3 {
    void onInfo(LogContext context, String str);

    void onError(LogContext context, String str, Throwable th);

    void onWarn(LogContext context, String str);

    void onLog(String str);
}
