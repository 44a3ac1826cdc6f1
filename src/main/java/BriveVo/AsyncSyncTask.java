package BriveVo;

import java.util.List;

/**
 * One queued SyncManager.syncAsync run: a fresh sync (latest.json and the new chunks) or, for a
 * load-more, the breakpoint chunk; then the stored items up to limit go to the callback on the
 * main thread. A failure becomes a failed result, and the stored items are still delivered.
 */
public final class AsyncSyncTask implements Runnable {
    public final SyncManager manager;
    public final boolean loadMore;
    public final Listener2 deps;
    public final int limit;
    public final SyncCallback2 callback;

    public AsyncSyncTask(SyncManager manager, boolean loadMore, Listener2 deps, int limit, SyncCallback2 callback) {
        this.manager = manager;
        this.loadMore = loadMore;
        this.deps = deps;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void run() {
        SyncResult result;
        try {
            result = loadMore ? manager.syncChunk(deps) : manager.fetchAndSync(deps);
        } catch (Exception e) {
            result = new SyncResult(e.getMessage() != null ? e.getMessage() : "同步失敗", false, false);
        }
        manager.afterSync(deps, result);
        final SyncResult outcome = result;
        final List items = manager.loader.queryRecords(deps.townId, limit, (ItemAdapter) deps.client, System.currentTimeMillis());
        manager.mainHandler.post(() -> callback.onRefresh(outcome, items));
    }
}
