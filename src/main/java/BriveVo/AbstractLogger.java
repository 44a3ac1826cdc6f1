/*
 * Base logger whose log method discards every message and whose getters return the shared default
 * formatter and error reporter.
 */
package BriveVo;

import java.util.logging.Level;

public abstract class AbstractLogger {
    public AbstractLogger() {
    }

    public void log(String message, Level level, boolean flag) {
    }

    public LogFormatter getFormatter() {
        return LogFormatter.DEFAULT;
    }

    public ErrorReporter getErrorReporter() {
        return ErrorReporters.DEFAULT;
    }
}
