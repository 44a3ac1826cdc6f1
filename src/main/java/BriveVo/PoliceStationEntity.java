package BriveVo;

/**
 * One row of police_stations_room.db (table police_stations), as the police-station query reads
 * it. Boxed fields are null where the column is NULL; only rows with both coordinates are read.
 */
public final class PoliceStationEntity {
    public Long id;
    public String name_zh;
    public String address;
    public String phone;
    public Double latitude;
    public Double longitude;
}
