package BriveVo;

/**
 * Update step of the check-in store run when the app is opened (mode 1) or opened from an alert
 * (other modes): counts the open, so the next check-in reports the opens since the last one.
 */
public final class CheckinTrigger implements BiMapper {
    public final int mode;

    public CheckinTrigger(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        Object stored = copy.get(CheckinStateStore.OPENS_SINCE_LAST);
        long opens = stored instanceof Number ? ((Number) stored).longValue() : 0L;
        // the count stops at the int range that CheckinState reads
        copy.set(CheckinStateStore.OPENS_SINCE_LAST, Math.min(Integer.MAX_VALUE, opens + 1));
        return new PreferenceUpdate(2, copy);
    }
}
