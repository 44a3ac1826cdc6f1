package BriveVo;

import androidx.sqlite.SQLiteDriver;

/**
 * A SQLite driver that also says whether it keeps its own connection pool; when it does, the
 * connection manager opens connections through it without pooling them itself.
 */
public interface DatabaseDriver extends SQLiteDriver {
    boolean hasConnectionPool();
}
