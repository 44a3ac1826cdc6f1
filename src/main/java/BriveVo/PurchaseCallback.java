package BriveVo;

import com.android.billingclient.api.Purchase;

/**
 * Result of BillingClient2.processPurchases: trackPurchase once per purchase (confirmed tells
 * whether Google Play accepted the acknowledge or consume), then finish once the whole batch is
 * done.
 */
public interface PurchaseCallback {
    void trackPurchase(Purchase purchase, boolean confirmed);

    void finish();
}
