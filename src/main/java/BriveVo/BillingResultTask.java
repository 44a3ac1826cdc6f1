package BriveVo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Background half of BillingClient2's purchase callback for code 0 with purchases: records the
 * purchases in the local purchase store, then hands the result to the listener on the main
 * handler, where the acknowledgement runs.
 */
public final class BillingResultTask implements Runnable {
    /** Passed on as the mode of the listener's PurchasesUpdatedRunnable. */
    public final int mode;
    public final BillingClient2 outer;
    public final List<Purchase> purchases;
    public final PurchasesUpdatedListener listener;
    public final BillingResult result;
    /** Whether the billing client was ready when the callback arrived. */
    public final boolean connected;

    public BillingResultTask(int mode, BillingClient2 outer, List<Purchase> purchases,
            PurchasesUpdatedListener listener, BillingResult result, boolean connected) {
        this.mode = mode;
        this.outer = outer;
        this.purchases = purchases;
        this.listener = listener;
        this.result = result;
        this.connected = connected;
    }

    @Override
    public final void run() {
        // Prices come from the product details the connected client queried; without a ready
        // client they are left out of the records.
        outer.recordPurchases(purchases, null, connected);
        // A null listener gets nothing, as on the path without acknowledgement.
        if (listener != null) {
            outer.mainHandler.post(new PurchasesUpdatedRunnable(listener, result, purchases, mode));
        }
    }
}
