package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps the Play billing client: connection, purchase queries, acknowledgement,
 * consumption and purchase flows. The store's BillingManager drives it.
 */
public final class BillingClient2 {

    public final BillingClient billingClient;
    public final PurchaseObserver observer;
    public final Context appContext;

    /**
     * Static, so these caches are shared by every BillingClient2 instance and outlive any one of
     * them.
     */
    public static final ConcurrentHashMap<String, String> productTypeCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ProductDetails> productDetailsCache = new ConcurrentHashMap<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile boolean subscriptionUpdatePending;
    public volatile String lastProductId;
    public volatile String lastProductType;


    public BillingClient2(Context context, PurchasesUpdateHandler purchasesUpdatedListener, PurchaseObserver observer) {
        // Only the application context is kept, so the manager never holds on to the caller's
        // activity.
        appContext = context.getApplicationContext();
        this.observer = observer;
        ActionDispatcher purchasesUpdatedListener2 = new ActionDispatcher(this, 15, purchasesUpdatedListener);
        Context applicationContext = context.getApplicationContext();
        BillingClient.Builder builder = BillingClient.newBuilder(applicationContext);
        builder.setListener(purchasesUpdatedListener2);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        this.billingClient = builder.build();
    }

    /**
     * Gives the exception's simple class name plus its message, e.g. "IllegalStateException:
     * closed", or just "IllegalStateException" when the message is null or empty.
     */
    public static String describe(Exception e) {
        String msg = e.getMessage();
        String suffix = (msg != null && !msg.isEmpty()) ? ": " + msg : "";
        return e.getClass().getSimpleName() + suffix;
    }

    /**
     * Prefers the first offer without an offer id (the base plan) and otherwise falls back to the first offer. Returns
     * null when the list is null or empty.
     */
    public static ProductDetails.SubscriptionOfferDetails subscriptionOffer(ProductDetails pd) {
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = pd.getSubscriptionOfferDetails();
        if (offerDetails == null || offerDetails.isEmpty()) return null;
        for (ProductDetails.SubscriptionOfferDetails od : offerDetails)
            if (od.getOfferId() == null) return od;
        return offerDetails.get(0);
    }


    /**
     * Returns the last pricing phase of the offer chosen by subscriptionOffer, or null when there
     * is no offer or the offer has no phases.
     */
    public static ProductDetails.PricingPhase lastPricingPhase(ProductDetails pd) {
        ProductDetails.SubscriptionOfferDetails od = subscriptionOffer(pd);
        if (od == null) return null;
        List<ProductDetails.PricingPhase> phases = od.getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }


    /**
     * A one-time offer takes precedence over subscription pricing. Gives "" for null details or
     * when no price can be found.
     */
    public static String formattedPrice(ProductDetails pd) {
        if (pd == null) return "";
        ProductDetails.OneTimePurchaseOfferDetails offer = pd.getOneTimePurchaseOfferDetails();
        if (offer != null) {
            return offer.getFormattedPrice();
        }
        ProductDetails.PricingPhase phase = lastPricingPhase(pd);
        return phase != null ? phase.getFormattedPrice() : "";
    }
    /**
     * Turns micros into a plain decimal string, e.g. 1990000 gives "1.99". Gives "" when no price
     * is known.
     */
    public static String formatPriceAmount(ProductDetails pd) {
        long micros = priceMicros(pd);
        if (micros < 0L) return "";

        BigDecimal amount = BigDecimal.valueOf(micros).movePointLeft(6).stripTrailingZeros();
        // stripTrailingZeros turns 30000000 micros into 3E+1 with scale -1; setScale(0) brings it
        // back to "30" rather than "3E+1".
        if (amount.scale() < 0) {
            amount = amount.setScale(0);
        }
        return amount.toPlainString();
    }
    /**
     * Currency of the price formatPriceAmount shows: the one-time offer's, else the last
     * subscription phase's. Gives "" when no price is known.
     */
    public static String currencyCode(ProductDetails pd) {
        if (pd == null) return "";
        ProductDetails.OneTimePurchaseOfferDetails offer = pd.getOneTimePurchaseOfferDetails();
        if (offer != null) return offer.getPriceCurrencyCode();
        ProductDetails.PricingPhase phase = lastPricingPhase(pd);
        return phase != null ? phase.getPriceCurrencyCode() : "";
    }
    /**
     * Returns -1 as the "no price" marker for null details or when no offer or phase exists.
     * Callers test for a negative value.
     */
    public static long priceMicros(ProductDetails pd) {
        if (pd == null) return -1L;
        ProductDetails.OneTimePurchaseOfferDetails offer = pd.getOneTimePurchaseOfferDetails();
        if (offer != null) return offer.getPriceAmountMicros();
        ProductDetails.PricingPhase phase = lastPricingPhase(pd);
        return phase != null ? phase.getPriceAmountMicros() : -1L;
    }


