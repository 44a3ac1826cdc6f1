package BriveVo;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;

/**
 * Upgrades eew_history_room.db one version (kind 10: 1 to 2, kind 11: 2 to 3). Each step adds
 * the current schema's columns that the old table lacks, so existing history rows are kept.
 */
public final class EEWHistoryMigration extends Migration {
    public final int kind;

    public EEWHistoryMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        HashSet<String> existing = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + EewHistorySchema.TABLE + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        }
        // No table yet: create it whole.
        if (existing.isEmpty()) {
            db.execSQL(EewHistorySchema.createSql());
            return;
        }
        String[][] columns = EewHistorySchema.COLUMNS;
        for (int i = 1; i < columns.length; i++) {
            if (!existing.contains(columns[i][0])) {
                db.execSQL("ALTER TABLE `" + EewHistorySchema.TABLE + "` ADD COLUMN "
                        + EewHistorySchema.columnSql(columns[i], false));
            }
        }
    }
}
