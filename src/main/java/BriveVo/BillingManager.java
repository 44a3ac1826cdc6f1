/*
 * Runs Play Billing for the store screen. It wraps a BillingClient2 connection, caches
 * ProductDetails by product id, and keeps the owned purchases along with the donation summary
 * built from them. reset puts phase back to 1, refreshes the screen and starts connecting.
 * queryProductDetails, checkSubscriptions and launchPurchase act only while phase is 2.
 * refreshOwnedProducts and reportDonationCount turn the purchase list into per-product donation
 * data and an analytics user property.
 */
package BriveVo;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingManager {
    public PurchaseState state;
    public final PlayStorePurchaseHandler connection;
    public final BillingClient2 billing;
    public final Context context;
    public final KNYStoreActivity storeActivity;
    public final KNYStoreActivity callbackActivity;
    /**
     * Keyed by product id. launchPurchase refuses any id missing here, and recordPurchase looks up
     * a purchase's first product id here.
     */
    public final HashMap<String, ProductDetails> productDetails = new HashMap<>();
    public List purchases = Collections.emptyList();
    public Set subscribedIds = Collections.emptySet();
    /**
     * Per-product values from the donation summary's byProduct map; refreshOwnedProducts replaces
     * this map and derives subscribedIds from its keys.
     */
    public Map<String, Integer> donationPrices = Collections.emptyMap();
    public String pendingProductId;
    /**
     * Starts at 1, and reset sets it back to 1; the query, check and launch methods return early
     * unless it is 2.
     */
    public int phase = 1;
    public boolean paused;
    /**
     * checkoutPending, subscriptionFlow and pendingProductId are set together, and only after a
     * launch returns code 0.
     */
    public boolean checkoutPending;
    public boolean ended;
    public boolean purchaseStarted;
    public boolean subscriptionFlow;
    public boolean connected;
    /**
     * The last product id lists sent by queryProductDetails, as one string; an equal string makes
     * the next call return without querying.
     */
    public String lastSignature;
    public StoreCatalogView catalog;
    public final HashSet acknowledgedTokens = new HashSet<>();

    /**
     * The handlers get the application context taken from storeActivity. connection is built
     * before billing because billing takes it as an argument, and the final dataManager must also
     * be assigned here.
     */
    public BillingManager(KNYStoreActivity storeActivity, KNYStoreActivity callbackActivity) {
        this.storeActivity = storeActivity;
        context = storeActivity.getApplicationContext();
        this.callbackActivity = callbackActivity;
        this.connection = new PlayStorePurchaseHandler(context);
        this.billing = new BillingClient2(context, new PurchasesUpdateHandler(this), this.connection);
        this.dataManager = new EewDataManager(context, new WeatherImageHolder(12, this));
    }

    /**
     * An empty product list gives the empty string, which then matches no entry in productDetails.
     */
    public static String firstProductId(Purchase purchase) {
        List list = purchase.getProducts();
        return list.isEmpty() ? "" : (String) list.get(0);
    }

    /**
     * Keyed by purchase token in first-seen order. On a shared key the entry from list beats the one from
     * list2.
     */
    public static ArrayList mergePurchases(List list, List list2) {
        // Example: list [A, B] and list2 [B2, C], where B2 shares B's token, give [A, B, C] with B
        // kept.
        LinkedHashMap map = new LinkedHashMap<>();
        for (Purchase purchase : (List<Purchase>) list) {
            map.put(purchase.getPurchaseToken(), purchase);
        }
        for (Purchase purchase : (List<Purchase>) list2) {
            // Skipping known tokens keeps list's entry; a plain put would replace it with list2's
            // entry, though the key's position would stay.
            if (map.containsKey(purchase.getPurchaseToken())) continue;
            map.put(purchase.getPurchaseToken(), purchase);
        }
        return new ArrayList<>(map.values());
    }

    /** The store catalog loader (kind 17): the app context and this manager, wrapped. */
    public final EewDataManager dataManager;

    /**
     * Phase goes back to 1 before the screen refresh, so the phase-2 methods return early until
     * phase is 2 again. connect then receives a PreferenceStore bound to this manager.
     */
    public final void reset() {
        this.phase = 1;
        this.finishActivityIfNeeded();
        PreferenceStore preferenceStore = new PreferenceStore(this, 9);
        this.billing.connect(preferenceStore);
    }

    /**
     * Asks Play for details of the catalog's products, with one asynchronous request per product
     * type. It does so only when the catalog is set, phase is 2 and the id lists differ from the
     * last call.
     */
    public final void queryProductDetails() {
        StoreCatalogView view = this.catalog;
        if (view == null || this.phase != 2) {
            return;
        }
        List<String> planIds = view.planIds();
        // Renewable ids are the ad-free ids not also listed as permanent: ad-free [a, b] with
        // permanent [b] gives [a]. They are then merged with the plan ids into the subscription
        // list.
        ArrayList renewableIds = new ArrayList<>();
        for (String id : view.adFreeIds) {
            if (view.permanentIds.contains(id)) continue;
            renewableIds.add(id);
        }
        ArrayList subscriptionIds = StoreProductIds.mergeIds(planIds, renewableIds);
        ArrayList donationIds = new ArrayList<>(view.donationIds);
        // ArrayList.toString gives bracketed lists, so subscription ids [p] with donation ids [d1,
        // d2] yield "[p]|[d1, d2]"; the signature is stored before any reply arrives.
        String signature = subscriptionIds + "|" + donationIds;
        if (signature.equals(this.lastSignature)) {
            return;
        }
        this.lastSignature = signature;
        BillingClient2 billing = this.billing;
        PurchasesUpdateHandler listener = new PurchasesUpdateHandler(this);
        Map details = Collections.synchronizedMap(new HashMap<>());
        // Each entry is a one-element array naming a product type: inapp for donation ids and subs
        // for subscription ids, so at most two requests go out.
        ArrayList productTypes = new ArrayList<>();
        if (!donationIds.isEmpty()) {
            productTypes.add(new String[]{"inapp"});
        }
        if (!subscriptionIds.isEmpty()) {
            productTypes.add(new String[]{"subs"});
        }
        // With no ids of either type, no request is made; a TaskRunnable3 of kind 5 for the
        // listener is posted to the main handler instead.
        if (productTypes.isEmpty()) {
            billing.mainHandler.post(new TaskRunnable3(5, listener));
            return;
        }
        // remaining counts requests not yet finished, and success becomes false on any failure.
        // Both are shared with the handlers so that whichever request finishes last can post the
        // collected details, as the catch below does.
        AtomicInteger remaining = new AtomicInteger(productTypes.size());
        boolean[] success = new boolean[]{true};
        for (Object entry : productTypes) {
            String productType = ((String[]) entry)[0];
            ArrayList products = new ArrayList<>();
            ArrayList ids = "inapp".equals(productType) ? donationIds : subscriptionIds;
            for (Object id : ids) {
                QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                builder.setProductId((String) id);
                builder.setProductType(productType);
                // build() refuses a missing id or type.
                products.add(builder.build());
            }
            try {
                BillingClient client = billing.billingClient;
                QueryProductDetailsParams.Builder builder2 = QueryProductDetailsParams.newBuilder();
                // setProductList refuses an empty list.
                builder2.setProductList(products);
                QueryProductDetailsParams params = builder2.build();
                ProductQueryResponseHandler handler = new ProductQueryResponseHandler(billing, productType, success, details, remaining, listener);
                client.queryProductDetailsAsync(params, handler);
            } catch (Exception exception) {
                billing.emit(BillingEvent.of(6, "query_details", BillingClient2.describe(exception), productType, null, null, null));
                synchronized (success) {
                    success[0] = false;
                }
                if (remaining.decrementAndGet() == 0) {
                    HashMap snapshot = new HashMap<>(details);
                    billing.mainHandler.post(new TaskRunnable6(listener, 1, snapshot));
                }
            }
        }
    }

    /**
     * Answers false, when a callback is given, after the manager has ended or while phase is not
     * 2. Otherwise it queries purchases and lets PurchaseVerificationCallback handle the result
     * with name, list and callback.
     */
    public final void checkSubscriptions(String name, List list, BooleanCallback2 callback) {
        if (this.ended || this.phase != 2) {
            if (callback != null) {
                callback.accept(false);
            }
            return;
        }
        PurchaseVerificationCallback verification = new PurchaseVerificationCallback(this, list, name, callback);
        this.billing.queryPurchases(verification);
    }

    /**
     * The details passed may be null when the first product id is not cached; any exception is
     * reported rather than thrown.
     */
    public final void recordPurchase(Purchase purchase) {
        try {
            // The Analytics "purchase" event with the item, price, currency and order id, from the store.
            android.os.Bundle purchaseBundle = Analytics.buildPurchaseBundle((ProductDetails) this.productDetails.get(BillingManager.firstProductId(purchase)), purchase);
            purchaseBundle.putString("source", "store");
            Analytics.logEvent("purchase", purchaseBundle);
            return;
        }
        catch (Exception exception) {
            AppUtil.reportSafely("\u5546\u57ce\uff08\u4e0d\u986f\u793a\uff09\uff1a"
                    .concat("\u8a18\u9304\u8cfc\u8cb7\u4e8b\u4ef6"), exception);
            return;
        }
    }

    /**
     * A negative count is clamped, so -2 becomes "0"; any exception or error is swallowed so the
     * property update never interrupts the caller.
     */
    public final void reportDonationCount() {
        try {
            int count = DonationSummary.buildSummary(this.context, PurchaseRecord.fromPurchases(this.purchases)).donationCount;
            String property = "donation_count";
            String value = String.valueOf(Math.max(0, count));
            Analytics.setUserPropertySafe(property, value);
        } catch (Exception | Error e) {
        }
    }

    public final void finishActivityIfNeeded() {
        if (this.ended) {
            return;
        }
        this.callbackActivity.refreshUi();
    }

    /**
     * Starts a purchase of productId, or a subscription update replacing the purchase behind
     * replacedToken when that is not null. Code 0 means the flow opened, 4 means no usable offer
     * parameters and 6 means an exception; other codes come from launchFlow or
     * launchSubscriptionUpdate. Any non-zero code shows its message in a snackbar.
     */
    public final void launchPurchase(String productId, String replacedToken) {
        if (this.phase != 2) {
            this.callbackActivity.showSnack("\u9084\u6c92\u9023\u4e0a Google Play\uff0c\u8acb\u7a0d\u5019\u518d\u8a66\u3002");
            return;
        }
        ProductDetails productDetails = (ProductDetails) this.productDetails.get(productId);
        if (productDetails == null) {
            this.callbackActivity.showSnack("Google Play \u67e5\u4e0d\u5230\u9019\u500b\u5546\u54c1\uff0c\u8acb\u7a0d\u5f8c\u518d\u8a66\u3002");
            return;
        }
        Analytics.logEvent("begin_checkout", Analytics.buildPurchaseBundle(productDetails, null));
        // The pending purchase is re-recorded only when none exists or it names another product,
        // so relaunching the same product keeps the existing record.
        CachedPurchase state = this.connection.pendingPurchase;
        if (state == null || !productId.equals((String) state.productId)) {
            this.connection.recordPurchase(productId, productDetails);
        }
        int activityCode;
        try {
            String installId = LocalSettings.getOrCreateInstallId();
            BillingClient2 connection2 = this.billing;
            KNYStoreActivity storeActivity = this.storeActivity;
            if (replacedToken == null) {
                connection2.subscriptionUpdatePending = false;
                BillingFlowParams.ProductDetailsParams productDetailsParams = BillingClient2.buildProductDetailsParams(productDetails);
                if (productDetailsParams == null) {
                    connection2.emit(BillingEvent.of(4, "launch",
                            "App\uff1a\u9019\u500b\u8a02\u95b1\u627e\u4e0d\u5230\u53ef\u7528\u7684\u65b9\u6848",
                            productDetails.getProductType(), productDetails.getProductId(), null, null));
                    activityCode = 4;
                } else {
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    List billingFlowProductDetails = Collections.singletonList(productDetailsParams);
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(billingFlowProductDetails));

                    // The install id goes on the flow only when it is non-null and non-empty.
                    if (installId != null && !installId.isEmpty()) {
                        flowBuilder.setObfuscatedAccountId(installId);
                    }

                    activityCode = connection2.launchFlow(storeActivity, flowBuilder.build(), productDetails);
                }
            } else {
                activityCode = connection2.launchSubscriptionUpdate(storeActivity, productDetails, replacedToken, installId);
            }
        } catch (Exception e) {
            ErrorNotifier.report(e, "\u958b\u555f Google Play \u8cfc\u8cb7\u756b\u9762");
            activityCode = 6;
        }
        if (activityCode != 0) {
            this.callbackActivity.showSnack(ErrorNotifier.messageFor(activityCode));
            return;
        }
        this.checkoutPending = true;
        this.subscriptionFlow = replacedToken != null;
        this.pendingProductId = productId;
    }

    /**
     * subscribedIds becomes an unmodifiable copy of the donationPrices keys, in the map's
     * iteration order.
     */
    public final void refreshOwnedProducts() {
        ArrayList list = PurchaseRecord.fromPurchases(this.purchases);
        this.donationPrices = (Map) DonationSummary.buildSummary(this.context, list).byProduct;
        this.subscribedIds = Collections.unmodifiableSet(new LinkedHashSet<>(this.donationPrices.keySet()));
    }

}
