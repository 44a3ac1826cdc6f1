package BriveVo;

/**
 * Update step of the location store for one GPS fix: the town found, when, and where.
 */
public final class GpsEventRequest implements BiMapper {
    public final String townId;
    public final long time;
    public final double latitude;
    public final double longitude;

    public GpsEventRequest(String townId, long time, double latitude, double longitude) {
        this.townId = townId;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        // A null town id removes the stored one.
        copy.set(TownLocationStore.lastGpsTownInfo, this.townId);
        copy.set(TownLocationStore.lastGpsTownInfoTime, this.time);
        copy.set(TownLocationStore.lastGpsLatitude, this.latitude);
        copy.set(TownLocationStore.lastGpsLongitude, this.longitude);
        return new PreferenceUpdate(2, copy);
    }
}
