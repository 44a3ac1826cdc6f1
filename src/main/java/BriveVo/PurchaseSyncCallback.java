package BriveVo;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Finishes a store purchase check (PurchaseVerificationCallback, verified batch): each newly
 * handled donation is recorded; when billing has handled the whole batch the verified purchases
 * become the manager's purchases, owned products are derived again, the batch is reported, the
 * screen refreshed and the caller told true.
 */
public final class PurchaseSyncCallback implements PurchaseCallback {
    public ArrayList donationIds;
    /** Tokens marked acknowledged for this batch; released again when it finishes. */
    public Set newTokens;
    public List verifiedPurchases;
    public String source;
    public List purchases;
    public BooleanCallback2 callback;
    public BillingManager manager;

    @Override
    public void trackPurchase(Purchase purchase, boolean confirmed) {
        BillingManager manager = this.manager;
        if (manager.ended) {
            return;
        }
        String productId = BillingManager.firstProductId(purchase);
        // Donations are recorded and counted; other products count through the verified list in
        // finish.
        if (this.donationIds.contains(productId)) {
            ViewModelSupport.recordPurchase(manager.context, productId, purchase.getPurchaseToken(), purchase.getPurchaseTime());
            manager.reportDonationCount();
        }
    }

    @Override
    public void finish() {
        BillingManager manager = this.manager;
        manager.acknowledgedTokens.removeAll(this.newTokens);
        // After end nothing runs, including the completion callback.
        if (manager.ended) {
            return;
        }
        manager.purchases = this.verifiedPurchases;
        manager.refreshOwnedProducts();
        // Idle only when no checkout is pending (as on the unverified path).
        manager.paused = manager.pendingProductId == null;
        Context context = manager.context;
        if (!this.purchases.isEmpty()) {
            try {
                PurchaseReporter.enqueueReport(context, this.source, new ArrayList(this.purchases), new StoreReportCallback(manager));
            } catch (Exception e) {
                AppUtil.reportSafely("商城（不顯示）：" + "送交易紀錄", e);
            }
        }
        manager.finishActivityIfNeeded();
        if (this.callback != null) {
            this.callback.accept(true);
        }
    }
}
