package BriveVo;

/**
 * Update step of the check-in store. Kind 1: stamps the time of the device registration that the
 * check-in answer asked for, so the next one waits at least a day.
 */
public final class RegistrationStampUpdate implements BiMapper {
    public final long time;
    public final int kind;

    public RegistrationStampUpdate(long time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        copy.set(CheckinStateStore.LAST_REGISTRATION_AT, this.time);
        return new PreferenceUpdate(2, copy);
    }
}
