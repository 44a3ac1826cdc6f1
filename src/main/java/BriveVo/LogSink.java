package BriveVo;

/**
 * One level of an AppLogger: every call formats nothing itself and hands the message and up to
 * three arguments to AppLogger.log with this sink's priority and its two routing flags
 * (syncRemote: skip logcat; ignoreRemote: never queue the entry).
 */
public final class LogSink {
    public final AppLogger logger;
    public final int priority;
    public final boolean syncRemote;
    public final boolean ignoreRemote;

    public LogSink(AppLogger logger, int priority, boolean syncRemote, boolean ignoreRemote) {
        this.logger = logger;
        this.priority = priority;
        this.syncRemote = syncRemote;
        this.ignoreRemote = ignoreRemote;
    }

    public final void log(String msg) {
        this.logger.log(this.priority, this.syncRemote, this.ignoreRemote, msg, null, null, null);
    }

    public final void logText(String msg) {
        log(msg);
    }

    public final void logMessage(String msg) {
        log(msg);
    }

    /** The argument comes first and is printed after the message, e.g. (id, "Unknown ad unit"). */
    public final void log(Object arg, String msg) {
        this.logger.log(this.priority, this.syncRemote, this.ignoreRemote, msg, arg, null, null);
    }

    public final void logWith(Object arg, String msg) {
        log(arg, msg);
    }

    public final void logWithName(Object name, String msg) {
        log(name, msg);
    }

    public final void logWithValue(Object arg1, String msg, Object arg2) {
        this.logger.log(this.priority, this.syncRemote, this.ignoreRemote, msg, arg1, arg2, null);
    }
}
