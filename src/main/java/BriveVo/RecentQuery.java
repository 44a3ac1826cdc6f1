package BriveVo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Reads the list_items rows of a bucket that are shown at time now (visible, inside the show
 * window, not expired), newest sort_at_ms first; limit -1 reads them all.
 */
public final class RecentQuery implements ValueTransformer {
    /** The rows shown at time ? (bound three times after the bucket). */
    public static final String SHOWN = "visible = 1 AND (show_from_ms IS NULL OR show_from_ms <= ?)"
            + " AND (show_until_ms IS NULL OR show_until_ms > ?) AND (expires_at_ms IS NULL OR expires_at_ms > ?)";

    public final String table;
    public final long now;
    public final int limit;

    public RecentQuery(String table, long now, int limit) {
        this.table = table;
        this.now = now;
        this.limit = limit;
    }

    @Override
    public Object transform(Object input) {
        SQLiteStatement statement = ((SQLiteConnection) input).prepare(
                "SELECT * FROM list_items WHERE bucket = ? AND " + SHOWN + " ORDER BY sort_at_ms DESC LIMIT ?");
        try {
            statement.bindText(1, table);
            statement.bindLong(2, now);
            statement.bindLong(3, now);
            statement.bindLong(4, now);
            statement.bindLong(5, limit);
            ArrayList<RecordEntity> rows = new ArrayList<>();
            while (statement.step()) rows.add(readRow(statement));
            return rows;
        } finally {
            statement.close();
        }
    }

    /** The list_items row under the statement's cursor, columns found by name. */
    public static RecordEntity readRow(SQLiteStatement statement) {
        RecordEntity row = new RecordEntity();
        row.table = text(statement, "bucket");
        row.id = text(statement, "pk");
        row.updatedAt = statement.getLong(column(statement, "sort_time_ms"));
        row.updatedDay = statement.getLong(column(statement, "tw_day"));
        row.sortKey = (int) statement.getLong(column(statement, "priority"));
        row.imageSeq = statement.getLong(column(statement, "sort_at_ms"));
        row.brand = optLong(statement, "show_from_ms");
        row.eventMask = optLong(statement, "show_until_ms");
        row.sport = optLong(statement, "expires_at_ms");
        row.push = statement.getLong(column(statement, "visible")) != 0;
        row.hash = text(statement, "content_sig");
        row.payload = text(statement, "item_json");
        row.sequence = statement.getLong(column(statement, "updated_at_sec"));
        return row;
    }

    public static int column(SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static String text(SQLiteStatement statement, String name) {
        int index = column(statement, name);
        return statement.isNull(index) ? null : statement.getText(index);
    }

    public static Long optLong(SQLiteStatement statement, String name) {
        int index = column(statement, name);
        return statement.isNull(index) ? null : Long.valueOf(statement.getLong(index));
    }
}
