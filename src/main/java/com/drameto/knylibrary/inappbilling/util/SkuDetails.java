/*
 * Parses one product-details JSON string into its id, type, price, title and description, and
 * keeps the raw string for toString.
 */
package com.drameto.knylibrary.inappbilling.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    String itemType;
    String sku;
    /**
     * Read from the JSON's "type" key, so it can differ from itemType, which comes from the
     * caller.
     */
    String type;
    String price;
    String title;
    String description;
    String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // The one-argument form sets itemType to "inapp".
        this("inapp", jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        // Only malformed JSON throws here. optString returns an empty string for a missing key, so
        // a payload lacking "price" still builds, with price "".
        final JSONObject o = new JSONObject(json);
        this.sku = o.optString("productId");
        this.type = o.optString("type");
        this.price = o.optString("price");
        this.title = o.optString("title");
        this.description = o.optString("description");
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String toString() {
        return "SkuDetails:" + json;
    }
}
