package BriveVo;

import android.content.Context;

import java.util.ArrayList;

/**
 * Two roles, picked by kind:
 * 4 (and 13, the empty default) a synced list source: the list type that names its files
 * (baseUrl, e.g. "news" for news/latest.json), the table its items are stored under (townId,
 * e.g. "news_items") and the item adapter (client);
 * 17 the app-start licence check on a BillingClient2 connection: once connected it reads the
 * Play purchases and refreshes the saved purchase status, then (also when the connection fails
 * or drops) runs onDone once, which closes the client.
 */
public final class Listener2 implements ConnectCallback, PurchaseVerificationListener {

    public final int kind;

    public final String baseUrl;
    public final String townId;
    public final Object client;

    public final BillingClient2 billing;
    public final Runnable onDone;
    public final Context context;
    /** Set once onDone has run, so a later disconnect does not run it again. */
    public boolean done;

    public Listener2(int kind, String baseUrl, String townId, Object client) {
        this.kind = kind;
        this.baseUrl = baseUrl;
        this.townId = townId;
        this.client = client;
        this.billing = null;
        this.onDone = null;
        this.context = null;
    }

    public Listener2(BillingClient2 billing, Runnable onDone, Context context, int kind, boolean done) {
        this.kind = kind;
        this.baseUrl = null;
        this.townId = null;
        this.client = null;
        this.billing = billing;
        this.onDone = onDone;
        this.context = context;
        this.done = done;
    }

    @Override
    public final void onFinished() {
        if (this.done) return;
        this.billing.queryPurchases(this);
    }

    @Override
    public final void onStop() {
        finish();
    }

    /**
     * A failed query keeps the saved status (it stays as last known); only a complete answer
     * from Play replaces it.
     */
    @Override
    public final void onPurchaseVerified(ArrayList purchases, boolean success) {
        if (success) {
            try {
                PurchaseManager.refreshPurchaseStatus(this.context, PurchaseRecord.fromPurchases(purchases));
            } catch (Exception | Error e) {
                AppUtil.reportSafely("PurchaseManager.initPurchases.refresh", e);
            }
        }
        finish();
    }

    public final void finish() {
        if (this.done) return;
        this.done = true;
        if (this.onDone != null) this.onDone.run();
    }
}
