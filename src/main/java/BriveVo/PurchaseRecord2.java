/*
 * Immutable snapshot of a Play Billing purchase. fromPurchase builds it from a Purchase plus the
 * caller's package name, signed expiry, signature and clock, and rejects unusable states or
 * identifiers by returning null. withTimes returns a copy that differs only in updatedAt and
 * expiresAt, so a record is never changed in place. toDisplayString renders token, payload and
 * purchase state as three lines.
 */
package BriveVo;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import org.json.JSONObject;

//  由 Purchase 整理出的購買紀錄
public final class PurchaseRecord2
{
    public final String purchaseToken;
    public final String productId;
    public final String packageName;
    public final String developerPayload;
    //  購買時間
    public final long purchaseTime;
    //  購買正在進行中
    public final boolean pending;
    public final boolean acknowledged;
    public final boolean autoRenewing;
    public final String obfuscatedAccountId;
    /**
     * Holds -1 when fromPurchase had no usable signed expiry.
     */
    public final long expiryTime;
    public final String signature;
    public final String orderId;
    public final String originalJson;
    /**
     * createdAt is set at conversion; updatedAt and expiresAt start at 0 until withTimes supplies
     * values.
     */
    public final long createdAt;
    public final long updatedAt;
    public final long expiresAt;

    public PurchaseRecord2(String purchaseToken, String productId, String packageName, String developerPayload, long purchaseTime,
                               boolean pending, boolean acknowledged, boolean autoRenewing, String obfuscatedAccountId, long expiryTime,
                               String signature, String orderId, String originalJson, long createdAt, long updatedAt, long expiresAt) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.packageName = packageName;
        this.developerPayload = developerPayload;
        this.purchaseTime = purchaseTime;
        this.pending = pending;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.expiryTime = expiryTime;
        this.signature = signature;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
    }

    //  轉換自 com.android.billingclient.api.Purchase。只保留已購買（1）與待處理（2）狀態。
    //  token / productId 缺失時回傳 null。expiryTime 與 signature 僅在已購買且 signature 不為 null 時保留，其餘為 -1 / null。
    //  createdAt 為 now，updatedAt / expiresAt 為 0。
    public static PurchaseRecord2 fromPurchase(Purchase p, String packageName, long signedExpiryTime, String signature, long now) {
        JSONObject json;
        try {
            // Unparseable original JSON falls back to an empty object, so the optString and
            // optBoolean reads below yield defaults instead of throwing.
            json = new JSONObject(p.getOriginalJson());
        } catch (org.json.JSONException e) {
            json = new JSONObject();
        }
        int raw = p.getPurchaseState();
        // Any other state is dropped; for example, raw 0 returns null before any field is read.
        if (raw != 1 && raw != 2) return null;

        ArrayList<String> skus = p.getSkus();
        // Only the first SKU is kept; an empty list gives a null productId, which is rejected on
        // the next check.
        String productId = skus.isEmpty() ? null : skus.get(0);
        String token = p.getPurchaseToken();
        if (productId == null || productId.isEmpty() || token == null || token.isEmpty()) return null;

        boolean isPurchased = raw == 1;
        // Needs purchased state, a non-negative expiry and a signature; for example, raw 1 with
        // signedExpiryTime -5 stores expiryTime -1 and a null signature.
        boolean hasValidExpiry = isPurchased && signedExpiryTime >= 0 && signature != null;

        String responseAccountId = json.optString("obfuscatedAccountId");
        String responseProfileId = json.optString("obfuscatedProfileId");
        AccountIdentifiers ids =  (responseAccountId != null || responseProfileId != null) ? p.getAccountIdentifiers() : null;

        String responseDeveloperPayload = p.getOrderId();
        // An empty order id is normalized to null, and the result fills the developerPayload slot.
        String mobileCode = (responseDeveloperPayload == null || responseDeveloperPayload.isEmpty()) ? null : responseDeveloperPayload;

        // The purchase time from Purchase is stored as the record's purchaseTime.
        long expirationTime = p.getPurchaseTime();
        boolean pending = raw == 2;      // PENDING=2
        boolean acknowledged = p.isAcknowledged();
        // A missing autoRenewing key reads as false.
        boolean autoRenewing = json.optBoolean("autoRenewing");

        String effectiveObfuscatedAccountId =  (ids == null) ? null :
        		(ids.getObfuscatedAccountId() == null || ids.getObfuscatedAccountId().isEmpty()) ? null : ids.getObfuscatedAccountId();

        return new PurchaseRecord2(
                token,
                productId,
                packageName,
                mobileCode,
                expirationTime,
                pending,
                acknowledged,
                autoRenewing,
                effectiveObfuscatedAccountId,
                hasValidExpiry ? signedExpiryTime : -1,
                hasValidExpiry ? signature : null,
                p.getOriginalJson() != null && !p.getOriginalJson().isEmpty() ? p.getOriginalJson() : null,
                p.getSignature() != null && !p.getSignature().isEmpty() ? p.getSignature() : null,
                now, 0, 0);
    }

    /**
     * Every other field is copied as is into the new record.
     */
    public final PurchaseRecord2 withTimes(long updatedAt2, long expiresAt2) {
        String str = this.originalJson;
        return new PurchaseRecord2(
                this.purchaseToken,
                this.productId,
                this.packageName,
                this.developerPayload,
                this.purchaseTime,
                this.pending,
                this.acknowledged,
                this.autoRenewing,
                this.obfuscatedAccountId,
                this.expiryTime,
                this.signature,
                this.orderId,
                str,
                this.createdAt,
                updatedAt2,
                expiresAt2);
    }

    /**
     * A null developerPayload prints as an empty middle line; any record whose pending flag is
     * false is shown as purchased.
     */
    public final String toDisplayString() {
        String purchaseState = pending ? "pending" : "purchased";
        String devicePayload = developerPayload == null ? "" : developerPayload;
        return purchaseToken + "\n" + devicePayload + "\n" + purchaseState;
    }
}
