package BriveVo;

public final class LocationTimeMapper
implements BiMapper
{
	public final double latitude;

	public final double longitude;

	public final long timestamp;

	public LocationTimeMapper(double lat, double lon, long time)
	{
		latitude = lat;
		longitude = lon;
		timestamp = time;
	}

	/**
	 * obj must be a PreferenceEditor, or the cast throws ClassCastException. Stores the three captured
	 * values under the TownLocationStore keys.
	 */
	@Override
	public final Object apply(Object obj)
	{
		PreferenceEditor prefs = ((PreferenceEditor)obj).toMutable();
		prefs.set(TownLocationStore.currentLatitude, latitude);
		prefs.set(TownLocationStore.currentLongitude, longitude);
		prefs.set(TownLocationStore.locationLastUpdateTime, timestamp);
		return new PreferenceUpdate(2, prefs);
	}
}
