package BriveVo;

import java.util.ArrayList;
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
        SQLiteStatement statement = ((SQLiteConnection) db).prepare("SELECT * FROM list_items WHERE bucket = ? AND (show_from_ms IS NULL OR show_from_ms <= ?) AND (show_until_ms IS NULL OR show_until_ms >= ?) AND (expires_at_ms IS NULL OR expires_at_ms > ?) AND visible = 1 ORDER BY sort_at_ms DESC, pk ASC LIMIT ?");
        try {
            statement.bindString(1, bucket);
            long now = nowMs;
            statement.bindLong(2, now);
            statement.bindLong(3, now);
            statement.bindLong(4, now);
            statement.bindLong(5, limit);
            int bucketColumn = ByteEncoder.columnIndex(statement, "bucket");
            int subtitleColumn = ByteEncoder.columnIndex(statement, "");
            int sortTimeColumn = ByteEncoder.columnIndex(statement, "sort_time_ms");
            int twDayColumn = ByteEncoder.columnIndex(statement, "tw_day");
            int priorityColumn = ByteEncoder.columnIndex(statement, "priority");
            int sortAtColumn = ByteEncoder.columnIndex(statement, "sort_at_ms");
            int showFromColumn = ByteEncoder.columnIndex(statement, "show_from_ms");
            int showUntilColumn = ByteEncoder.columnIndex(statement, "show_until_ms");
            int expiresAtColumn = ByteEncoder.columnIndex(statement, "expires_at_ms");
            int visibleColumn = ByteEncoder.columnIndex(statement, "visible");
            int contentSigColumn = ByteEncoder.columnIndex(statement, "content_sig");
            int itemJsonColumn = ByteEncoder.columnIndex(statement, "item_json");
            int updatedAtColumn = ByteEncoder.columnIndex(statement, "updated_at_sec");
            ArrayList arrayList = new ArrayList();
            while (statement.next()) {
                AlertItem alertItem = new AlertItem();
                if (statement.isNull(bucketColumn)) {
                    alertItem.title = null;
                } else {
                    alertItem.title = statement.getString(bucketColumn);
                }
                if (statement.isNull(subtitleColumn)) {
                    alertItem.subtitle = null;
                } else {
                    alertItem.subtitle = statement.getString(subtitleColumn);
                }
                alertItem.sortTimeMs = statement.getLong(sortTimeColumn);
                alertItem.twDay = statement.getLong(twDayColumn);
                alertItem.priority = (int) statement.getLong(priorityColumn);
                alertItem.sortAtMs = statement.getLong(sortAtColumn);
                if (statement.isNull(showFromColumn)) {
                    alertItem.showFromMs = null;
                } else {
                    alertItem.showFromMs = statement.getLong(showFromColumn);
                }
                if (statement.isNull(showUntilColumn)) {
                    alertItem.showUntilMs = null;
                } else {
                    alertItem.showUntilMs = statement.getLong(showUntilColumn);
                }
                if (statement.isNull(expiresAtColumn)) {
                    alertItem.expiresAtMs = null;
                } else {
                    alertItem.expiresAtMs = statement.getLong(expiresAtColumn);
                }
                alertItem.visible = (int) statement.getLong(visibleColumn) != 0;
                if (statement.isNull(contentSigColumn)) {
                    alertItem.contentSig = null;
                } else {
                    alertItem.contentSig = statement.getString(contentSigColumn);
                }
                if (statement.isNull(itemJsonColumn)) {
                    alertItem.itemJson = null;
                } else {
                    alertItem.itemJson = statement.getString(itemJsonColumn);
                }
                alertItem.updatedAtSec = statement.getLong(updatedAtColumn);
                arrayList.add(alertItem);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
