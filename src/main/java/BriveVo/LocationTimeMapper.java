package BriveVo;

public final class LocationTimeMapper
implements IIIIllIIlll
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
	 * obj must be an IllllIIlIII, or the cast throws ClassCastException. Stores the three captured
	 * values under the TownLocationStore keys.
	 */
	@Override
	public final Object apply(Object obj)
	{
		IllllIIlIII prefs = ((IllllIIlIII)obj).IIl();
		prefs.ll(TownLocationStore.currentLatitude, latitude);
		prefs.ll(TownLocationStore.currentLongitude, longitude);
		prefs.ll(TownLocationStore.locationLastUpdateTime, timestamp);
		return new lIIIllIIIlI(2, prefs);
	}
}
