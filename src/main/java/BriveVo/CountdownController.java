package BriveVo;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Completion of one purchase in a BillingClient2.processPurchases batch. Every purchase of the
 * batch shares the remaining counter; the purchase is reported to the callback, and the one that
 * brings the counter to zero finishes the batch.
 */
public final class CountdownController {

    public final PurchaseCallback callback;
    public final Purchase purchase;
    /** True when the purchase was consumed rather than acknowledged. */
    public final boolean consumed;
    public final AtomicInteger remaining;

    public CountdownController(PurchaseCallback callback, Purchase purchase, boolean consumed, AtomicInteger remaining) {
        this.callback = callback;
        this.purchase = purchase;
        this.consumed = consumed;
        this.remaining = remaining;
    }

    /**
     * Called on the main thread with the billing response code; confirmed is true only for code
     * 0 (or a purchase that needed no call).
     */
    public final void applyState(int responseCode, boolean confirmed) {
        callback.trackPurchase(purchase, confirmed);
        if (remaining.decrementAndGet() == 0) {
            callback.finish();
        }
    }
}
