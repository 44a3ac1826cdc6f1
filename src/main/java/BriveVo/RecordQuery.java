package BriveVo;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * One list-sync query on a bucket at a time, by kind:
 * 2 the list_pins rows shown at time (PinRow list, by slot),
 * 3 deletes the list_items rows whose sort_time_ms is before time (the retention cutoff) and
 *   returns how many went,
 * 4 counts the list_items rows shown at time.
 */
public final class RecordQuery implements ValueTransformer {
    public final String table;
    public final long time;
    public final int kind;

    public RecordQuery(String table, long time, int kind) {
        this.table = table;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Object transform(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 2: {
                SQLiteStatement statement = connection.prepare(
                        "SELECT * FROM list_pins WHERE bucket = ? AND " + RecentQuery.SHOWN + " ORDER BY slot");
                try {
                    bindShown(statement);
                    ArrayList<PinRow> pins = new ArrayList<>();
                    while (statement.step()) {
                        PinRow pin = new PinRow();
                        pin.bucket = RecentQuery.text(statement, "bucket");
                        pin.slot = (int) statement.getLong(RecentQuery.column(statement, "slot"));
                        pin.pk = RecentQuery.text(statement, "pk");
                        pin.sortAtMs = statement.getLong(RecentQuery.column(statement, "sort_at_ms"));
                        pin.showFromMs = RecentQuery.optLong(statement, "show_from_ms");
                        pin.showUntilMs = RecentQuery.optLong(statement, "show_until_ms");
                        pin.expiresAtMs = RecentQuery.optLong(statement, "expires_at_ms");
                        pin.visible = statement.getLong(RecentQuery.column(statement, "visible")) != 0;
                        pin.itemJson = RecentQuery.text(statement, "item_json");
                        pins.add(pin);
                    }
                    return pins;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteStatement statement = connection.prepare("DELETE FROM list_items WHERE bucket = ? AND sort_time_ms < ?");
                try {
                    statement.bindText(1, table);
                    statement.bindLong(2, time);
                    statement.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM list_items WHERE bucket = ? AND " + RecentQuery.SHOWN);
                try {
                    bindShown(statement);
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalStateException("No list query for kind " + kind);
        }
    }

    private void bindShown(SQLiteStatement statement) {
        statement.bindText(1, table);
        statement.bindLong(2, time);
        statement.bindLong(3, time);
        statement.bindLong(4, time);
    }
}
