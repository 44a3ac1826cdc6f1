package BriveVo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * A parameterless write on weather_cache.db run through DBUtil.performBlocking, chosen by kind:
 * 4 (purgeExpired's first step) deletes rows that hold no envelope: no reader can use them, so
 * they go whatever their key or age (the per-key age rules follow).
 */
public final class RoomOptions implements ValueTransformer {
    public final int kind;

    public RoomOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object connection) {
        switch (kind) {
            case 4: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                        "DELETE FROM weather_cache WHERE envelope_json IS NULL OR envelope_json = ''");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("No cache write for kind " + kind);
        }
    }
}
