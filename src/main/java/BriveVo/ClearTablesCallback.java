package BriveVo;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * A write run on a Room connection (through DBUtil.performBlocking), chosen by kind:
 * 5 empties the weather cache (weather_cache.db), so every screen fetches fresh data.
 */
public final class ClearTablesCallback implements ValueTransformer {
    public final int kind;

    public ClearTablesCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object connection) {
        switch (kind) {
            case 5:
                SQLite.execSQL((SQLiteConnection) connection, "DELETE FROM weather_cache");
                return null;
            default:
                throw new IllegalArgumentException("No table to clear for kind " + kind);
        }
    }
}
