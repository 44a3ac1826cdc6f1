/*
 * Sends debug messages to a java.util.logging Logger at FINE level when built with type 1; with
 * any other type it keeps just the name string.
 */
package BriveVo;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggerAdapter extends BoundsChecks {
    public final Object target;
    public final int type;

    public LoggerAdapter(String str, int i) {
        this.type = i;
        if (i == 1) {
            this.target = Logger.getLogger(str);
        } else {
            this.target = str;
        }
    }

    /**
     * With type 0, logDebug only builds a StringBuilder sized for the name and message and drops
     * it, so nothing is written.
     */
    @Override // BriveVo.BoundsChecks
    public final void logDebug(String str) {
        if (this.type != 0) {
            ((Logger) this.target).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", str);
            return;
        }
        String name = (String) this.target;
        new StringBuilder(name.length() + 1 + str.length());
    }
}
