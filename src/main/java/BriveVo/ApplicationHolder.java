package BriveVo;

import androidx.room.RoomDatabase;

/**
 * DAO of the town/GIS database taiwan_weather_room.db (CITY, TOWN, TOWN_AB, COUNTY_AB): holds the
 * database its reads run on (through DBUtil with a DatabaseTask2 of the wanted table). kind is 0
 * for the DAO the database builds.
 */
public final class ApplicationHolder {
    public final int kind;
    public final RoomDatabase db;

    public ApplicationHolder(int kind, RoomDatabase db) {
        this.kind = kind;
        this.db = db;
    }
}
