package BriveVo;

/** A county's (縣市) map center and the intensity to show there. */
public final class CityCenter {
    public final String name;
    public final double lat;
    public final double lng;
    /** Intensity shown at this center; below 0.5 no marker is drawn. */
    public float intensity;

    public CityCenter(String name, double lat, double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }
}
