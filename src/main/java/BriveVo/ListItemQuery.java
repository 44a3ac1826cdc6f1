/*
 * Runs a query on an open SQLiteConnection for the visible list_items rows of one bucket that are
 * active at the instant nowMs, and maps each row to a RecordEntity. transform binds bucket, then
 * nowMs three times, then limit. It reads every column by name and walks the rows newest
 * sort_at_ms first, with ascending pk breaking ties. The statement is closed in a finally block
 * whether mapping succeeds or throws.
 */
package BriveVo;

import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ListItemQuery implements ValueTransformer {
    public final String bucket;
    public final long nowMs;
    public final int limit;

    public ListItemQuery(String bucket, long nowMs, int limit) {
        this.bucket = bucket;
        this.nowMs = nowMs;
        this.limit = limit;
    }

    @Override
    public final Object transform(Object db) {
        // A row passes when each of show_from_ms, show_until_ms and expires_at_ms is NULL or lets
        // nowMs through. Expiry is strict and the show window is inclusive: with nowMs 100, a row
        // with show_until_ms 100 is kept, but one with expires_at_ms 100 is dropped.
        SQLiteStatement statement = ((SQLiteConnection) db).prepare("SELECT * FROM list_items WHERE bucket = ? AND (show_from_ms IS NULL OR show_from_ms <= ?) AND (show_until_ms IS NULL OR show_until_ms >= ?) AND (expires_at_ms IS NULL OR expires_at_ms > ?) AND visible = 1 ORDER BY sort_at_ms DESC, pk ASC LIMIT ?");
        try {
            statement.bindText(1, bucket);
            long now = nowMs;
            statement.bindLong(2, now);
            statement.bindLong(3, now);
            statement.bindLong(4, now);
            // limit is bound as a long; SQLite reads a negative LIMIT as no upper bound.
            statement.bindLong(5, limit);
            // getColumnIndexOrThrow throws when a name is absent from the result, so every name
            // below must be a column that SELECT * on list_items returns.
            int bucketColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bucket");
            int subtitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pk");
            int sortTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_time_ms");
            int twDayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tw_day");
            int priorityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
            int sortAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_at_ms");
            int showFromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_from_ms");
            int showUntilColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_until_ms");
            int expiresAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_at_ms");
            int visibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "visible");
            int contentSigColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_sig");
            int itemJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_json");
            int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_sec");
            ArrayList arrayList = new ArrayList();
            // Each step adds one RecordEntity; a query with no matching rows returns an empty
            // list, not null.
            while (statement.step()) {
                RecordEntity alertItem = new RecordEntity();
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null
                // instead of empty text or zero.
                if (statement.isNull(bucketColumn)) {
                    alertItem.table = null;
                } else {
                    alertItem.table = statement.getText(bucketColumn);
                }
                if (statement.isNull(subtitleColumn)) {
                    alertItem.id = null;
                } else {
                    alertItem.id = statement.getText(subtitleColumn);
                }
                // These columns are read without an isNull check into primitive fields, so no null
                // can reach them.
                alertItem.updatedAt = statement.getLong(sortTimeColumn);
                alertItem.updatedDay = statement.getLong(twDayColumn);
                // The cast narrows priority to int, so a stored value outside int range wraps.
                alertItem.sortKey = (int) statement.getLong(priorityColumn);
                // sort_at_ms goes to imageSeq, and show_from_ms, show_until_ms and expires_at_ms
                // go to brand, eventMask and sport, in that order.
                alertItem.imageSeq = statement.getLong(sortAtColumn);
                if (statement.isNull(showFromColumn)) {
                    alertItem.brand = null;
                } else {
                    alertItem.brand = statement.getLong(showFromColumn);
                }
                if (statement.isNull(showUntilColumn)) {
                    alertItem.eventMask = null;
                } else {
                    alertItem.eventMask = statement.getLong(showUntilColumn);
                }
                if (statement.isNull(expiresAtColumn)) {
                    alertItem.sport = null;
                } else {
                    alertItem.sport = statement.getLong(expiresAtColumn);
                }
                // Any nonzero visible value maps to true; the WHERE clause already limits rows to
                // visible = 1.
                alertItem.push = (int) statement.getLong(visibleColumn) != 0;
                if (statement.isNull(contentSigColumn)) {
                    alertItem.hash = null;
                } else {
                    alertItem.hash = statement.getText(contentSigColumn);
                }
                if (statement.isNull(itemJsonColumn)) {
                    alertItem.payload = null;
                } else {
                    alertItem.payload = statement.getText(itemJsonColumn);
                }
                alertItem.sequence = statement.getLong(updatedAtColumn);
                arrayList.add(alertItem);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
