/*
 * Handles a verification result for purchases made through a billing manager. When canDelay is
 * true, it records the verified purchases, keeps those whose tokens are not yet acknowledged, and
 * marks those tokens acknowledged. It then hands the new purchases to the billing client with a
 * sync callback that carries this request's context. Otherwise it updates the manager's paused
 * flag, queues a report of the original purchases, finishes the activity if needed, and tells the
 * listener false.
 */
package BriveVo;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PurchaseVerificationCallback implements PurchaseVerificationListener {
    public final BillingManager owner;
    public final List purchases;
    public final String tag;
    public final BooleanCallback2 listener;

    public PurchaseVerificationCallback(BillingManager owner, List purchases, String tag, BooleanCallback2 listener) {
        this.owner = owner;
        this.purchases = purchases;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final void onPurchaseVerified(ArrayList verifiedPurchases, boolean canDelay) {
        // Once the manager has ended, late results are ignored: no state changes and the listener
        // is never called.
        if (owner.ended) return;
        final Context context = owner.context;
        final BooleanCallback2 callback = listener;
        final String source = tag;
        final HashSet acknowledgedTokens = owner.acknowledgedTokens;
        final List allPurchases = purchases;
        if (canDelay) {
            PurchaseTracker.recordPurchases(context, verifiedPurchases);
            final ArrayList newPurchases = new ArrayList();
            for (Object p : verifiedPurchases) {
                Purchase purchase = (Purchase) p;
                // A purchase whose token is already in the manager's set was handled before and is
                // skipped; even an empty result still goes to processPurchases.
                if (!acknowledgedTokens.contains(purchase.getPurchaseToken())) newPurchases.add(purchase);
            }

            final HashSet<String> ackTokens = new HashSet<>();
            for (Object p : newPurchases) {
                Purchase purchase = (Purchase) p;
                ackTokens.add(purchase.getPurchaseToken());
            }
            // Tokens are added before processing starts, so a repeated callback for the same
            // purchases finds them and skips them.
            acknowledgedTokens.addAll(ackTokens);

            final ArrayList donationIds = StoreProductIds.getDonationProductIds(context);
            final BillingClient2 billing = owner.billing;

            final BillingManager manager = owner;
            final List verifiedList = verifiedPurchases;

            final PurchaseSyncCallback syncTask = new PurchaseSyncCallback();
            syncTask.donationIds = donationIds;
            syncTask.newTokens = ackTokens;
            syncTask.verifiedPurchases = verifiedList;
            syncTask.source = source;
            syncTask.purchases = allPurchases;
            syncTask.callback = callback;
            syncTask.manager = manager;
            billing.processPurchases(newPurchases, syncTask);
        } else {
            final BillingManager manager = owner;
            // Paused becomes true only when no product purchase is pending.
            manager.paused = manager.pendingProductId == null;
            if (!allPurchases.isEmpty()) {
                final ArrayList sessions = new ArrayList(allPurchases);
                // A failed report enqueue is logged and swallowed, so the activity still finishes
                // and the listener still hears false.
                try {
                    PurchaseReporter.enqueueReport(context, source, sessions, new StoreReportCallback(manager));
                } catch (Exception e) {
                    AppUtil.reportSafely("商城（不顯示）：" + "送交易紀錄", e);
                }
            }
            manager.finishActivityIfNeeded();
            if (callback != null) callback.accept(false);
        }
    }
}
