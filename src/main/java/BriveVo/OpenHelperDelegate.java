package BriveVo;

import androidx.room.RoomDatabase;

import com.drameto.TaiwanWeatherInformation.common.core.gis.room.AppDataRoomDb;
import com.drameto.TaiwanWeatherInformation.common.db.room.ListDatabase;

/**
 * Creates, checks and opens the tables of the favourite-town database (town_favorite), the
 * town/GIS database (CITY, TOWN, TOWN_AB, COUNTY_AB) and the list-sync database (list_items,
 * sync_state, list_pins), chosen by the database class. Columns follow the DAO queries.
 */
public final class OpenHelperDelegate extends RoomDbOpenDelegate {
    public static final String[][] TOWN_FAVORITE = {
            {"town_favorite", "id"},
            {"id", "INTEGER", "1"}, {"city_id", "TEXT", "0"}, {"city_name", "TEXT", "0"}, {"town_id", "TEXT", "0"},
            {"town_name", "TEXT", "0"},
    };
    public static final String[][] CITY = {
            {"CITY", "ID"},
            {"ID", "INTEGER", "0"}, {"CITY_ID", "TEXT", "0"}, {"CITY_NAME", "TEXT", "0"}, {"X", "INTEGER", "1"},
            {"Y", "INTEGER", "1"},
    };
    public static final String[][] TOWN = {
            {"TOWN", "ID"},
            {"ID", "INTEGER", "0"}, {"CITY_ID", "TEXT", "0"}, {"CITY_NAME", "TEXT", "0"}, {"TOWN_ID", "TEXT", "0"},
            {"TOWN_NAME", "TEXT", "0"}, {"ZIP3", "TEXT", "0"}, {"X", "INTEGER", "1"}, {"Y", "INTEGER", "1"},
            {"PGA", "INTEGER", "1"},
    };
    /** VERTEX holds the encoded boundary polygon of a town or county. */
    public static final String[][] TOWN_AB = {
            {"TOWN_AB", "ID"},
            {"ID", "INTEGER", "0"}, {"TOWN_ID", "TEXT", "0"}, {"VERTEX", "BLOB", "0"},
    };
    public static final String[][] COUNTY_AB = {
            {"COUNTY_AB", "ID"},
            {"ID", "INTEGER", "0"}, {"COUNTY_ID", "TEXT", "0"}, {"VERTEX", "BLOB", "0"}, {"LABEL_X", "INTEGER", "1"},
            {"LABEL_Y", "INTEGER", "1"},
    };
    /** One row per synced item of a bucket (news, videos, quake, eew ...). */
    public static final String[][] LIST_ITEMS = {
            {"list_items", "bucket,pk"},
            {"bucket", "TEXT", "1"}, {"pk", "TEXT", "1"}, {"sort_time_ms", "INTEGER", "1"}, {"tw_day", "INTEGER", "1"},
            {"priority", "INTEGER", "1"}, {"sort_at_ms", "INTEGER", "1"}, {"show_from_ms", "INTEGER", "0"},
            {"show_until_ms", "INTEGER", "0"}, {"expires_at_ms", "INTEGER", "0"}, {"visible", "INTEGER", "1"},
            {"content_sig", "TEXT", "0"}, {"item_json", "TEXT", "0"}, {"updated_at_sec", "INTEGER", "1"},
    };
    /** How far the sync of one table has got. */
    public static final String[][] SYNC_STATE = {
            {"sync_state", "table_name"},
            {"table_name", "TEXT", "1"}, {"last_applied_op_id", "TEXT", "0"}, {"buckets", "TEXT", "0"},
            {"oldest_loaded", "TEXT", "0"}, {"oldest_bucket", "TEXT", "0"}, {"last_checked_at", "INTEGER", "1"},
    };
    /** Items pinned to a slot at the top of a bucket's list. */
    public static final String[][] LIST_PINS = {
            {"list_pins", "bucket,slot"},
            {"bucket", "TEXT", "1"}, {"slot", "INTEGER", "1"}, {"pk", "TEXT", "0"}, {"sort_at_ms", "INTEGER", "1"},
            {"show_from_ms", "INTEGER", "0"}, {"show_until_ms", "INTEGER", "0"}, {"expires_at_ms", "INTEGER", "0"},
            {"visible", "INTEGER", "1"}, {"item_json", "TEXT", "0"},
    };

    public OpenHelperDelegate(RoomDatabase database) {
        super(database, 1, tablesOf(database));
    }

    public static String[][][] tablesOf(RoomDatabase database) {
        if (database instanceof AppDataRoomDb) return new String[][][] {CITY, TOWN, TOWN_AB, COUNTY_AB};
        if (database instanceof ListDatabase) return new String[][][] {LIST_ITEMS, SYNC_STATE, LIST_PINS};
        // TownFavoriteDatabase
        return new String[][][] {TOWN_FAVORITE};
    }
}
