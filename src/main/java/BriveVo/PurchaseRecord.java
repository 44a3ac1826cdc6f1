package BriveVo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * One store purchase: the state, product, time and order id the donation summary reads, and, for
 * the purchase log ("purchaseLog" in "_STORE_DONATED"), the token, type, price and signature the
 * report sends plus when it was seen, sent or rejected.
 */
public final class PurchaseRecord {
    public final String orderId;
    public final long purchaseTime;
    public final int purchaseState;
    public final boolean autoRenewing;
    public final String productId;
    public final String purchaseToken;
    public final String productType;
    public final boolean pending;
    public final boolean acknowledged;
    public final String obfuscatedAccountId;
    /** -1 when no price is known. */
    public final long priceMicros;
    public final String currency;
    public final String originalJson;
    public final String signature;
    public final long seenAt;
    /** 0 until the backend accepted the record. */
    public final long sentAt;
    /** 0 unless the backend rejected the record. */
    public final long rejectedAt;

    public PurchaseRecord(String productId, int i, boolean z, long j, String orderId) {
        this.productId = productId;
        this.purchaseState = i;
        this.autoRenewing = z;
        this.purchaseTime = j;
        this.orderId = orderId;
        this.purchaseToken = null;
        this.productType = null;
        this.pending = i == 2;
        this.acknowledged = false;
        this.obfuscatedAccountId = null;
        this.priceMicros = -1L;
        this.currency = null;
        this.originalJson = null;
        this.signature = null;
        this.seenAt = 0L;
        this.sentAt = 0L;
        this.rejectedAt = 0L;
    }

    /** A purchase-log record; its state is 2 while pending and 1 once purchased. */
    public PurchaseRecord(String purchaseToken, String productId, String productType, String orderId, long purchaseTime,
                          boolean pending, boolean acknowledged, boolean autoRenewing, String obfuscatedAccountId,
                          long priceMicros, String currency, String originalJson, String signature, long seenAt,
                          long sentAt, long rejectedAt) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = pending ? 2 : 1;
        this.pending = pending;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.originalJson = originalJson;
        this.signature = signature;
        this.seenAt = seenAt;
        this.sentAt = sentAt;
        this.rejectedAt = rejectedAt;
    }

    /**
     * The log key: token, order id (empty when null) and "pending" or "purchased", one per line;
     * the same text as PurchaseRecord2.toDisplayString, which the report matches it against.
     */
    public final String key() {
        return purchaseToken + "\n" + (orderId == null ? "" : orderId) + "\n" + (pending ? "pending" : "purchased");
    }

    /** Copy with only sentAt and rejectedAt replaced. */
    public final PurchaseRecord withSentAndRejectedAt(long sentAt, long rejectedAt) {
        return new PurchaseRecord(purchaseToken, productId, productType, orderId, purchaseTime, pending, acknowledged,
                autoRenewing, obfuscatedAccountId, priceMicros, currency, originalJson, signature, seenAt, sentAt, rejectedAt);
    }

    /**
     * One record per non-empty product id. A null list gives an empty result, and null purchases
     * add nothing.
     */
    public static ArrayList fromPurchases(List list) {
        ArrayList result = new ArrayList();
        if (list == null) return result;
        for (Purchase purchase : (List<Purchase>) list) {
            // Filled per purchase and appended only after all its products are read.
            ArrayList records = new ArrayList();
            if (purchase != null) {
                purchase.getProducts();

                int i;
                // States 1 and 2 pass through; every other value, including 0, becomes 3.
                switch (purchase.getPurchaseState()) {
                    case 1:
                        i = 1;
                        break;
                    case 2:
                        i = 2;
                        break;
                    default:
                        i = 3;
                        break;
                }
                ArrayList products = purchase.getSkus();
                int size = products.size();
                int index = 0;
                while (index < size) {
                    String productId = (String) products.get(index);
                    index++;
                    if (productId != null) {
                        if (!productId.isEmpty()) {
                            boolean autoRenewing = purchase.isAutoRenewing();
                            purchase.getPurchaseToken();
                            // A purchase with several products yields several records sharing
                            // state, auto-renew flag, time and order id.
                            PurchaseRecord record = new PurchaseRecord(productId, i, autoRenewing, purchase.getPurchaseTime(), purchase.getOrderId());
                            records.add(record);
                        }
                    }
                }
            }
            result.addAll(records);
        }
        return result;
    }

}
