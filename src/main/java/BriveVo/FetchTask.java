package BriveVo;

import java.util.List;

/**
 * Reads what a list already has in store, without syncing (kind 0): the stored items up to limit
 * go to the callback on the main thread with a successful result that leaves the caller's
 * "has more" state alone, so the list shows at once while the sync runs.
 */
public final class FetchTask implements Runnable {
    public final SyncManager manager;
    public final Listener2 deps;
    public final int limit;
    public final SyncCallback2 callback;
    public final int kind;

    public FetchTask(SyncManager manager, Listener2 deps, int limit, SyncCallback2 callback, int kind) {
        this.manager = manager;
        this.deps = deps;
        this.limit = limit;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        final List items = manager.loader.queryRecords(deps.townId, limit, (ItemAdapter) deps.client, System.currentTimeMillis());
        final SyncResult result = new SyncResult(null, false, false);
        manager.mainHandler.post(() -> callback.onRefresh(result, items));
    }
}
