/*
 * Collects one response from a batch of Play Billing queries, for either purchases or product
 * details of one product type, into state passed in by the caller. Every response logs a
 * BillingEvent. It then either merges its data or clears success[0] on a nonzero response code,
 * and after that decrements pending. Only the response that brings pending to zero posts the final
 * callback on owner's main handler, with a copy of the results and the combined success flag.
 */
package BriveVo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.UnfetchedProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProductQueryResponseHandler implements ProductDetailsResponseListener, PurchasesResponseListener {
    public final BillingClient2 owner;
    public final String productType;
    /**
     * One-element flag that any failed response clears; it is read and written under a lock on the
     * array itself.
     */
    public final boolean[] success;
    /**
     * A List of purchases for onQueryPurchasesResponse, or a Map from product id to details for
     * onProductDetailsResponse; it must match the callback type the caller supplies.
     */
    public final Object results;
    /**
     * Count of outstanding responses; the handler whose decrement reaches zero delivers the
     * result.
     */
    public final AtomicInteger pending;
    public final Object callback;

    public ProductQueryResponseHandler(BillingClient2 owner, String productType, boolean[] success, Object results, AtomicInteger pending, Object callback) {
        super();
        this.owner = owner;
        this.productType = productType;
        this.success = success;
        this.results = results;
        this.pending = pending;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        boolean succeeded;
        BillingClient2 owner = this.owner;
        String productType = this.productType;
        boolean[] success = this.success;
        List results = (List)this.results;
        AtomicInteger pending = this.pending;
        PurchaseVerificationListener callback = (PurchaseVerificationListener)this.callback;
        owner.emit(BillingEvent.of(billingResult.getResponseCode(), "query_purchases", billingResult.getDebugMessage(), productType, null, null, null));
        // A nonzero response code counts as failure and the purchases list is ignored. pending is
        // still decremented so the batch can finish.
        if(billingResult.getResponseCode() != 0) {
            synchronized(success) {
                success[0] = false;
            }
        }
        else if(purchases != null) {
            results.addAll(purchases);
            for(Purchase purchase : (List<Purchase>)purchases) {
                // Each purchase token is stored with its product type in
                // BillingClient2.productTypeCache for later lookup by token.
                BillingClient2.productTypeCache.put(purchase.getPurchaseToken(), productType);
            }

            if(!purchases.isEmpty()) {
                // A copy of the list is handed to the TaskDispatcher, so later changes to
                // purchases do not reach the background work. A failure to dispatch is dropped and
                // does not affect the callback.
                ArrayList purchasesCopy = new ArrayList(purchases);
                try {
                    Dispatcher2.execute(new TaskDispatcher(23, owner, purchasesCopy, productType));
                }
                catch(Exception ignored) {
                }
            }
        }

        // Example: with pending starting at 2, the first response decrements it to 1 and posts
        // nothing. The second reaches 0, reads the flag and posts a snapshot of all results, so
        // the callback runs once.
        if(pending.decrementAndGet() == 0) {
            synchronized(success) {
                succeeded = success[0];
            }

            ArrayList snapshot = new ArrayList(results);
            owner.mainHandler.post(new TownInfoCallbackRunner(callback, succeeded, snapshot, 2));
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult productDetailsResult, QueryProductDetailsResult detailsResult) {
        boolean succeeded;
        BillingClient2 owner = this.owner;
        String productType = this.productType;
        boolean[] success = this.success;
        Map results = (Map)this.results;
        AtomicInteger pending = this.pending;
        PurchasesUpdateHandler callback = (PurchasesUpdateHandler)this.callback;
        owner.emit(BillingEvent.of(productDetailsResult.getResponseCode(), "query_details", productDetailsResult.getDebugMessage(), productType, null, null, null));
        if(productDetailsResult.getResponseCode() != 0) {
            synchronized(success) {
                success[0] = false;
            }
        }
        else {
            for(ProductDetails details : (List<ProductDetails>)detailsResult.getProductDetailsList()) {
                // Details are stored by product id in both the result map and the shared
                // productDetailsCache; a repeated id replaces the earlier entry in both.
                results.put(details.getProductId(), details);
                BillingClient2.productDetailsCache.put(details.getProductId(), details);
            }

            // Each product the library could not fetch is reported as its own BillingEvent with
            // its status code and id, without marking the batch as failed.
            if(!detailsResult.getUnfetchedProductList().isEmpty()) {
                detailsResult.getUnfetchedProductList().size();
                for(UnfetchedProduct product : (List<UnfetchedProduct>)detailsResult.getUnfetchedProductList()) {
                    owner.emit(new BillingEvent("query_details", "unfetched", productDetailsResult.getResponseCode(), product.getStatusCode(), productType, product.getProductId()));
                }
            }
        }

        if(pending.decrementAndGet() == 0) {
            synchronized(success) {
                succeeded = success[0];
            }

            HashMap snapshot = new HashMap(results);
            owner.mainHandler.post(new TownInfoCallbackRunner(callback, succeeded, snapshot, 3));
            return;
        }
    }
}
