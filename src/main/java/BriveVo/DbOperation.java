/*
 * Executes one SQL statement, chosen by the opType fixed at construction, on the SQLiteConnection
 * handed to transform, binding key and timeMs as parameters. Read branches step through the
 * prepared statement and return a list, a single string or a count. The delete branches and the
 * schedule update return the connection's changed-row count after stepping once, and the other two
 * updates return null or Unit.INSTANCE. Each statement is closed in a finally block whether
 * binding or stepping fails, and errors leave transform unwrapped.
 */
package BriveVo;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;

// Runs one database statement selected by opType, binding key and timeMs.
public final class DbOperation implements ValueTransformer {
    // 0: root message ids by reference
    // 1: latest root message id by identifier
    // 2: visible pins of a bucket
    // 3: delete old items of a bucket
    // 4: count visible items of a bucket
    // 5: mark an anchor as read
    // 6: delete old weather cache entries
    // 7, default: work spec timestamp updates
    public final int opType;
    // time bound or timestamp bound into the statement
    public final long timeMs;
    // reference, identifier, bucket, anchor, cache key pattern or work spec id
    public final String key;

    /**
     * Both constructors set the same three fields; they differ only in parameter order.
     */
    public DbOperation(String key, long timeMs, int opType) {
        this.opType = opType;
        this.key = key;
        this.timeMs = timeMs;
    }

    public DbOperation(long timeMs, String key, int opType) {
        this.opType = opType;
        this.timeMs = timeMs;
        this.key = key;
    }

