package BriveVo;

import androidx.room.RoomDatabase;

/**
 * DAO of water_dispensers_room.db (table water_dispensers): holds the database that its queries run on (they go through DBUtil with a
 * kind-selected query task). kind is 0 for the DAO the database builds.
 */
public final class WaterDispenserDao {
    public final int kind;
    public final RoomDatabase database;

    public WaterDispenserDao(int kind, RoomDatabase database) {
        this.kind = kind;
        this.database = database;
    }
}
