package BriveVo;

/**
 * A value with its source. The shared instance (kind 0) holds the current town (value, a
 * TownInfo) and the application context it looks towns up with (source). Kind 1 is the startup
 * icon loader: value is its IconCache, source its loader callback.
 */
public final class CitySelectionManager {
    public static volatile CitySelectionManager instance;

    public final int kind;
    public final boolean flag;
    public Object source;
    public Object value;

    public CitySelectionManager(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
