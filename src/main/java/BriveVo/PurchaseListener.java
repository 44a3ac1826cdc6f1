package BriveVo;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * Runs when the store's state was queried again after a checkout's purchases were processed
 * (PurchaseVerifier.finish): a subscription (ad-free product) bought in this checkout is thanked
 * now that the owned state shows it. Donations were already thanked one by one.
 */
public final class PurchaseListener implements BooleanCallback2 {
    public final PurchaseVerifier verifier;
    /** [0] is true when a persisted purchase was one of the ad-free products. */
    public final boolean[] hasPurchase;
    /** The purchases of this checkout that were processed. */
    public final ArrayList purchases;
    /** True when the checkout was a subscription flow. */
    public final boolean subscriptionFlow;

    public PurchaseListener(PurchaseVerifier verifier, boolean[] hasPurchase, ArrayList purchases, boolean subscriptionFlow) {
        this.verifier = verifier;
        this.hasPurchase = hasPurchase;
        this.purchases = purchases;
        this.subscriptionFlow = subscriptionFlow;
    }

    @Override
    public void accept(boolean value) {
        BillingManager session = (BillingManager) this.verifier.session;
        // Nothing after the store closed, and no thanks unless an ad-free product was bought here.
        if (session.ended || !this.subscriptionFlow || !this.hasPurchase[0]) {
            return;
        }
        ArrayList adFreeIds = (ArrayList) this.verifier.ownedSkus;
        for (Object o : this.purchases) {
            Purchase purchase = (Purchase) o;
            String productId = BillingManager.firstProductId(purchase);
            if (adFreeIds.contains(productId)) {
                // Only the first one is thanked.
                session.callbackActivity.showThanks((ProductDetails) session.productDetails.get(productId), purchase);
                return;
            }
        }
    }
}
