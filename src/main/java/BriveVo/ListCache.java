package BriveVo;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapter of the app's Room DAOs, the statement and binding chosen by kind:
 * 1 weather_cache (a CachedValueRecord: key, envelope JSON, fetch time; an existing key is replaced).
 */
public final class ListCache extends EntityInsertAdapter<Object> {
    public final int kind;

    public ListCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `weather_cache` (`cache_key`,`envelope_json`,`fetched_at`) VALUES (?,?,?)";
            default:
                throw new IllegalStateException("No insert statement for kind " + kind);
        }
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                CachedValueRecord record = (CachedValueRecord) entity;
                statement.bindText(1, record.key);
                if (record.value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, record.value);
                }
                statement.bindLong(3, record.timestamp);
                return;
            }
            default:
                throw new IllegalStateException("No binding for kind " + kind);
        }
    }
}
