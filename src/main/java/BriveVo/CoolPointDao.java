package BriveVo;

/**
 * DAO of coolmap_room.db (table cool_points): holds the database that its queries run on (they go through DBUtil with a
 * kind-selected query task). kind is 0 for the DAO the database builds.
 */
public final class CoolPointDao {
    public final int kind;
    public final Object db;

    public CoolPointDao(int kind, Object db) {
        this.kind = kind;
        this.db = db;
    }
}
