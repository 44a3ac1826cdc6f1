package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * An evacuation shelter on the disaster-prevention map. The marker snippet is its address.
 */
public final class Shelter implements FacilityMarker {
    public final long id;
    public final String name;
    public final String address;
    public final String city;
    public final double latitude;
    public final double longitude;

    public Shelter(long id, String name, String address, String city, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(this.latitude, this.longitude);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.address;
    }
}
