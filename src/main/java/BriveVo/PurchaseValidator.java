package BriveVo;

import java.util.regex.Pattern;

public abstract class PurchaseValidator {

    public static final Pattern ProductIdPattern = Pattern.compile("");
    public static final Pattern CurrencyPattern = Pattern.compile("");
    public static final Pattern TokenPattern = Pattern.compile("");

    public static JsonMap purchaseToJson(PurchaseRecord purchase) {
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
        if (!ProductIdPattern.matcher(productId).matches()) return null;
        if (purchaseToken.isEmpty() || purchaseToken.length() > 1000) return null;
        if (!("subs".equals(productType) || "inapp".equals(productType))) return null;
        if (purchaseTime < 0 || seenAt < 0) return null;
        if (originalJson == null || originalJson.isEmpty() || originalJson.length() > 2500) return null;
        if (signature == null || signature.isEmpty() || signature.length() > 700) return null;

        final JsonMap json = new JsonMap();
        json.putString("productId", productId);
        json.putString("productType", productType);
        json.putString("purchaseToken", purchaseToken);
        if (orderId != null && !orderId.isEmpty() && orderId.length() <= 100) {
            json.putString("orderId", orderId);
        }
        json.putNumber(purchaseTime, "purchaseTime");
        json.putString("purchaseState", pending ? "pending" : "purchased");
        json.putBoolean("acknowledged", acknowledged);
        if ("subs".equals(productType)) {
            json.putBoolean("autoRenewing", autoRenewing);
        }
        if (obfuscatedAccountId != null && !obfuscatedAccountId.isEmpty()
                && obfuscatedAccountId.length() <= 64) {
            json.putString("obfuscatedAccountId", obfuscatedAccountId);
        }
        if (priceMicros >= 0 && currency != null
                && CurrencyPattern.matcher(currency).matches()) {
            final JsonMap price = new JsonMap();
            price.putNumber(priceMicros, "micros");
            price.putString("currency", currency);
            json.putObject("price", price);
        }
        json.putNumber(seenAt, "seenAt");
        json.putString("originalJson", originalJson);
        json.putString("signature", signature);
        return json;
    }

}
