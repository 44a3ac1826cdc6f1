package BriveVo;

/**
 * One row of the CITY table: the city id and its name.
 */
public final class CityEntry {
    public String cityId;
    public String cityName;
}
