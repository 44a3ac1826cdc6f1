package BriveVo;

/**
 * Log text that AppLogger.formatArgument prints verbatim, even for logcat where other strings
 * become "-".
 */
public final class LogMessage2 {
    public final String text;

    public LogMessage2(String text) {
        this.text = text;
    }
}
