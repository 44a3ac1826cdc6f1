package BriveVo;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Answer to one acknowledge request of the store's billing manager: a token Play reports as
 * acknowledged is remembered in acknowledgedTokens. It grants nothing; ownership still comes only
 * from the Play-verified purchase list.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;
    public final String productId;

    public AcknowledgeCallback(BillingManager manager, Purchase purchase, String productId) {
        this.manager = manager;
        this.purchase = purchase;
        this.productId = productId;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            synchronized (manager.acknowledgedTokens) {
                manager.acknowledgedTokens.add(purchase.getPurchaseToken());
            }
        }
    }
}
