package BriveVo;

/**
 * The eew_history table of eew_history_room.db (version 3): one row per EEW message received.
 * Columns follow the DAO's reads; text columns may be null, numbers and flags may not.
 */
public abstract class EewHistorySchema {
    public static final int VERSION = 3;
    public static final String TABLE = "eew_history";

    /** Column name, SQL type, NOT NULL; the first column is the auto-increment key. */
    public static final String[][] COLUMNS = {
            {"id", "INTEGER", "1"},
            {"identifier", "TEXT", "0"},
            {"msg_no", "INTEGER", "1"},
            {"message_id", "TEXT", "0"},
            {"earthquake_time_ms", "INTEGER", "1"},
            {"lat", "REAL", "1"},
            {"lon", "REAL", "1"},
            {"location", "TEXT", "0"},
            {"magnitude", "REAL", "1"},
            {"depth", "REAL", "1"},
            {"user_lat", "REAL", "1"},
            {"user_lon", "REAL", "1"},
            {"distance_km", "REAL", "1"},
            {"intensity_scale", "REAL", "1"},
            {"s_wave_arrival_time", "REAL", "1"},
            {"p_wave_arrival_time", "REAL", "1"},
            {"status", "TEXT", "0"},
            {"src", "TEXT", "0"},
            {"msg_type", "TEXT", "0"},
            {"references", "TEXT", "0"},
            {"root_message_id", "TEXT", "0"},
            {"received_time_ms", "INTEGER", "1"},
            {"is_expired", "INTEGER", "1"},
            {"epicenter_city_name", "TEXT", "0"},
            {"epicenter_town_name", "TEXT", "0"},
            {"epicenter_is_offshore", "INTEGER", "1"},
            {"user_city_name", "TEXT", "0"},
            {"user_town_name", "TEXT", "0"},
            {"max_intensity", "REAL", "1"},
            {"max_intensity_city_name", "TEXT", "0"},
            {"max_intensity_town_name", "TEXT", "0"},
            {"pga_adj", "REAL", "1"},
    };

    /** The CREATE TABLE statement of the current version. */
    public static String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(TABLE).append("` (");
        for (int i = 0; i < COLUMNS.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(columnSql(COLUMNS[i], i == 0));
        }
        return sb.append(")").toString();
    }

    /** One column definition; "references" is an SQL keyword, so every name is quoted. */
    public static String columnSql(String[] column, boolean primaryKey) {
        StringBuilder sb = new StringBuilder("`").append(column[0]).append("` ").append(column[1]);
        if (primaryKey) {
            return sb.append(" PRIMARY KEY AUTOINCREMENT NOT NULL").toString();
        }
        if ("1".equals(column[2])) {
            // Added columns need a default so existing rows stay valid.
            sb.append(" NOT NULL DEFAULT 0");
        }
        return sb.toString();
    }
}
