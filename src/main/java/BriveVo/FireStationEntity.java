package BriveVo;

/**
 * One row of fire_stations_room.db (table fire_stations), as the fire-station query reads it.
 * Boxed fields are null where the column is NULL; only rows with both coordinates are read.
 */
public final class FireStationEntity {
    public Long id;
    public String name;
    public String address;
    public String phone;
    public String category;
    public Double latitude;
    public Double longitude;
}
