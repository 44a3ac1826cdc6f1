package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * A cooling point (a place open to the public on hot days) on the disaster-prevention map. The
 * marker snippet is its address and, on a second line, what it offers.
 */
public final class CoolPointItem implements FacilityMarker {
    public final long id;
    public final String name;
    public final String county;
    public final String district;
    public final String address;
    public final double latitude;
    public final double longitude;
    public final boolean indoor;
    public final boolean accessible;
    public final boolean hasDrinkingWater;
    public final boolean hasRestroom;
    public final boolean hasSeating;

    public CoolPointItem(long id, String name, String county, String district, String address, double latitude, double longitude,
                         boolean indoor, boolean accessible, boolean hasDrinkingWater, boolean hasRestroom, boolean hasSeating) {
        this.id = id;
        this.name = name;
        this.county = county;
        this.district = district;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.indoor = indoor;
        this.accessible = accessible;
        this.hasDrinkingWater = hasDrinkingWater;
        this.hasRestroom = hasRestroom;
        this.hasSeating = hasSeating;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(this.latitude, this.longitude);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The address line, then the offered features joined by "、" (no second line when none). */
    public String getDescription() {
        StringBuilder features = new StringBuilder();
        if (indoor) append(features, "室內");
        if (accessible) append(features, "無障礙");
        if (hasDrinkingWater) append(features, "飲水");
        if (hasRestroom) append(features, "廁所");
        if (hasSeating) append(features, "座位");
        String line = FireStationItem.joinAddress(county, district, address);
        if (features.length() == 0) return line;
        return line.isEmpty() ? features.toString() : line + "\n" + features;
    }

    public static void append(StringBuilder sb, String feature) {
        if (sb.length() > 0) sb.append('、');
        sb.append(feature);
    }
}
