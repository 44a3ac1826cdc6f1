package BriveVo;

/**
 * DAO of fire_stations_room.db (table fire_stations): holds the database that its queries run on (they go through DBUtil with a
 * kind-selected query task). kind is 0 for the DAO the database builds.
 */
public final class FireStationDao {
    public final int kind;
    public final Object db;

    public FireStationDao(int kind, Object db) {
        this.kind = kind;
        this.db = db;
    }
}