    @Override
    public final Object transform(Object dbObj) {
        try {
            // Any opType outside 0 to 7, negative included, runs the default branch. A
            // non-SQLiteConnection argument fails this cast, and the error is rethrown as is.
            SQLiteConnection db = (SQLiteConnection) dbObj;
            switch (opType) {
                case 0: {
                    // SELECT DISTINCT root_message_id FROM eew_history
                    //  WHERE `references` = ? AND received_time_ms >= ?
                    SQLiteStatement cursor = db.prepare(
                        "SELECT DISTINCT root_message_id FROM eew_history"
                      + " WHERE `references` = ? AND received_time_ms >= ?");
                    try {
                        // A null key is bound as SQL NULL, and `references = NULL` matches no row,
                        // so the result is then an empty list.
                        if (key == null) cursor.bindNull(1);
                        else cursor.bindText(1, key);
                        cursor.bindLong(2, timeMs);
                        ArrayList<String> out = new ArrayList<>();
                        // Each step yields one row; a column that is NULL is kept as a null entry,
                        // and no matching rows give an empty list.
                        while (cursor.step()) {
                            out.add(cursor.isNull(0) ? null : cursor.getText(0));
                        }
                        return out;
                    } finally {
                        cursor.close();
                    }
                }
                case 1: {
                    // SELECT root_message_id FROM eew_history
                    //  WHERE identifier = ? AND received_time_ms >= ?
                    //  ORDER BY received_time_ms DESC, id DESC LIMIT 1
                    SQLiteStatement cursor = db.prepare(
                        "SELECT root_message_id FROM eew_history"
                      + " WHERE identifier = ? AND received_time_ms >= ?"
                      + " ORDER BY received_time_ms DESC, id DESC LIMIT 1");
                    try {
                        if (key == null) cursor.bindNull(1);
                        else cursor.bindText(1, key);
                        cursor.bindLong(2, timeMs);
                        // Descending time with id as tie-breaker picks the newest row; no row or a
                        // NULL column returns null. Example: rows at 500 and 900 with timeMs 400
                        // return the row at 900.
                        return (cursor.step() && !cursor.isNull(0))
                                ? cursor.getText(0)
                                : null;
                    } finally {
                        cursor.close();
                    }
                }
                case 2: {
                    // The one timeMs is bound three times: show_from and show_until bounds are
                    // inclusive while expiry is exclusive. Example: with timeMs 1000, a pin with
                    // show_until_ms 1000 is kept, but one with expires_at_ms 1000 is dropped.
                    SQLiteStatement cursor = db.prepare(
                        "SELECT * FROM list_pins"
                      + " WHERE bucket = ?"
                      + " AND (show_from_ms IS NULL OR show_from_ms <= ?)"
                      + " AND (show_until_ms IS NULL OR show_until_ms >= ?)"
                      + " AND (expires_at_ms IS NULL OR expires_at_ms > ?)"
                      + " AND visible = 1"
                      + " ORDER BY slot ASC");
                    try {
                        cursor.bindText(1, key);
                        cursor.bindLong(2, timeMs);
                        cursor.bindLong(3, timeMs);
                        cursor.bindLong(4, timeMs);
                        // Single-shot inline column index lookup.
                        int iBucket = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bucket");
                        // Each index is looked up once before the loop and throws if the column is
                        // absent from the result.
                        int iSlot = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "slot");
                        int iPk = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pk");
                        int iSortAtMs = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "sort_at_ms");
                        int iShowFromMs = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "show_from_ms");
                        int iShowUntilMs = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "show_until_ms");
                        int iExpiresAtMs = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "expires_at_ms");
                        int iVisible = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "visible");
                        int iItemJson = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "item_json");
                        ArrayList<PinRow> out = new ArrayList<>();
                        while (cursor.step()) {
                            PinRow row = new PinRow();
                            row.bucket = cursor.isNull(iBucket) ? null : cursor.getText(iBucket);
                            // Slot and visible are read as long and cast to int; slot values
                            // outside the int range would wrap.
                            row.slot = (int) cursor.getLong(iSlot);
                            row.pk = cursor.isNull(iPk) ? null : cursor.getText(iPk);
                            row.sortAtMs = cursor.getLong(iSortAtMs);
                            // Nullable time columns become null Longs instead of 0, keeping "no
                            // bound" apart from a bound of zero.
                            row.showFromMs = cursor.isNull(iShowFromMs) ? null : cursor.getLong(iShowFromMs);
                            row.showUntilMs = cursor.isNull(iShowUntilMs) ? null : cursor.getLong(iShowUntilMs);
                            row.expiresAtMs = cursor.isNull(iExpiresAtMs) ? null : cursor.getLong(iExpiresAtMs);
                            // The query filters on visible = 1, so every row built here has
                            // visible true.
                            row.visible = (int) cursor.getLong(iVisible) != 0;
                            row.itemJson = cursor.isNull(iItemJson) ? null : cursor.getText(iItemJson);
                            out.add(row);
                        }
                        return out;
                    } finally {
                        cursor.close();
                    }
                }
                case 3: {
                    // The strict less-than keeps items whose sort time equals timeMs. Example:
                    // timeMs 1000 deletes an item at 999 but keeps one at 1000.
                    SQLiteStatement cursor = db.prepare("DELETE FROM list_items WHERE bucket = ? AND sort_time_ms < ?");
                    try {
                        cursor.bindText(1, key);
                        cursor.bindLong(2, timeMs);
                        cursor.step();
                        // The changed-row count is read after step has run the delete, so it
                        // reflects this statement's deletions.
                        return SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        cursor.close();
                    }
                }
                case 4: {
                    SQLiteStatement cursor = db.prepare(
                        "SELECT COUNT(*) FROM list_items"
                      + " WHERE bucket = ?"
                      + " AND (show_from_ms IS NULL OR show_from_ms <= ?)"
                      + " AND (show_until_ms IS NULL OR show_until_ms >= ?)"
                      + " AND (expires_at_ms IS NULL OR expires_at_ms > ?)"
                      + " AND visible = 1");
                    try {
                        cursor.bindText(1, key);
                        cursor.bindLong(2, timeMs);
                        cursor.bindLong(3, timeMs);
                        cursor.bindLong(4, timeMs);
                        // COUNT(*) always yields one row, so the 0 fallback only covers a step
                        // that returns no row; the long is narrowed to int.
                        return cursor.step() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                }
                case 5: {
                    SQLiteStatement cursor = db.prepare(
                            "UPDATE local_flags SET is_read = 1, viewed_at = ? WHERE anchor = ?"
                    );
                    try {
                        cursor.bindLong(1, timeMs);
                        if (key == null) cursor.bindNull(2);
                        else cursor.bindText(2, key);
                        // This branch returns null, giving the caller no count of updated anchors.
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 6: {
                    // The key is used as a LIKE pattern, so it may carry % or _ wildcards to match
                    // many cache keys at once.
                    SQLiteStatement cursor = db.prepare(
                        "DELETE FROM weather_cache WHERE cache_key LIKE ? AND fetched_at < ?");
                    try {
                        if (key == null) cursor.bindNull(1);
                        else cursor.bindText(1, key);
                        cursor.bindLong(2, timeMs);
                        cursor.step();
                        return SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        cursor.close();
                    }
                }
                case 7: {
                    // SET schedule_requested_at=? WHERE id=?
                    SQLiteStatement cursor = db.prepare(
                            "UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        cursor.bindLong(1, timeMs);
                        cursor.bindText(2, key);
                        cursor.step();
                        // This branch returns the change count, while the default branch returns
                        // Unit.INSTANCE.
                        return SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        cursor.close();
                    }
                }
                default: {
                    // SET last_enqueue_time=? WHERE id=?
                    SQLiteStatement cursor = db.prepare(
                            "UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        cursor.bindLong(1, timeMs);
                        cursor.bindText(2, key);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    // Returning Unit.INSTANCE lets Kotlin callers treat this branch as a no-value
                    // result.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // Declared to return RuntimeException so the throw statement compiles; sneakyThrow
            // itself always throws before returning.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception from the statement unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
