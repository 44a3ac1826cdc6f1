package BriveVo;

/**
 * The check-in store's preferences as plain fields, for a ScheduleUpdater to change in place:
 * the last check-in, the next times if the device state changed or not, the failed attempts and
 * the retry time after them, the opens since the last check-in and the "next open" command.
 * Times are epoch milliseconds; 0 means never.
 */
public final class ScheduleState {
    public long lastScheduleTime;
    public long earliestRunTime;
    public long latestRunTime;
    public int attemptCount;
    public long nextAttemptTime;
    public int pendingCount;
    public boolean scheduled;

    public ScheduleState(CheckinState state) {
        this.lastScheduleTime = state.lastCheckinAt;
        this.earliestRunTime = state.nextCheckinIfChanged;
        this.latestRunTime = state.nextCheckinIfUnchanged;
        this.attemptCount = state.failuresBefore;
        this.nextAttemptTime = state.nextRetryAt;
        this.pendingCount = state.opensSinceLast;
        this.scheduled = state.nextOpenCommand;
    }

    /** Writes the fields back under the store's keys; a cleared command is removed. */
    public void writeTo(PreferenceEditor prefs) {
        prefs.set(CheckinStateStore.LAST_CHECKIN_AT, this.lastScheduleTime);
        prefs.set(CheckinStateStore.NEXT_CHECKIN_IF_CHANGED, this.earliestRunTime);
        prefs.set(CheckinStateStore.NEXT_CHECKIN_IF_UNCHANGED, this.latestRunTime);
        prefs.set(CheckinStateStore.FAILURES_BEFORE, (long) this.attemptCount);
        prefs.set(CheckinStateStore.NEXT_RETRY_AT, this.nextAttemptTime);
        prefs.set(CheckinStateStore.OPENS_SINCE_LAST, (long) this.pendingCount);
        if (this.scheduled) {
            prefs.set(CheckinStateStore.NEXT_OPEN_COMMAND, Boolean.TRUE);
        } else {
            prefs.remove(CheckinStateStore.NEXT_OPEN_COMMAND);
        }
    }
}
