package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * A fire station on the disaster-prevention map. The marker snippet is its county, district and
 * address.
 */
public final class FireStationItem implements FacilityMarker {
    public final long id;
    public final String name;
    public final String county;
    public final String district;
    public final String address;
    public final double latitude;
    public final double longitude;

    public FireStationItem(long id, String name, String county, String district, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.county = county;
        this.district = district;
        this.address = address;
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

    /** County, district and address; missing parts are left out. */
    public String getDescription() {
        return FireStationItem.joinAddress(county, district, address);
    }

    /** "縣市區 地址": the county and district run together, the address follows after a space. */
    public static String joinAddress(String county, String district, String address) {
        StringBuilder sb = new StringBuilder();
        if (county != null) sb.append(county);
        if (district != null) sb.append(district);
        if (address != null && !address.isEmpty()) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(address);
        }
        return sb.toString();
    }
}
