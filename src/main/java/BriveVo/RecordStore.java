package BriveVo;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.common.db.room.ListDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the list-sync database (ListDatabase): holds its DAO and reads the sync_state row of a
 * bucket. One database instance is shared by every store.
 */
public final class RecordStore {
    public static final String DATABASE_NAME = "list_sync.db";
    public final AppConfigManager database;

    public RecordStore(Context context) {
        ListDatabase db = ListDatabase.instance;
        if (db == null) {
            synchronized (ListDatabase.class) {
                db = ListDatabase.instance;
                if (db == null) {
                    // The application context, so the shared instance never holds an activity.
                    db = Room.databaseBuilder(context.getApplicationContext(), ListDatabase.class, DATABASE_NAME).build();
                    ListDatabase.instance = db;
                }
            }
        }
        this.database = db.listDao();
    }

    /** The sync_state row of the bucket, or null when it was never synced. */
    public final SyncEntry findRequest(String table) {
        return (SyncEntry) DBUtil.performBlocking(database.database, true, false, new DatabaseTask(table, 14));
    }

    /** A copy of the rows as an ArrayList; null gives an empty list. */
    public static ArrayList toArrayList(List rows) {
        return rows == null ? new ArrayList() : new ArrayList(rows);
    }
}
