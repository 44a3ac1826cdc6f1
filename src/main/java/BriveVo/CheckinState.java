package BriveVo;

/**
 * What the check-in store holds, read at one moment: when the last check-in went through, when the
 * next one is due (sooner if the device state changed), the opens and failed attempts since then,
 * the retry time after a failed attempt, the last device registration and whether a command asked
 * for a check-in on the next open.
 * Times are epoch milliseconds; 0 means never.
 */
public final class CheckinState {
    public final long lastCheckinAt;
    public final long nextCheckinIfChanged;
    public final long nextCheckinIfUnchanged;
    public final int opensSinceLast;
    public final int failuresBefore;
    public final long nextRetryAt;
    public final long lastRegistrationAt;
    public final boolean nextOpenCommand;

    public CheckinState(PreferenceEditor prefs) {
        this.lastCheckinAt = longValue(prefs, CheckinStateStore.LAST_CHECKIN_AT);
        this.nextCheckinIfChanged = longValue(prefs, CheckinStateStore.NEXT_CHECKIN_IF_CHANGED);
        this.nextCheckinIfUnchanged = longValue(prefs, CheckinStateStore.NEXT_CHECKIN_IF_UNCHANGED);
        this.opensSinceLast = (int) longValue(prefs, CheckinStateStore.OPENS_SINCE_LAST);
        this.failuresBefore = (int) longValue(prefs, CheckinStateStore.FAILURES_BEFORE);
        this.nextRetryAt = longValue(prefs, CheckinStateStore.NEXT_RETRY_AT);
        this.lastRegistrationAt = longValue(prefs, CheckinStateStore.LAST_REGISTRATION_AT);
        this.nextOpenCommand = Boolean.TRUE.equals(prefs.get(CheckinStateStore.NEXT_OPEN_COMMAND));
    }

    // A missing key reads as 0; SharedPreferences may hand an Integer back for a small count.
    private static long longValue(PreferenceEditor prefs, TextKey key) {
        Object value = prefs.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
