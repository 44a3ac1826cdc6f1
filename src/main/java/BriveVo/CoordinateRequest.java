package BriveVo;

/**
 * Update step of the location store: keeps the coordinates of the last GPS fix.
 */
public final class CoordinateRequest implements BiMapper {
    public final double latitude;
    public final double longitude;
    public final int kind;

    public CoordinateRequest(double latitude, double longitude, int kind) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        copy.set(TownLocationStore.lastGpsLatitude, this.latitude);
        copy.set(TownLocationStore.lastGpsLongitude, this.longitude);
        return new PreferenceUpdate(2, copy);
    }
}
