package BriveVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One step of a store purchase (launch, result, consume, acknowledge, pending_check) as kept in the
 * "_STORE_PURCHASE_EVENTS" store and sent with the purchase report. The JSON keys are the ones
 * PurchaseTracker.parseEventArray reads back.
 */
public final class PurchaseEvent {
    public final String eventId;
    public final long at;
    public final String step;
    public final String status;
    public final String attemptId;
    public final Integer responseCode;
    public final String debugMessage;
    public final String productId;
    public final String productType;
    /** -1 when no price is known. */
    public final long priceMicros;
    public final String currency;
    public final String purchaseToken;
    public final String orderId;
    public final String appVersionName;
    /** -1 when unknown. */
    public final long appVersionCode;

    public PurchaseEvent(String eventId, long at, String step, String status, String attemptId, Integer responseCode,
                         String debugMessage, String productId, String productType, long priceMicros, String currency,
                         String purchaseToken, String orderId, String appVersionName, long appVersionCode) {
        this.eventId = eventId;
        this.at = at;
        this.step = step;
        this.status = status;
        this.attemptId = attemptId;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.productId = productId;
        this.productType = productType;
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
    }

    /** The string value of a field; null when the field is missing or not a plain value. */
    public static String readString(JsonObject obj, String name) {
        JsonElement el = obj.get(name);
        if (!(el instanceof JsonPrimitive)) return null;
        return el.getAsString();
    }

    /**
     * Null fields are left out; the price object only when both micros and currency are known,
     * the app object only when something of it is known.
     */
    public final JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("eventId", eventId);
        o.addProperty("at", at);
        o.addProperty("step", step);
        o.addProperty("status", status);
        if (attemptId != null) o.addProperty("attemptId", attemptId);
        if (responseCode != null) o.addProperty("responseCode", responseCode);
        if (debugMessage != null) o.addProperty("debugMessage", debugMessage);
        if (productId != null) o.addProperty("productId", productId);
        if (productType != null) o.addProperty("productType", productType);
        if (priceMicros >= 0 && currency != null) {
            JsonObject price = new JsonObject();
            price.addProperty("micros", priceMicros);
            price.addProperty("currency", currency);
            o.add("price", price);
        }
        if (purchaseToken != null) o.addProperty("purchaseToken", purchaseToken);
        if (orderId != null) o.addProperty("orderId", orderId);
        if (appVersionName != null || appVersionCode >= 0) {
            JsonObject app = new JsonObject();
            if (appVersionName != null) app.addProperty("versionName", appVersionName);
            if (appVersionCode >= 0) app.addProperty("versionCode", appVersionCode);
            o.add("app", app);
        }
        return o;
    }
}
