package BriveVo;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

public abstract class PurchaseValidator {

    public static final Pattern ProductIdPattern = Pattern.compile("");
    public static final Pattern CurrencyPattern = Pattern.compile("");
    public static final Pattern TokenPattern = Pattern.compile("");
    // The device id is the install id: a lower-case random UUID (CheckinUploader.deviceId).
    public static final Pattern DEVICE_ID_PATTERN = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");

    /**
     * productId and purchaseToken are used without a null check, so a record missing either throws
     * instead of returning null.
     */
    public static JsonObject purchaseToJson(PurchaseRecord purchase) {
        final String productId = purchase.productId;
        final String productType = purchase.productType;
        final String purchaseToken = purchase.purchaseToken;
        final String orderId = purchase.orderId;
        final long purchaseTime = purchase.purchaseTime;
        final long seenAt = purchase.seenAt;
        final String currency = purchase.currency;
        final long priceMicros = purchase.priceMicros;
        final boolean pending = purchase.pending;
        final boolean acknowledged = purchase.acknowledged;
        final boolean autoRenewing = purchase.autoRenewing;
        final String obfuscatedAccountId = purchase.obfuscatedAccountId;
        final String originalJson = purchase.originalJson;
        final String signature = purchase.signature;
        // Each check returns null at once. The limits are a token of 1 to 1000 characters,
        // originalJson of 1 to 2500, and a signature of 1 to 700; a negative purchaseTime or
        // seenAt is also rejected.
        if (!ProductIdPattern.matcher(productId).matches()) return null;
        if (purchaseToken.isEmpty() || purchaseToken.length() > 1000) return null;
        if (!("subs".equals(productType) || "inapp".equals(productType))) return null;
        if (purchaseTime < 0 || seenAt < 0) return null;
        if (originalJson == null || originalJson.isEmpty() || originalJson.length() > 2500) return null;
        if (signature == null || signature.isEmpty() || signature.length() > 700) return null;

        final JsonObject json = new JsonObject();
        json.addProperty("productId", productId);
        json.addProperty("productType", productType);
        json.addProperty("purchaseToken", purchaseToken);
        // orderId is optional: an empty one, or one longer than 100 characters, is omitted instead
        // of failing the record.
        if (orderId != null && !orderId.isEmpty() && orderId.length() <= 100) {
            json.addProperty("orderId", orderId);
        }
        json.addProperty("purchaseTime", purchaseTime);
        // The pending flag maps to the two state strings "pending" and "purchased".
        json.addProperty("purchaseState", pending ? "pending" : "purchased");
        json.addProperty("acknowledged", acknowledged);
        // autoRenewing is sent only for subscriptions; for one-time products the flag is dropped.
        if ("subs".equals(productType)) {
            json.addProperty("autoRenewing", autoRenewing);
        }
        if (obfuscatedAccountId != null && !obfuscatedAccountId.isEmpty()
                && obfuscatedAccountId.length() <= 64) {
            json.addProperty("obfuscatedAccountId", obfuscatedAccountId);
        }
        // The price is sent only as a pair, and only when the micros are not negative and the
        // currency matches CurrencyPattern.
        if (priceMicros >= 0 && currency != null
                && CurrencyPattern.matcher(currency).matches()) {
            final JsonObject price = new JsonObject();
            price.addProperty("micros", priceMicros);
            price.addProperty("currency", currency);
            json.add("price", price);
        }
        json.addProperty("seenAt", seenAt);
        json.addProperty("originalJson", originalJson);
        json.addProperty("signature", signature);
        return json;
    }

}
