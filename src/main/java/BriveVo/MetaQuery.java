package BriveVo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Reads the stored list_items row of one item (bucket and pk), or null when there is none. */
public final class MetaQuery implements ValueTransformer {
    public final int kind;
    public final String table;
    public final String id;

    public MetaQuery(int kind, String table, String id) {
        this.kind = kind;
        this.table = table;
        this.id = id;
    }

    @Override
    public Object transform(Object input) {
        SQLiteStatement statement = ((SQLiteConnection) input).prepare("SELECT * FROM list_items WHERE bucket = ? AND pk = ?");
        try {
            statement.bindText(1, table);
            statement.bindText(2, id);
            return statement.step() ? RecentQuery.readRow(statement) : null;
        } finally {
            statement.close();
        }
    }
}
