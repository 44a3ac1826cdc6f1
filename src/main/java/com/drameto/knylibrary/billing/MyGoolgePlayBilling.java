package com.drameto.knylibrary.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGoolgePlayBilling {
    private static final String TAG = MyGoolgePlayBilling.class.getSimpleName();
    private BillingClient billingClient;
    /**
     * With a null context billingClient stays null, and hasAnySkuIsPurchased then returns without
     * any callback.
     */
    public MyGoolgePlayBilling(Context context){
        if(context == null){
            return;
        }
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
    }
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor hands it to the builder.
     */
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


    /**
     * Null SKU list or missing client returns with no callback at all. An empty list reports
     * notHaveAnyOne. Every call opens a new connection.
     */
    public void hasAnySkuIsPurchased(final ArrayList<String> productSkuItems, final GooglePlayBillingCheckPurchaseCheckListener listener) {
        if (productSkuItems == null) {
            return;
        }
        if (billingClient == null) {
            return;
        }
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
                HashMap<String, Purchase> purchase1 = new HashMap<>();

                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (purchasesResult != null && purchasesResult.getPurchasesList() != null) {
                    for (Purchase pur : purchasesResult.getPurchasesList()) {
                        if (pur != null) {
                            purchaseHashMap.put(pur.getSku(), pur);
                        }
                    }
                }


                // Subscriptions go in a separate map so they can be merged in one step below.
                Purchase.PurchasesResult purchasesResult2 = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if (purchasesResult2 != null && purchasesResult2.getPurchasesList() != null) {
                    for (Purchase pur : purchasesResult2.getPurchasesList()) {
                        if (pur != null) {
                            purchase1.put(pur.getSku(), pur);
                        }
                    }

                }

                // A subscription replaces an in-app purchase with the same SKU.
                purchaseHashMap.putAll(purchase1);

                // The first SKU in list order that is purchased and acknowledged wins, and the
                // method returns at once. Pending or unacknowledged purchases count as not owned.
                for (String productSkuItem : productSkuItems) {
                    if (productSkuItem == null) {
                        continue;
                    }
                    // 從用戶購買過的map查找自己要的商品
                    Purchase result = purchaseHashMap.get(productSkuItem);
                    if (result != null) {
                        if (productSkuItem.equals(result.getSku())) {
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
                if (listener != null) {
                    listener.notHaveAnyOne();
                }
            }

            @Override
            public final void onBillingServiceDisconnected() {
                if (listener != null) {
                    listener.onSetupFail();
                }
            }
        });
    }

    /**
     * Requires a client built from a non-null context.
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
