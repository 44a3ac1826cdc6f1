package BriveVo;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.drameto.KnyStore.KNYStoreFragment;
import com.drameto.weatherapiclient.model.store.InventoryItem;

/**
 * The Play Billing client of the older store screen. A bought product that is not acknowledged
 * yet is acknowledged through the screen (KNYStoreFragment.acknowledgePurchase), with the product
 * type its inventory entry gives.
 */
public final class BillingHelper {
    public final BillingClient client;

    public BillingHelper(Context context, final KNYStoreFragment fragment) {
        this.client = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            fragment.showMessage("已取消購買");
                        }
                        return;
                    }
                    for (Purchase purchase : purchases) {
                        // Pending purchases are acknowledged only once they are paid.
                        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
                            continue;
                        }
                        KNYStoreFragment.acknowledgePurchase(fragment, productTypeOf(fragment, purchase), purchase);
                    }
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /** The inventory's type of the purchase's product; "inapp" when the inventory does not list it. */
    static String productTypeOf(KNYStoreFragment fragment, Purchase purchase) {
        InventoryItem item = inventoryItemOf(fragment, purchase);
        return item != null && item.getProductType() != null ? item.getProductType().toLowerCase() : BillingClient.ProductType.INAPP;
    }

    static InventoryItem inventoryItemOf(KNYStoreFragment fragment, Purchase purchase) {
        if (fragment.data == null || fragment.data.getInventory() == null) return null;
        for (InventoryItem item : fragment.data.getInventory().values()) {
            if (item != null && item.getProductId() != null && purchase.getProducts().contains(item.getProductId())) {
                return item;
            }
        }
        return null;
    }
}
