package BriveVo;

/**
 * Update step of the location store that saves the current town: a GPS town with its time, or
 * the town the user picked by hand.
 */
public final class TownReportRequest implements BiMapper {
    public final long time;
    public final String townId;
    public final boolean fromGps;

    public TownReportRequest(long time, String townId, boolean fromGps) {
        this.time = time;
        this.townId = townId;
        this.fromGps = fromGps;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        if (this.fromGps) {
            copy.set(TownLocationStore.lastGpsTownInfo, this.townId);
            copy.set(TownLocationStore.lastGpsTownInfoTime, this.time);
        } else {
            copy.set(TownLocationStore.lastManualTownInfo, this.townId);
        }
        return new PreferenceUpdate(2, copy);
    }
}
