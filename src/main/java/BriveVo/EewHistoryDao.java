package BriveVo;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.db.room.EEWHistoryDatabase;

import java.util.List;

/**
 * DAO of eew_history_room.db (table eew_history). Reads run through DBUtil with the query task of
 * DatabaseTask / DatabaseTask2; rows are written through insertAdapter (a new row, returning its
 * id) and updateAdapter (the row with the same id), e.g. by an EntityWriteTask.
 */
public final class EewHistoryDao {
    public final EEWHistoryDatabase database;
    public final ListCache insertAdapter;
    public final DeletionAdapter updateAdapter;

    public EewHistoryDao(EEWHistoryDatabase database) {
        this.database = database;
        this.insertAdapter = new ListCache(9);
        this.updateAdapter = new DeletionAdapter(0);
    }

    /** The stored row of this message id, or null. */
    public DataStore findByMessageId(String messageId) {
        return (DataStore) DBUtil.performBlocking(database, true, false, new DatabaseTask(messageId, 8));
    }

    /** The latest message of each event (root message id), newest received first. */
    public List findLatestPerEvent() {
        return (List) DBUtil.performBlocking(database, true, false, new DatabaseTask2(13));
    }

    /** Deletes the rows received before cutoffMs (a row received exactly then is kept). */
    public int deleteOlderThan(long cutoffMs) {
        return ((Number) DBUtil.performBlocking(database, false, true, new WorkDbTask(cutoffMs, 0))).intValue();
    }
}
