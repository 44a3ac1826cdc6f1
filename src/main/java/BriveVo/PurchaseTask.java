package BriveVo;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Background step of the store's billing-event log: turns one BillingEvent into a PurchaseEvent,
 * appends it to the stored events and, for a purchase result with a token, updates the pending
 * list. Unknown event types store nothing. It only logs; it grants nothing.
 */
public final class PurchaseTask implements Runnable {
    public final Context context;
    public final BillingEvent event;
    public final CachedPurchase cached;
    public final long now;
    public final int kind;

    public PurchaseTask(Context context, BillingEvent event, CachedPurchase cached, long now, int kind) {
        this.context = context;
        this.event = event;
        this.cached = cached;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (PurchaseTracker.storeLock) {
            SettingsStore store = SettingsStore.getInstance(context, "_STORE_PURCHASE_EVENTS");
            ArrayList<NoticeInfo> pending = PurchaseTracker.parsePendingArray(store.getString("pending", ""));
            PurchaseEvent purchaseEvent = PurchaseTracker.buildPurchaseEvent(event, cached, pending, now,
                    AppInfo.getVersionName(context), AppInfo.getVersionCode(context));
            if (purchaseEvent == null) {
                return;
            }
            PurchaseTracker.appendEvents(store, Collections.singletonList(purchaseEvent));
            List<NoticeInfo> updated = PurchaseTracker.applyPurchaseResult(pending, purchaseEvent);
            // The same list back means nothing changed.
            if (updated != pending) {
                store.putStringSync("pending", PurchaseTracker.serializePending(updated));
            }
        }
    }
}
