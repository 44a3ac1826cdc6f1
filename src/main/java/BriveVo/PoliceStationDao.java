package BriveVo;

import androidx.room.RoomDatabase;

/**
 * DAO of police_stations_room.db (table police_stations): holds the database that its queries run on (they go through DBUtil with a
 * kind-selected query task). kind is 0 for the DAO the database builds.
 */
public final class PoliceStationDao {
    public final int kind;
    public final RoomDatabase database;

    public PoliceStationDao(int kind, RoomDatabase database) {
        this.kind = kind;
        this.database = database;
    }
}
