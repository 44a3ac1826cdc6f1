package BriveVo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.AirDefenseShelterRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.CoolPointRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.FireStationRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.PoliceStationRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.ShelterRoomDb;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, checks and opens the tables of a Room database from its column lists. The one-argument
 * constructor serves the six disaster-prevention databases (one facility table each); subclasses
 * pass the tables of the other databases.
 * A table is {{name, primary key columns (comma separated)}, {column, SQL type, "1" if NOT NULL}...}.
 */
public class RoomDbOpenDelegate extends RoomOpenDelegate {
    public static final String[][] EVACUATION_SHELTERS = {
            {"evacuation_shelters", "id"},
            {"id", "INTEGER", "0"}, {"seq_no", "INTEGER", "0"}, {"city", "TEXT", "0"}, {"village", "TEXT", "0"},
            {"address", "TEXT", "0"}, {"longitude", "REAL", "0"}, {"latitude", "REAL", "0"}, {"name", "TEXT", "0"},
            {"service_area", "TEXT", "0"}, {"capacity", "INTEGER", "0"}, {"disaster_types", "TEXT", "0"},
            {"manager_name", "TEXT", "0"}, {"manager_phone", "TEXT", "0"}, {"has_indoor", "INTEGER", "0"},
            {"has_outdoor", "INTEGER", "0"}, {"suitable_for_vulnerable", "INTEGER", "0"}, {"created_at", "TEXT", "0"},
    };
    public static final String[][] AIR_DEFENSE_SHELTERS = {
            {"air_defense_shelters", "id"},
            {"id", "INTEGER", "0"}, {"computer_id", "TEXT", "0"}, {"category", "TEXT", "0"}, {"city", "TEXT", "0"},
            {"district", "TEXT", "0"}, {"village", "TEXT", "0"}, {"address", "TEXT", "0"}, {"longitude", "REAL", "0"},
            {"latitude", "REAL", "0"}, {"underground_floors", "INTEGER", "0"}, {"capacity", "INTEGER", "0"},
            {"remarks", "TEXT", "0"}, {"placemark_address", "TEXT", "0"}, {"created_at", "TEXT", "0"},
    };
    public static final String[][] POLICE_STATIONS = {
            {"police_stations", "id"},
            {"id", "INTEGER", "0"}, {"name_zh", "TEXT", "0"}, {"name_en", "TEXT", "0"}, {"postal_code", "TEXT", "0"},
            {"address", "TEXT", "0"}, {"phone", "TEXT", "0"}, {"longitude", "REAL", "0"}, {"latitude", "REAL", "0"},
            {"point_x", "REAL", "0"}, {"point_y", "REAL", "0"}, {"unit_type", "TEXT", "0"}, {"created_at", "TEXT", "0"},
    };
    public static final String[][] FIRE_STATIONS = {
            {"fire_stations", "id"},
            {"id", "INTEGER", "0"}, {"name", "TEXT", "0"}, {"address", "TEXT", "0"}, {"phone", "TEXT", "0"},
            {"category", "TEXT", "0"}, {"longitude", "REAL", "0"}, {"latitude", "REAL", "0"}, {"point_x", "REAL", "0"},
            {"point_y", "REAL", "0"}, {"extra_info", "TEXT", "0"}, {"created_at", "TEXT", "0"},
    };
    public static final String[][] COOL_POINTS = {
            {"cool_points", "id"},
            {"id", "INTEGER", "0"}, {"dataset_id", "TEXT", "0"}, {"record_id", "TEXT", "0"}, {"cooling_type", "TEXT", "0"},
            {"place_name", "TEXT", "0"}, {"city", "TEXT", "0"}, {"district", "TEXT", "0"}, {"address", "TEXT", "0"},
            {"phone", "TEXT", "0"}, {"twd97tm2_x", "REAL", "0"}, {"twd97tm2_y", "REAL", "0"}, {"longitude", "REAL", "1"},
            {"latitude", "REAL", "1"}, {"opening_hours", "TEXT", "0"}, {"air_conditioning", "INTEGER", "0"},
            {"restroom", "INTEGER", "0"}, {"seats", "INTEGER", "0"}, {"water_dispenser", "INTEGER", "0"},
            {"is_accessible", "INTEGER", "0"},
    };
    /** No query of this table is left; the columns follow the fields of WaterDispenser. */
    public static final String[][] WATER_DISPENSERS = {
            {"water_dispensers", "id"},
            {"id", "INTEGER", "1"}, {"county", "TEXT", "0"}, {"place_type", "TEXT", "0"}, {"name", "TEXT", "0"},
            {"address", "TEXT", "0"}, {"latitude", "REAL", "1"}, {"longitude", "REAL", "1"}, {"note", "TEXT", "0"},
    };

    /** The database this delegate opens. */
    public final RoomDatabase database;
    public final String[][][] tables;

    public RoomDbOpenDelegate(RoomDatabase database) {
        this(database, 1, new String[][][] {facilityTable(database)});
    }

    public RoomDbOpenDelegate(RoomDatabase database, int version, String[][][] tables) {
        super(version, identityHash(version, tables), identityHash(version, tables));
        this.database = database;
        this.tables = tables;
    }

    /** The one table of a disaster-prevention database, by its class. */
    public static String[][] facilityTable(RoomDatabase database) {
        if (database instanceof ShelterRoomDb) return EVACUATION_SHELTERS;
        if (database instanceof AirDefenseShelterRoomDb) return AIR_DEFENSE_SHELTERS;
        if (database instanceof PoliceStationRoomDb) return POLICE_STATIONS;
        if (database instanceof FireStationRoomDb) return FIRE_STATIONS;
        if (database instanceof CoolPointRoomDb) return COOL_POINTS;
        return WATER_DISPENSERS;
    }

    /** A hash of the version and the CREATE statements, so any schema change gives a new identity. */
    public static String identityHash(int version, String[][][] tables) {
        StringBuilder sb = new StringBuilder();
        for (String[][] table : tables) {
            sb.append(createSql(table)).append(';');
        }
        return tables[0][0][0] + "_v" + version + "_" + Integer.toHexString(sb.toString().hashCode());
    }

    public static String createSql(String[][] table) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0][0]).append("` (");
        for (int i = 1; i < table.length; i++) {
            sb.append('`').append(table[i][0]).append("` ").append(table[i][1]);
            if ("1".equals(table[i][2])) {
                sb.append(" NOT NULL");
            }
            sb.append(", ");
        }
        sb.append("PRIMARY KEY(");
        String[] keys = table[0][1].split(",");
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append('`').append(keys[i]).append('`');
        }
        return sb.append("))").toString();
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String[][] table : tables) {
            SQLite.execSQL(connection, createSql(table));
        }
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String[][] table : tables) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table[0][0] + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /** Each table found must have exactly the columns (names, types, nullness, key) listed. */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        for (String[][] table : tables) {
            String[] keys = table[0][1].split(",");
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i++) {
                int keyPosition = 0;
                for (int k = 0; k < keys.length; k++) {
                    if (keys[k].equals(table[i][0])) keyPosition = k + 1;
                }
                columns.put(table[i][0], new TableInfo.Column(table[i][0], table[i][1], "1".equals(table[i][2]),
                        keyPosition, null, TableInfo.CREATED_FROM_ENTITY));
            }
            TableInfo expected = new TableInfo(table[0][0], columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(connection, table[0][0]);
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        table[0][0] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
