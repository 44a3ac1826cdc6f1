package BriveVo;

/**
 * An update step of the check-in store that changes the stored state as plain fields
 * (ScheduleState) instead of the preferences themselves.
 */
public interface ScheduleUpdater extends BiMapper {
    void applyBackoff(ScheduleState state);

    @Override
    default Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        ScheduleState state = new ScheduleState(new CheckinState(copy));
        applyBackoff(state);
        state.writeTo(copy);
        return new PreferenceUpdate(2, copy);
    }
}
