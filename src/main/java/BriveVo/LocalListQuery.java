/*
 * Runs a string query on a Room database by building a DatabaseTask from the string and 3 and
 * executing it with DBUtil.performBlocking as a read-only call outside a transaction, returning
 * the result cast to List.
 */
package BriveVo;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

public final class LocalListQuery {
    public final RoomDatabase source;
    public final ListCache cache;

    public LocalListQuery(RoomDatabase listSource2) {
        this.source = listSource2;
        this.cache = new ListCache(0);
    }

    public final List queryList(String string) {
        string.getClass();
        DatabaseTask databaseTask = new DatabaseTask(string, 3);
        return (List)DBUtil.performBlocking(this.source, true, false, databaseTask);
    }
}
