package BriveVo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, checks and opens the eew_history table of EEWHistoryDatabase (schema in
 * EewHistorySchema).
 */
public final class OpenHelperImpl extends RoomOpenDelegate {
    public static final String IDENTITY_HASH = "eew_history_v3_" + Integer.toHexString(EewHistorySchema.createSql().hashCode());

    /** The EEWHistoryDatabase this delegate opens. */
    public final RoomDatabase database;

    public OpenHelperImpl(RoomDatabase database) {
        super(EewHistorySchema.VERSION, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, EewHistorySchema.createSql());
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + EewHistorySchema.TABLE + "`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /** The table found must have exactly the columns (names, types, nullness) of the schema. */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        String[][] defs = EewHistorySchema.COLUMNS;
        for (int i = 0; i < defs.length; i++) {
            boolean primaryKey = i == 0;
            boolean notNull = "1".equals(defs[i][2]);
            // No default is expected, so tables from older versions (no DEFAULT clause) still pass.
            columns.put(defs[i][0], new TableInfo.Column(defs[i][0], defs[i][1], notNull, primaryKey ? 1 : 0,
                    null, TableInfo.CREATED_FROM_ENTITY));
        }
        TableInfo expected = new TableInfo(EewHistorySchema.TABLE, columns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(connection, EewHistorySchema.TABLE);
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false,
                    "eew_history(EewHistoryEntry).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
