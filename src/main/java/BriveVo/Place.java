/*
 * Value object for a named region and district with their codes, optional coordinates and a
 * fallback flag. Equality, hashing and the string form all cover the same seven fields, so places
 * behave consistently as map keys or set members.
 */
package BriveVo;

import java.util.Objects;

public final class Place {
    public final String region;
    public final String regionCode;
    public final String district;
    public final String districtCode;
    public final boolean fallback;
    /**
     * Boxed so a place can carry no coordinates, and a null latitude or longitude still compares
     * and hashes consistently.
     */
    public final Double latitude;
    public final Double longitude;

    public Place(String region, String regionCode, String district, String districtCode, Double latitude, Double longitude, boolean fallback) {
        this.region = region;
        this.regionCode = regionCode;
        this.district = district;
        this.districtCode = districtCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fallback = fallback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Place)) {
            return false;
        }
        Place place = (Place) other;
        // Objects.equals treats two nulls as equal. Double.equals compares bit patterns, so NaN
        // matches NaN while 0.0 and -0.0 differ.
        return this.fallback == place.fallback && Objects.equals(this.region, place.region) && Objects.equals(this.regionCode, place.regionCode) && Objects.equals(this.district, place.district) && Objects.equals(this.districtCode, place.districtCode) && Objects.equals(this.latitude, place.latitude) && Objects.equals(this.longitude, place.longitude);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.region, this.regionCode, this.district, this.districtCode, this.latitude, this.longitude, Boolean.valueOf(this.fallback));
    }

    @Override
    public final String toString() {
        return "Place{" + this.region + "/" + this.regionCode + ", " + this.district + "/" + this.districtCode + ", " + this.latitude + "," + this.longitude + (this.fallback ? ", fallback" : "") + "}";
    }
}
