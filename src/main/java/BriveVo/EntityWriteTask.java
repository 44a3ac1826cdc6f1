package BriveVo;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Writes one eew_history row on the connection DBUtil.performBlocking hands it. Kind 0 updates
 * the row with the same id and gives the number of rows changed; kind 1 inserts it and gives the
 * new row id.
 */
public final class EntityWriteTask implements Function1 {
    public final EewHistoryDao dao;
    public final DataStore entity;
    public final int kind;

    public EntityWriteTask(EewHistoryDao dao, DataStore entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 1) {
            return dao.insertAdapter.insertAndReturnId((SQLiteConnection) connection, entity);
        }
        return dao.updateAdapter.handle((SQLiteConnection) connection, entity);
    }
}
