/*
 * Turns one GPS fix into a preference change. apply takes the current PreferenceEditor, sets the
 * town name, fix time, latitude and longitude on the editor from toMutable, and returns it in a
 * PreferenceUpdate with code 2.
 */
package BriveVo;

/** Writes the name, time and coordinates of a location into the preferences. */
public final class LocationRecordMapper implements BiMapper {

    public final String name;
    public final long timestamp;
    public final double latitude;
    public final double longitude;

    public LocationRecordMapper(String name, long timestamp, double lat, double lng) {
        this.name = name;
        this.timestamp = timestamp;
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    public final Object apply(Object input) {
        // input must be a PreferenceEditor or the cast throws.
        final PreferenceEditor editor = ((PreferenceEditor) input).toMutable();
        editor.set(TownLocationStore.lastGpsTownInfo, name);
        editor.set(TownLocationStore.lastGpsTownInfoTime, timestamp);
        editor.set(TownLocationStore.lastGpsLatitude, latitude);
        editor.set(TownLocationStore.lastGpsLongitude, longitude);
        return new PreferenceUpdate(2, editor);
    }
}
