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
    public final BillingManager owner;
    public final String productType;
    public final boolean[] success;
    public final Object results;
    public final AtomicInteger pending;
    public final Object callback;

    public ProductQueryResponseHandler(BillingManager owner, String productType, boolean[] success, Object results, AtomicInteger pending, Object callback) {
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
        BillingManager owner = this.owner;
        String productType = this.productType;
        boolean[] success = this.success;
        List results = (List)this.results;
        AtomicInteger pending = this.pending;
        PurchasesQueryCallback callback = (PurchasesQueryCallback)this.callback;
        owner.recordEvent(BillingEvent.of(billingResult.l, "query_purchases", billingResult.Il, productType, null, null, null));
        if(billingResult.l != 0) {
            synchronized(success) {
                success[0] = false;
            }
        }
        else if(purchases != null) {
            results.addAll(purchases);
            for(Purchase purchase : (List<Purchase>)purchases) {
                BillingManager.purchaseTypes.put(purchase.lI(), productType);
            }

            if(!purchases.isEmpty()) {
                ArrayList purchasesCopy = new ArrayList(purchases);
                try {
                    Dispatcher2.execute(new SwitchRunnable(23, owner, purchasesCopy, productType));
                }
                catch(Exception ignored) {
                }
            }
        }

        if(pending.decrementAndGet() == 0) {
            synchronized(success) {
                succeeded = success[0];
            }

            ArrayList snapshot = new ArrayList(results);
            owner.handler.post(new TownInfoCallbackRunner(callback, succeeded, snapshot, 2));
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult productDetailsResult, QueryProductDetailsResult detailsResult) {
        boolean succeeded;
        BillingManager owner = this.owner;
        String productType = this.productType;
        boolean[] success = this.success;
        Map results = (Map)this.results;
        AtomicInteger pending = this.pending;
        ProductDetailsQueryCallback callback = (ProductDetailsQueryCallback)this.callback;
        owner.recordEvent(BillingEvent.of(productDetailsResult.l, "query_details", productDetailsResult.Il, productType, null, null, null));
        if(productDetailsResult.l != 0) {
            synchronized(success) {
                success[0] = false;
            }
        }
        else {
            for(ProductDetails details : (List<ProductDetails>)detailsResult.l) {
                results.put(details.Il, details);
                BillingManager.productDetailsCache.put(details.Il, details);
            }

            if(!detailsResult.II.isEmpty()) {
                detailsResult.II.size();
                for(UnfetchedProduct product : (List<UnfetchedProduct>)detailsResult.II) {
                    owner.recordEvent(new BillingEvent("query_details", "unfetched", productDetailsResult.l, product.lI, productType, product.II));
                }
            }
        }

        if(pending.decrementAndGet() == 0) {
            synchronized(success) {
                succeeded = success[0];
            }

            HashMap snapshot = new HashMap(results);
            owner.handler.post(new TownInfoCallbackRunner(callback, succeeded, snapshot, 3));
            return;
        }
    }
}
