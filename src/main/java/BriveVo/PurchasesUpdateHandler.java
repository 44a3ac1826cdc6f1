/*
 * Receives purchase-flow results for a billing manager and routes each outcome. Cancel,
 * already-owned and error results show a message or log analytics, then rerun the subscription
 * check. Success separates purchased items from pending ones, records the purchased items, and
 * sends them with their tokens to the billing client for verification. applyOwnedProducts
 * separately replaces the cached product details.
 */
package BriveVo;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PurchasesUpdateHandler implements PurchasesUpdatedListener {
    public final BillingManager owner;

    public PurchasesUpdateHandler(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        final Context context = owner.context;
        final KNYStoreActivity activity = owner.callbackActivity;
        // The started and subscription flags are reset before the ended check, so even an ended
        // manager is left with no flow marked as running.
        owner.purchaseStarted = false;
        final boolean isSubscription = owner.subscriptionFlow;
        owner.subscriptionFlow = false;
        if (owner.ended) return;
        int resultCode = billingResult.getResponseCode();

        if (purchases != null) purchases.size();
        final String productId = owner.pendingProductId;
        // The pending product id is consumed here, so every outcome below leaves it null.
        owner.pendingProductId = null;

        // 1: user canceled
        if (resultCode == 1) {
            try {
                AnalyticsEvents.logButtonPressItem("store_checkout_cancel", "store", productId);
            } catch (Exception | Error ignored) {}
            // Each non-success outcome rereads subscriptions with an empty purchase list and no
            // callback.
            owner.checkSubscriptions("store_open", Collections.EMPTY_LIST, null);
            return;
        }

        // 7: item already owned
        if (resultCode == 7) {
            activity.showSnack("您已經擁有這個商品，正在重新整理購買狀態。");
            owner.checkSubscriptions("store_open", Collections.EMPTY_LIST, null);
            return;
        }

        // Any other code, or success with a null list, shows a message mapped from the code; codes
        // 1 and 7 never reach this branch.
        if (resultCode != 0 || purchases == null) {
            activity.showSnack(ErrorNotifier.messageFor(resultCode));
            owner.checkSubscriptions("store_open", Collections.EMPTY_LIST, null);
            return;
        }

        final ArrayList<Purchase> purchasedItems = new ArrayList<>();
        boolean hasPending = false;
        for (Purchase purchase : purchases) {
            // 1: purchased, 2: pending
            if (purchase.getPurchaseState() == 1) {
                purchasedItems.add(purchase);
                // Only purchased items are recorded. Pending items only trigger the
                // payment-processing message, shown once however many there are.
                owner.recordPurchase(purchase);
            }
            else if (purchase.getPurchaseState() == 2) hasPending = true;
        }

        if (hasPending) activity.showSnack("付款處理中，完成付款後會自動生效。");

        // When nothing was purchased, for example when every item is pending, the full list goes
        // to the subscription check as a purchase event.
        if (purchasedItems.isEmpty()) {
            owner.checkSubscriptions("purchase", purchases, null);
            return;
        }

        final ArrayList<String> donationIds = StoreProductIds.getDonationProductIds(context);
        List adFreeIds = StoreProductIds.AD_FREE_PRODUCT_IDS;
        ArrayList<String> allAdFreeIds = StoreProductIds.mergeIds(adFreeIds, StoreProductIds.loadProductIds(context, "adFree"));
        final HashSet<String> acknowledgedTokens = new HashSet<>();
        for (Purchase p : purchasedItems) acknowledgedTokens.add(p.getPurchaseToken());
        // Tokens join the manager's set before verification, so later checks against that set skip
        // these purchases.
        owner.acknowledgedTokens.addAll(acknowledgedTokens);

        // A one-element array lets the verifier set this flag and have the change seen through the
        // same array.
        final boolean[] hasSubscription = { false };
        final BillingManager manager = owner;
        final List allPurchases = purchases;
        final ArrayList purchasedList = purchasedItems;
        final boolean isSubscriptionFlow = isSubscription;

        manager.billing.processPurchases(purchasedItems, new PurchaseVerifier(manager, donationIds, allAdFreeIds, hasSubscription, acknowledgedTokens, allPurchases, purchasedList, isSubscriptionFlow));
    }

    /**
     * Replaces the cached product details with the given map and sets paused; when restored is
     * false it also clears the last signature. Ignored once the manager has ended.
     */
    public void applyOwnedProducts(HashMap productDetails, boolean restored) {
        final BillingManager manager = owner;
        final HashMap cachedProducts = manager.productDetails;

        if (manager.ended) return;
        cachedProducts.clear();
        cachedProducts.putAll(productDetails);
        manager.paused = true;
        if (!restored) manager.lastSignature = null;
        manager.finishActivityIfNeeded();
    }
}
