package BriveVo;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;

/**
 * Upgrades the news overlay database one version (kind 12: 3 to 4). The step adds the current
 * local_flags columns that the old table lacks, so the flags already stored are kept.
 */
public final class MigrationRange extends Migration {
    public final int kind;

    public MigrationRange(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        String[][] table = NewsOverlayOpenHelper.LOCAL_FLAGS;
        HashSet<String> existing = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table[0][0] + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        }
        // No table yet: create it whole.
        if (existing.isEmpty()) {
            db.execSQL(RoomDbOpenDelegate.createSql(table));
            return;
        }
        for (int i = 1; i < table.length; i++) {
            if (!existing.contains(table[i][0])) {
                // Added NOT NULL columns need a default so existing rows stay valid.
                db.execSQL("ALTER TABLE `" + table[0][0] + "` ADD COLUMN `" + table[i][0] + "` " + table[i][1]
                        + ("1".equals(table[i][2]) ? " NOT NULL DEFAULT 0" : ""));
            }
        }
    }
}
