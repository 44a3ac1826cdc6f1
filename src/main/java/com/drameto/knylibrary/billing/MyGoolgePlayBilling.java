/*
 * Checks with Google Play Billing whether the user owns any product ID from a given list.
 * hasAnySkuIsPurchased connects the BillingClient, queries in-app purchases and then, inside that
 * callback, subscription purchases. It merges both into one map keyed by product ID and walks the
 * requested IDs in order. The outcome reaches the caller asynchronously, only through
 * GooglePlayBillingCheckPurchaseCheckListener. consumeTestPurchase consumes a purchase by token
 * through the same client.
 */
package com.drameto.knylibrary.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGoolgePlayBilling {
    private static final String TAG = MyGoolgePlayBilling.class.getSimpleName();
    private BillingClient billingClient;
    /**
     * With a null context no client is built, and every later call to hasAnySkuIsPurchased returns
     * without notifying its listener.
     */
    public MyGoolgePlayBilling(Context context){
        if(context == null){
            return;
        }
        // purchasesUpdatedListener is already set here although it is declared below, because Java
        // runs field initializers before the constructor body; pending purchases are enabled for
        // one-time products, so a purchase may be in PENDING state.
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    }
    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public final void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> list) {
            if (list == null) {
                return;
            }
            for (Purchase purchase : list) {
                if (purchase == null) {
                    continue;
                }
            }
        }
    };


    public void hasAnySkuIsPurchased(final ArrayList<String> productSkuItems, final GooglePlayBillingCheckPurchaseCheckListener listener) {
        // A null list returns at once and the listener is never called.
        if (productSkuItems == null) {
            return;
        }
        if (billingClient == null) {
            return;
        }
        // A new connection is started on each call, and the listener hears a result only after
        // setup finishes.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(@NonNull final BillingResult setupBillingResult) {
                if (setupBillingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    // 連接失敗
                    if (listener != null) {
                        listener.onSetupFail();
                    }
                    return;
                }

                // 取得用戶購買的商品
                HashMap<String, Purchase> purchaseHashMap = new HashMap<>();
                // Subscription results go into a separate map so they can be merged over the
                // in-app map afterwards.
                HashMap<String, Purchase> purchase1 = new HashMap<>();

                // The served client answers purchase queries asynchronously: in-app first, then
                // subscriptions, then the check below.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (inappResult, inappList) -> {
                if (inappList != null) {
                    for (Purchase pur : inappList) {
                        if (pur != null) {
                            for (String sku : pur.getProducts()) purchaseHashMap.put(sku, pur);
                        }
                    }
                }


                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subsList) -> {
                if (subsList != null) {
                    for (Purchase pur : subsList) {
                        if (pur != null) {
                            for (String sku : pur.getProducts()) purchase1.put(sku, pur);
                        }
                    }

                }

                // When the same product ID appears in both maps, the subscription purchase
                // replaces the in-app one.
                purchaseHashMap.putAll(purchase1);

                // Requested IDs are checked in list order and only the first match is reported;
                // for example with ["a", "b"], where "a" is pending and "b" is purchased and
                // acknowledged, hasPurchased is called once, with "b".
                for (String productSkuItem : productSkuItems) {
                    if (productSkuItem == null) {
                        continue;
                    }
                    // 從用戶購買過的map查找自己要的商品
                    Purchase result = purchaseHashMap.get(productSkuItem);
                    if (result != null) {
                        if (result.getProducts().contains(productSkuItem)) {
                            // Pending purchases and purchased but unacknowledged ones both fall
                            // through to the next requested ID.
                            if (result.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (result.isAcknowledged()) {
                                    if (listener != null) {
                                        listener.hasPurchased(productSkuItem, result.getOrderId(), result.getPurchaseToken());
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached when no requested ID qualified, including an empty list or empty query
                // results.
                if (listener != null) {
                    listener.notHaveAnyOne();
                }
                });
                });
            }

            @Override
            public final void onBillingServiceDisconnected() {
                // A dropped connection is reported the same way as a failed setup.
                if (listener != null) {
                    listener.onSetupFail();
                }
            }
        });
    }

    /**
     * Asks Play to consume the purchase for this token, which lets a one-time product be bought
     * again; the consume result is not passed on.
     */
    public void consumeTestPurchase(@NonNull final String purchaseToken) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public final void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
            }
        });
    }

}
