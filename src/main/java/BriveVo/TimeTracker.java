/*
 * Holds a timestamp that starts as the session request's expiry time and can be overwritten later
 * through setTimestamp; AtomicLong makes reads and writes visible across threads.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicLong;

public final class TimeTracker {
    public final AtomicLong timestamp = new AtomicLong();

    public TimeTracker(AdSession3 session) {
        // The session's requestHolder value must be an AdRequestConfig2, or this cast throws
        // ClassCastException.
        this.timestamp.set(((AdRequestConfig2) session.requestHolder.value).expiryTime.get());
    }

    public final void setTimestamp(long value) {
        this.timestamp.set(value);
    }
}
