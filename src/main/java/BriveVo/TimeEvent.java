package BriveVo;

/**
 * An event offered to a ClockSource: the moment it happened, in milliseconds. Nothing offers one yet.
 */
public final class TimeEvent {
    public final long timeMillis;

    public TimeEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
