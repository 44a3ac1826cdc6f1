package BriveVo;

/**
 * The place earthquake early warnings are computed for, as LocationResolver resolves it: its
 * source, coordinates, the time of the fix (GPS only, else 0) and, when known, its town. A GPS fix
 * that lies in no town of Taiwan is marked outsideTaiwan.
 */
public final class ExpectedLocation {
    public final LocationSourceType source;
    public final double latitude;
    public final double longitude;
    public final long timestamp;
    /** Auto mode (follow the current location) was chosen, whatever the source turned out to be. */
    public final boolean useCurrentLocation;
    public final boolean outsideTaiwan;
    public final String townId;
    public final String countyName;
    public final String townName;
    /** Auto mode without a location permission (set only on the fallback, where it explains why). */
    public boolean noPermission;

    public ExpectedLocation(LocationSourceType source, double latitude, double longitude, long timestamp,
                            boolean useCurrentLocation, boolean outsideTaiwan,
                            String townId, String countyName, String townName) {
        this.source = source;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.useCurrentLocation = useCurrentLocation;
        this.outsideTaiwan = outsideTaiwan;
        this.townId = townId;
        this.countyName = countyName;
        this.townName = townName;
    }

    /** No location is known, so warnings use the stand-in station. */
    public final boolean isMissingSelection() {
        return source == LocationSourceType.DEFAULT_FALLBACK;
    }

    /** County and town, e.g. "臺北市中正區"; the county alone without a town; null without either. */
    public final String resolveDisplayName() {
        if (countyName == null || countyName.isEmpty()) {
            return townName == null || townName.isEmpty() ? null : townName;
        }
        return townName == null ? countyName : countyName + townName;
    }

    @Override
    public final String toString() {
        return "ExpectedLocation{source=" + source + ", lat=" + latitude + ", lon=" + longitude
                + ", time=" + timestamp + ", auto=" + useCurrentLocation + ", outsideTaiwan=" + outsideTaiwan
                + ", town=" + townId + " " + resolveDisplayName() + "}";
    }
}
