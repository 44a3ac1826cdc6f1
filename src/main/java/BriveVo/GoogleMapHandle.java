package BriveVo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.drameto.KnyStore.KNYStoreFragment;
import com.drameto.weatherapiclient.model.store.InventoryItem;

/**
 * Answer of the older store screen's consume of a donation (the inventory entry it was for): the
 * user is thanked, or told that it failed.
 */
public final class GoogleMapHandle implements ConsumeResponseListener {
    public final int kind;
    public final KNYStoreFragment fragment;
    public final InventoryItem item;
    public final boolean flag;

    public GoogleMapHandle(int kind, KNYStoreFragment fragment, InventoryItem item, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            fragment.showMessage("感謝您的贊助" + (item != null && item.getTitle() != null ? "：" + item.getTitle() : "") + "！");
        } else {
            fragment.showMessage("贊助處理失敗，請稍後再試。");
        }
    }
}
