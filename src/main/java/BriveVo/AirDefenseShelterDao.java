package BriveVo;

import androidx.room.RoomDatabase;

/**
 * DAO of air_defense_shelters_room.db (table air_defense_shelters): holds the database that its queries run on (they go through DBUtil with a
 * kind-selected query task). kind is 0 for the DAO the database builds.
 */
public final class AirDefenseShelterDao {
    public final int kind;
    public final RoomDatabase database;

    public AirDefenseShelterDao(int kind, RoomDatabase database) {
        this.kind = kind;
        this.database = database;
    }
}
