/*
 * Callable that syncs records for the request's town until the local store holds enough, then
 * returns db.queryRecords for that town. It runs one fetchAndSync and then syncChunk batches, and
 * passes the outcome to resultRef when one is given.
 */
package BriveVo;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncTask implements Callable {

    public final Listener2 request;
    public final int requiredCount;
    public final SyncManager store;
    public final AtomicReference resultRef;

    public SyncTask(SyncManager syncManager,
            Listener2 request,
            int requiredCount,
            AtomicReference resultRef) {
        this.store = syncManager;
        this.request = request;
        this.requiredCount = requiredCount;
        this.resultRef = resultRef;
    }

    @Override
    public Object call() {
        Listener2 request = this.request;
        int requiredCount = this.requiredCount;
        SyncManager store = this.store;
        TaskQueue db = store.loader;
        // Starts as SyncResult.of(false) and is replaced only by a failing chunk or an exception,
        // so a run that succeeds reports this starting value.
        SyncResult syncResult = SyncResult.of(false);
        try {
            store.fetchAndSync(request);
            int batchCount = 0;
            // 持續同步直到 DB 數量足夠、達到 60 批次，或結果不再是成功且有下一批
            while (db.countRecords(request.townId) < requiredCount && batchCount < 60) {
                SyncResult result = store.syncChunk(request);
                batchCount++;
                // For example, with requiredCount 50 and 30 stored, a successful chunk with more
                // available loops again, a success with nothing more stops, and a failure is kept
                // before stopping.
                if (result.success && result.moreAvailable) continue;
                if (!result.success) {
                    syncResult = result;
                }
                break;
            }
        } catch (Exception e) {
            Object label = request.baseUrl;
            e.getMessage();
            // Any exception becomes a SyncResult carrying its message, or the fixed fallback text
            // when the message is null.
            String msg = e.getMessage() != null ? e.getMessage() : "同步失敗";
            syncResult = new SyncResult(msg, false, false);
        }
        AtomicReference ref = resultRef;
        if (ref != null) {
            ref.set(syncResult);
        }

        // The query runs even after a failure, so callers still get the records already stored,
        // queried with requiredCount, the request's client and the current time.
        return db.queryRecords(request.townId,
                requiredCount,
                (ItemAdapter) request.client,
                System.currentTimeMillis());
    }
}