    /**
     * For subscriptions, the offer token overwrites any one-time offer id set first. Returns null
     * when there is no subscription offer or its token is empty.
     */
    public static BillingFlowParams.ProductDetailsParams buildProductDetailsParams(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        builder.setProductDetails(productDetails);
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            ProductDetails.OneTimePurchaseOfferDetails one = productDetails.getOneTimePurchaseOfferDetails();
            one.getClass();
            String offerId = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
            if (offerId != null) {
                builder.setOfferToken(offerId);
            }
        }
        if ("subs".equals(productDetails.getProductType())) {
            ProductDetails.SubscriptionOfferDetails offer = BillingClient2.subscriptionOffer(productDetails);
            if (offer == null) return null;
            String offerToken = offer.getOfferToken();
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            builder.setOfferToken(offerToken);
        }
        // build() itself refuses a builder without ProductDetails.
        return builder.build();
    }
    /**
     * A synchronous failure is reported as response code 6, and the callback still runs on the
     * main thread.
     */
    public final void connect(ConnectCallback callback) {
        try {
            billingClient.startConnection(new BillingConnectionListener(this, callback));
        } catch (Exception e) {
            emit(BillingEvent.of(6, "connect", describe(e), null, null, null, null));
            mainHandler.post(new TaskRunnable3(6, callback));
        }
    }
    /**
     * Lookup order: the cache keyed by the purchase's lI(), then the cached details for the first
     * product id, then the configured id lists. With an empty III(), the id is null and the lists
     * decide, giving "inapp".
     */
    public static String resolveProductType(Context context, Purchase p) {
        String type = productTypeCache.get(p.getPurchaseToken());
        String productId = p.getProducts().isEmpty() ? null : (String) p.getProducts().get(0);
        ProductDetails pd = productId != null ? productDetailsCache.get(productId) : null;
        if (type == null && pd != null) type = pd.getProductType();
        if (type != null) return type;
        // Ad-free products that are not listed as permanent are treated as subscriptions.
        return StoreProductIds.mergeIds(StoreProductIds.AD_FREE_PRODUCT_IDS, StoreProductIds.loadProductIds(context, "adFree")).contains(productId)
                && !StoreProductIds.mergeIds(StoreProductIds.PERMANENT_PRODUCT_IDS, StoreProductIds.loadProductIds(context, "permanent")).contains(productId)
                ? "subs" : "inapp";
    }

    /**
     * Both product types are queried. typeDone counts down from 2, so the listener runs once,
     * after the second type finishes, whether it succeeded or failed.
     */
    public final void queryPurchases(PurchaseVerificationListener listener) {
        List<Purchase> resultPurchases = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger typeDone = new AtomicInteger(2);
        // A primitive box keeps the shared success flag mutable while remaining local to this call.
        boolean[] allOk = {true};

        for (String type : new String[]{"inapp", "subs"}) {
            try {
                QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
                builder.setProductType(type);
                if (type == null) {
                    throw new IllegalArgumentException("Product type must be set");
                }
                billingClient.queryPurchasesAsync(
                        builder.build(),
                        new ProductQueryResponseHandler(this, type, allOk, resultPurchases, typeDone, listener));
            } catch (Exception e) {
                emit(BillingEvent.of(6, "query_purchases", describe(e), type, null, null, null));
                // allOk is shared with the response handlers, so writes are made under its lock.
                synchronized (allOk) {
                    allOk[0] = false;
                }
                if (typeDone.decrementAndGet() == 0)
                    mainHandler.post(new TaskRunnable6(listener, 2, new ArrayList<>(resultPurchases)));
            }
        }
    }

    /**
     * Every handled purchase leads to exactly one of consume, acknowledge or a posted DismissTask,
     * each with its own holder sharing the remaining counter.
     */
    public final void processPurchases(ArrayList<Purchase> purchases, PurchaseCallback callback) {
        HashSet<String> fullSessionIds = new HashSet<>(Collections.<String>emptyList());
        ArrayList<Purchase> purchasedOnly = new ArrayList<>();
        for (Purchase p : purchases)
            if (p != null && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) purchasedOnly.add(p);

        // With nothing to handle, the callback is posted once and no counter is created.
        if (purchasedOnly.isEmpty()) {
            mainHandler.post(new TaskRunnable3(3, callback));
            return;
        }

        AtomicInteger remaining = new AtomicInteger(purchasedOnly.size());
        for (Purchase purchase : purchasedOnly) {
            boolean isFullSession = !purchase.getProducts().isEmpty()
                    && fullSessionIds.contains(purchase.getProducts().get(0));
            CountdownController preservedFlagHolder = new CountdownController(callback, purchase, isFullSession, remaining);

            String productId = purchase.getProducts().isEmpty() ? null : (String) purchase.getProducts().get(0);
            if (isFullSession) {
                consume(purchase.getPurchaseToken(), productId, purchase.getOrderId(), preservedFlagHolder);
            } else if (!purchase.isAcknowledged()) {
                String token = purchase.getPurchaseToken();
                String orderId = purchase.getOrderId();
                try {
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(token).build();
                    billingClient.acknowledgePurchase(
                            params,
                            new PurchaseResultListener(this, productId, token, orderId, preservedFlagHolder));
                } catch (Exception e) {
                    emit(BillingEvent.of(6, "acknowledge",
                            describe(e), null, productId, token, orderId));
                    // A failed acknowledge still posts a completion, so the shared countdown is
                    // not left waiting.
                    mainHandler.post(new DismissTask(preservedFlagHolder, 1));
                }
            } else {
                // Purchases already acknowledged need no call and complete at once.
                mainHandler.post(new DismissTask(preservedFlagHolder, 0));
            }
        }
    }

    /**
     * Acknowledges one purchase through the Play billing client; the outcome is emitted like
     * processPurchases' acknowledgements and then handed to the listener. Acknowledging grants
     * nothing by itself.
     */
    public final void acknowledge(String purchaseToken, String productId, String orderId, AcknowledgePurchaseResponseListener listener) {
        try {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billingClient.acknowledgePurchase(params, result -> {
                emit(BillingEvent.of(result.getResponseCode(), "acknowledge", result.getDebugMessage(), null, productId, purchaseToken, orderId));
                listener.onAcknowledgePurchaseResponse(result);
            });
        } catch (Exception e) {
            emit(BillingEvent.of(6, "acknowledge", describe(e), null, productId, purchaseToken, orderId));
        }
    }

    /**
     * Best effort: any exception drops the whole batch silently. All records in one call share a
     * single timestamp.
     */
    public final void recordPurchases(List<Purchase> purchases, String overrideProductType, boolean includePrice) {
        if (purchases == null || purchases.isEmpty()) return;
        try {
            long now = System.currentTimeMillis();
            ArrayList<PurchaseRecord> records = new ArrayList<>();
            for (Purchase p : purchases) {
                String productId = p.getProducts().isEmpty() ? null : (String) p.getProducts().get(0);
                ProductDetails pd = productId != null ? productDetailsCache.get(productId) : null;
                // Without includePrice, micros is -1, so formattedPrice stays null as well.
                long micros = includePrice ? priceMicros(pd) : -1L;
                String productType = overrideProductType != null ? overrideProductType : BillingClient2.resolveProductType(appContext, p);
                String formattedPrice = micros < 0L ? null : formattedPrice(pd);
                PurchaseRecord2 record = PurchaseRecord2.fromPurchase(p, productType, micros, formattedPrice, now);
                // The purchase log keeps the report record's field names.
                if (record != null) records.add(PurchaseReporter.toPurchaseRecord(record));
            }
            PurchaseUsageStore.mergeAndSavePurchases(appContext, records);
        } catch (Exception ignored) {}
    }

    /**
     * A null token or a thrown exception is reported with product type "inapp", and a task is
     * still posted on the holder.
     */
    public final void consume(String purchaseToken, String productId, String orderId, CountdownController preservedFlagHolder) {
        try {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billingClient.consumeAsync(
                    params,
                    new PurchaseResultListener(this, productId, purchaseToken, orderId, preservedFlagHolder));
        } catch (Exception e) {
            emit(BillingEvent.of(6, "consume",
                    describe(e), "inapp", productId, purchaseToken, orderId));
            mainHandler.post(new TaskRunnable3(4, preservedFlagHolder));
        }
    }

    /**
     * The product id and type are remembered before launching, even when the launch fails. Runtime
     * exceptions are emitted and then rethrown. The result's l is both reported as the response
     * code and returned.
     */
    public final int launchFlow(Activity activity, BillingFlowParams params, ProductDetails pd) {
        lastProductId = pd.getProductId();
        lastProductType = pd.getProductType();
        BillingResult result;
        try {
            result = billingClient.launchBillingFlow(activity, params);
        } catch (RuntimeException e) {
            emit(BillingEvent.of(6, "launch", describe(e), pd.getProductType(), pd.getProductId(), null, null));
            throw e;
        }
        emit(BillingEvent.of(result.getResponseCode(), "launch", result.getDebugMessage(), pd.getProductType(), pd.getProductId(), null, null));
        return result.getResponseCode();
    }

    public final int launchSubscriptionUpdate(KNYStoreActivity activity, ProductDetails pd, String oldToken, String oldProductId) {
        // Set before any check, so it stays set even on the early return below.
        subscriptionUpdatePending = true;
        BillingFlowParams.ProductDetailsParams detailParams = buildProductDetailsParams(pd);
        if (detailParams == null) {
            emit(BillingEvent.of(4, "launch",
                    "App\uff1a\u9019\u500b\u8a02\u95b1\u627e\u4e0d\u5230\u53ef\u7528\u7684\u65b9\u6848", pd.getProductType(), pd.getProductId(), null, null));
            // 4 is reported as item_unavailable when no usable offer exists.
            return 4;
        }
        // newBuilder() starts with empty subscription update params.
        BillingFlowParams.Builder allParams = BillingFlowParams.newBuilder();
        // The old product id is only passed on when it is non-null and non-empty.
        if (oldProductId != null && !oldProductId.isEmpty()) {
            allParams.setObfuscatedAccountId(oldProductId);
        }
        List<BillingFlowParams.ProductDetailsParams> detailList = Collections.singletonList(detailParams);
        allParams.setProductDetailsParamsList(new ArrayList<>(detailList));

        // The update params built from the old purchase token replace the defaults above.
        BillingFlowParams.SubscriptionUpdateParams.Builder replacement = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
        replacement.setOldPurchaseToken(oldToken);
        // 1 = WITH_TIME_PRORATION
        replacement.setSubscriptionReplacementMode(1);
        BillingFlowParams.SubscriptionUpdateParams updateParams = replacement.build();
        allParams.setSubscriptionUpdateParams(updateParams);
        return launchFlow(activity, allParams.build(), pd);
    }

    /**
     * Events are dropped when there is no observer. Delivery always happens on the main thread.
     */
    public final void emit(BillingEvent event) {
        Objects.toString(event);
        PurchaseObserver obs = observer;
        if (obs == null) return;
        mainHandler.post(new BillingResponseRunnable(obs, event, 1));
    }
}
