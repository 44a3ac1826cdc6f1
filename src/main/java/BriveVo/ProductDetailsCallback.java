package BriveVo;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.drameto.KnyStore.KNYStoreFragment;
import com.drameto.weatherapiclient.model.store.InventoryItem;

import java.util.List;

/**
 * Answer of the older store screen's product query of one type: each product's details are kept
 * for the purchase, and the store's price of the inventory entry is replaced by Play's price.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final int kind;
    public final KNYStoreFragment fragment;
    public final String productType;
    public final boolean flag;

    public ProductDetailsCallback(int kind, KNYStoreFragment fragment, String productType, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.productType = productType;
        this.flag = flag;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || result == null) {
            fragment.showMessage("商品資料讀取失敗。");
            return;
        }
        List<ProductDetails> detailsList = result.getProductDetailsList();
        if (detailsList == null) return;
        for (ProductDetails details : detailsList) {
            fragment.productDetailsMap.put(details.getProductId(), details);
            InventoryItem item = fragment.inventoryMap != null ? (InventoryItem) fragment.inventoryMap.get(details.getProductId()) : null;
            if (item == null && fragment.data != null && fragment.data.getInventory() != null) {
                for (InventoryItem candidate : fragment.data.getInventory().values()) {
                    if (candidate != null && details.getProductId().equals(candidate.getProductId())) item = candidate;
                }
            }
            String price = priceOf(details);
            if (item != null && price != null) item.setPrice(price);
        }
        Activity activity = fragment.getActivity();
        if (activity != null && fragment.adapter != null) activity.runOnUiThread(fragment.adapter::notifyDataSetChanged);
    }

    /** Play's formatted price: the one-time price, or a subscription's first offer's first phase. */
    static String priceOf(ProductDetails details) {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) return oneTime.getFormattedPrice();
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) return null;
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases == null || phases.isEmpty() ? null : phases.get(0).getFormattedPrice();
    }
}
