package BriveVo;

import java.util.List;

/** Receives the outcome of SyncManager.syncAsync and the stored items, on the main thread. */
public interface SyncCallback2 {
    void onRefresh(SyncResult syncResult, List list);
}
