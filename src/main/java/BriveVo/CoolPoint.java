package BriveVo;

/**
 * One row of cool_points_room.db (table cool_points), as the cool-point query reads it. The
 * amenity flags (air conditioning, restroom, seats, water dispenser, accessible) are 1 for yes and
 * null where the column is NULL.
 */
public final class CoolPoint {
    public Long id;
    public String placeName;
    public String city;
    public String district;
    public String address;
    public String coolingType;
    public double latitude;
    public double longitude;
    public Integer airConditioning;
    public Integer restroom;
    public Integer seats;
    public Integer waterDispenser;
    public Integer isAccessible;
}
