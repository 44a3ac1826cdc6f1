package BriveVo;

import android.content.Context;

import java.util.ArrayList;

/**
 * Background step of PurchaseTracker.recordPurchases: checks the stored pending purchases against
 * the purchases the device holds now, stores the new pending list and appends the pending_check
 * events it produced. Both live in the "_STORE_PURCHASE_EVENTS" store ("pending" and "events").
 */
public final class PurchaseUploadTask implements Runnable {
    public final Context context;
    public final ArrayList<ReportHeader> cached;
    public final long now;
    public final int kind;

    public PurchaseUploadTask(Context context, ArrayList<ReportHeader> cached, long now, int kind) {
        this.context = context;
        this.cached = cached;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (PurchaseTracker.storeLock) {
            SettingsStore store = SettingsStore.getInstance(context, "_STORE_PURCHASE_EVENTS");
            ArrayList<NoticeInfo> pending = PurchaseTracker.parsePendingArray(store.getString("pending", ""));
            ArrayList<NoticeInfo> out = new ArrayList<>();
            ArrayList<PurchaseEvent> events = PurchaseTracker.reconcilePending(pending, cached, out, now,
                    AppInfo.getVersionName(context), AppInfo.getVersionCode(context));
            store.putStringSync("pending", PurchaseTracker.serializePending(out));
            // Only a reconcile that produced events rewrites the event list.
            if (!events.isEmpty()) {
                PurchaseTracker.appendEvents(store, events);
            }
        }
    }
}
