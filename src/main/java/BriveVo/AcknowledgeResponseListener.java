package BriveVo;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.drameto.KnyStore.KNYStoreFragment;
import com.drameto.weatherapiclient.model.store.InventoryItem;

/**
 * Answer of the older store screen's acknowledgement: the user is thanked, and a donation is
 * consumed so that it can be given again.
 */
public final class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {
    public final KNYStoreFragment fragment;
    public final String tradeType;
    public final Purchase purchase;
    public final int kind;
    public final boolean flag;

    public AcknowledgeResponseListener(KNYStoreFragment fragment, String tradeType, Purchase purchase, int kind, boolean flag) {
        this.fragment = fragment;
        this.tradeType = tradeType;
        this.purchase = purchase;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            fragment.showMessage("購買確認失敗，請稍後再試。");
            return;
        }
        fragment.showMessage("感謝您的購買！");
        InventoryItem item = BillingHelper.inventoryItemOf(fragment, purchase);
        if (item != null && item.isDonate() && BillingClient.ProductType.INAPP.equalsIgnoreCase(tradeType)) {
            fragment.consumePurchase(purchase, item);
        }
    }
}
