/*
 * Runs one of two statements on an open SQLiteConnection, chosen by kind, using the two strings
 * given at construction. For kind 0 it reads the list_items row that matches bucket and pk, and
 * returns a TimestampRecord holding its updated_at_sec, or null when no row matches. For any other
 * kind it writes bucket into resolved_url of the local_flags rows whose anchor equals pk, and
 * returns null. Each statement is closed in finally.
 */
package BriveVo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ListItemStatement implements ValueTransformer {
    public final int kind;
    public final String bucket;
    public final String pk;

    public ListItemStatement(int i, String str, String str2) {
        this.kind = i;
        this.bucket = str;
        this.pk = str2;
    }

    // Kind 0 looks up an item's timestamp; any other kind updates a flag's resolved URL.
    @Override
    public final Object transform(Object db) {
        int i = kind;
        String value = bucket;
        switch (i) {
            case 0:
                String pkValue = pk;
                SQLiteStatement statement = ((SQLiteConnection) db).prepare("SELECT content_sig, updated_at_sec FROM list_items WHERE bucket = ? AND pk = ?");
                try {
                    TimestampRecord timestampRecord = null;
                    // A null bucket is bound as SQL NULL; bucket = NULL is never true in SQL, so
                    // the lookup then matches no row and returns null.
                    if (value == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, value);
                    }
                    statement.bindText(2, pkValue);
                    if (statement.step()) {
                        timestampRecord = new TimestampRecord();
                        if (!statement.isNull(0)) {
                            statement.getText(0);
                        }
                        timestampRecord.timestampMs = statement.getLong(1);
                    }
                    return timestampRecord;
                } finally {
                    statement.close();
                }
            default:
                String anchor = pk;
                SQLiteStatement updateStatement = ((SQLiteConnection) db).prepare("UPDATE local_flags SET resolved_url = ? WHERE anchor = ?");
                try {
                    updateStatement.bindText(1, value);
                    if (anchor == null) {
                        updateStatement.bindNull(2);
                    } else {
                        updateStatement.bindText(2, anchor);
                    }
                    // A single step runs the UPDATE; matching no anchor is not an error.
                    updateStatement.step();
                    return null;
                } finally {
                    updateStatement.close();
                }
        }
    }
}
