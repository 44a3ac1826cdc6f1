package BriveVo;

/** A latitude/longitude point in degrees (polygon vertices, device position). */
public final class GeoPoint {
    public final double lat;
    public final double lng;

    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
