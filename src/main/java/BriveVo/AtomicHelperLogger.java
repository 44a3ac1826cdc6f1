package BriveVo;

import java.util.logging.Logger;

/**
 * A logger named after a class, created on first use (Guava's LazyLogger role), so loading the
 * class costs no logging set-up.
 */
public final class AtomicHelperLogger {
    public final String loggerName;
    public final int kind;
    public volatile Logger logger;

    public AtomicHelperLogger(Class<?> owner, int kind) {
        this.loggerName = owner.getName();
        this.kind = kind;
    }

    public final Logger getLogger() {
        Logger l = logger;
        if (l == null) {
            l = Logger.getLogger(loggerName);
            logger = l;
        }
        return l;
    }
}
