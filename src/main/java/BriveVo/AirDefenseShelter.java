package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * One row of air_defense_shelters (air_defense_shelters_room.db), filled by the air-defense
 * queries, and its marker on the disaster-prevention map. Only rows with both coordinates are
 * read for the map.
 */
public final class AirDefenseShelter implements FacilityMarker {
    public Long id;
    public String category;
    public String city;
    public String district;
    public String address;
    public Double latitude;
    public Double longitude;

    @Override
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    /** The marker title: the category, or the address when the row has none. */
    @Override
    public String getName() {
        return category != null && !category.isEmpty() ? category : address;
    }

    /** The marker snippet: city, district and address, the missing parts left out. */
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        if (city != null) sb.append(city);
        if (district != null) sb.append(district);
        if (address != null) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(address);
        }
        return sb.toString();
    }
}
