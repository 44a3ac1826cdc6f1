package BriveVo;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.drameto.KnyStore.KNYStoreFragment;
import com.drameto.weatherapiclient.model.store.InventoryItem;

import java.util.Collections;
import java.util.List;

/**
 * A product of the older store screen's grid was tapped: Play's purchase flow starts for it (a
 * subscription with its first offer). Before its details are loaded the screen says so.
 */
public final class AdapterClickListener {
    public final int kind;
    public final KNYStoreFragment fragment;

    public AdapterClickListener(int kind, KNYStoreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onItemClick(InventoryItem item) {
        Activity activity = fragment.getActivity();
        if (activity == null || item == null) return;
        ProductDetails details = (ProductDetails) fragment.productDetailsMap.get(item.getProductId());
        if (details == null || fragment.billingClient == null) {
            fragment.showMessage("商品資料尚未載入，請稍後再試。");
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) productParams.setOfferToken(offers.get(0).getOfferToken());
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams.build()))
                .build();
        fragment.billingClient.client.launchBillingFlow(activity, params);
    }
}
