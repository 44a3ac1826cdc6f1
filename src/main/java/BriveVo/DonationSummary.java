/*
 * Holds a snapshot of a user's license and donations, and builds merged donation totals. fromJson
 * and toJson convert between the object and a JSON shape that nests the per-product counts, total
 * and lastAt under a "donations" object. buildSummary reads a cached backend summary from settings
 * and counts distinct purchase tokens in locally stored purchase records. It also treats each
 * owned donation product in the given purchase list as at least one donation. mergeMax combines
 * these three sources by keeping the largest positive count per product, and the total is the sum
 * of the merged counts.
 */
package BriveVo;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class DonationSummary {

    public final String adFreeLicense;

    public final boolean autoRenew;

    public final long subscriptionExpiresAt;

    /**
     * A read-only view over the sorted map given to the constructor, so iteration, and therefore
     * JSON output, follows key order.
     */
    public final Map<String, Integer> byProduct;

    public final int total;

    public final long lastAt;

    /**
     * When the summary arrived: fromJson takes it from the caller, or from the JSON when the
     * caller's fallback is negative.
     */
    public final long receivedAt;

    public DonationSummary(String adFreeLicense, boolean autoRenew, long subscriptionExpiresAt,
            TreeMap<String, Integer> byProduct, int total, long lastAt, long receivedAt) {
        this.adFreeLicense = adFreeLicense;
        this.autoRenew = autoRenew;
        this.subscriptionExpiresAt = subscriptionExpiresAt;
        this.byProduct = Collections.unmodifiableMap(byProduct);
        this.total = total;
        this.lastAt = lastAt;
        this.receivedAt = receivedAt;
    }

    /**
     * Writes the same layout fromJson reads: byProduct, total and lastAt go under "donations",
     * while the license fields and receivedAt stay at the top level, so fromJson can read the
     * output back.
     */
    public final JsonObject toJson() {
        final JsonObject json = new JsonObject();
        json.addProperty("adFreeLicense", adFreeLicense);
        json.addProperty("autoRenew", autoRenew);
        json.addProperty("subscriptionExpiresAt", subscriptionExpiresAt);

        JsonObject donationsJson = new JsonObject();
        JsonObject byProductJson = new JsonObject();

        for (Iterator it =
            byProduct.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry entry = (Map.Entry) it.next();

            String sku = (String) entry.getKey();
            byProductJson.addProperty(sku, (Number) entry.getValue());
        }

        donationsJson.add("byProduct", byProductJson);

        donationsJson.addProperty("total", total);
        donationsJson.addProperty("lastAt", lastAt);
        json.add("donations", donationsJson);
        json.addProperty("receivedAt", receivedAt);
        return json;
    }

    // Stores the count only when it is positive and larger than the one already present.
    public static void mergeMax(TreeMap map, String sku, int count) {

        // A count of zero or less never changes the map. For example, with A already at 3, a count
        // of 2 leaves it at 3, a count of 5 raises it to 5, and an absent B with a count of 1
        // becomes 1.
        Integer oldCount = (Integer) map.get(sku);
        boolean replace = false;

        if (count > 0) {
            int c = (oldCount == null) ? 0 : oldCount.intValue();

            if (c < count) {
                replace = true;
            }
        }

        if (replace) {
            map.put(sku, count);
        }

    }

    /**
     * Every field read here except receivedAt must be present, because the results of get are used
     * without a null check and a missing one throws. Product counts of zero or less are dropped,
     * and a negative total is raised to 0.
     */
    public static DonationSummary fromJson(JsonObject json, long receivedAtFallback) {
        String adFreeLicense = json.get("adFreeLicense").getAsString();
        boolean autoRenew = json.get("autoRenew").getAsBoolean();
        long subscriptionExpiresAt = json.get("subscriptionExpiresAt").getAsLong();

        final Map<String, JsonElement> members = json.asMap();
        JsonObject donations = (JsonObject) members.get("donations");
        TreeMap<String, Integer> byProduct = new TreeMap<String, Integer>();

        final JsonObject byProductJson = (JsonObject) donations.get("byProduct");
        final Map<String, JsonElement> byProductMap = byProductJson.asMap();

        for (Iterator it = byProductMap.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry entry = (Map.Entry) it.next();
            JsonElement countValue = (JsonElement) entry.getValue();
            int count = countValue.getAsInt();

            if (count > 0) {
                byProduct.put((String) entry.getKey(), count);
            }
        }

        int total = donations.get("total").getAsInt();
        total = Math.max(0, total);
        long lastAt = donations.get("lastAt").getAsLong();
        // A fallback of 0 or more is used as given. A negative one, which buildSummary passes,
        // means the stored receivedAt is used, or 0 when the JSON has none.
        long receivedAt = receivedAtFallback;
        if (receivedAt < 0) {
            receivedAt = 0;
            if (members.containsKey("receivedAt")) {
                receivedAt = json.get("receivedAt").getAsLong();
            }
        }

        return new DonationSummary(adFreeLicense, autoRenew, subscriptionExpiresAt,
                byProduct, total, lastAt, receivedAt);
    }


        /**
         * Example: the backend summary says A:2, local history has three distinct unrejected
         * tokens for A, and the purchase list owns B. The result is A:3, B:1 with total 4, and
         * lastAt is the later of the backend's lastAt and the newest counted purchaseTime.
         */
        public static DonationTotals buildSummary(Context context,
                ArrayList purchaseList) {

            ArrayList donationIds = StoreProductIds.getDonationProductIds(context);
            DonationSummary summary = null;
            String json = "";

            // Any failure while reading or parsing the cached JSON, including a missing field
            // inside fromJson, is swallowed and leaves summary null, so the totals then come from
            // local evidence alone.
            try {

                SettingsStore settings =
                    SettingsStore.getInstance(context, "_STORE_DONATED");

                json = settings.getString("backendSummary", "");

                if (json != null && !json.isEmpty()) {
                    JsonElement element = JsonParser.parseString(json);

                    if (element instanceof JsonObject) {
                        summary =
                            fromJson(element.getAsJsonObject(), -1);
                    }
                }

            } catch (Exception e) {
            }

            ArrayList localPurchases =
                (ArrayList) PurchaseUsageStore.loadPurchases(context);

            Set activeSubs =
                Collections.EMPTY_SET;

            Set owned =
                PurchaseSkuUtil.getPurchasedSkus(purchaseList, donationIds);

            Set productSet = new HashSet(donationIds);

            Map tokensByProduct = new HashMap();
            // Starts from the backend's lastAt and rises to the newest purchaseTime among the
            // local records that are counted.
            long newestEvidence = (summary != null) ? summary.lastAt : 0L;

            // Counts distinct purchase tokens per donation product from local history.
            for (int i = 0; i < localPurchases.size(); i++) {

                PurchaseRecord purchase =
                    (PurchaseRecord) localPurchases.get(i);

                // Records the backend rejected do not count.
                if (purchase.rejectedAt == 0L) {

                    String sku = purchase.productId;

                    if (productSet.contains(sku)) {

                        // Tokens are kept in a set, so the same token recorded twice counts only
                        // once for its product.
                        Set tokens = (Set) tokensByProduct.get(sku);

                        if (tokens == null) {
                            tokens = new HashSet();
                            tokensByProduct.put(sku, tokens);
                        }

                        tokens.add(purchase.purchaseToken);
                        newestEvidence =
                            Math.max(newestEvidence, purchase.purchaseTime);
                    }
                }
            }


            TreeMap byProduct = new TreeMap();

            // Backend counts go in first; mergeMax then lets the local and owned evidence raise a
            // count but never lower it.
            if (summary != null) {
                for (Iterator it = summary.byProduct.entrySet().iterator();
                        it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();

                    if (entry.getKey() != null && entry.getValue() != null) {
                        mergeMax(byProduct, (String) entry.getKey(), (Integer) entry.getValue());
                    }
                }
            }

            for (Iterator it = tokensByProduct.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                String sku = (String) entry.getKey();
                Set tokens = (Set) entry.getValue();
                mergeMax(byProduct, sku, tokens.size());
            }

            // Each owned donation product is guaranteed a count of at least 1, and null SKUs are
            // skipped.
            Iterator ownedIterator = owned.iterator();

            String sku;

            ownedLoop:
            while (true) {
                do {
                    if (!ownedIterator.hasNext()) {
                        break ownedLoop;
                    }

                    sku = (String) ownedIterator.next();
                } while (sku == null);

                mergeMax(byProduct, sku, 1);
            }

            // The total is recomputed from the merged counts rather than taken from the backend's
            // total field.
            int total = 0;
            Iterator countIterator = byProduct.values().iterator();

            while (countIterator.hasNext()) {
                int value = (int) countIterator.next();
                total += value;
            }

            return new DonationTotals(byProduct, total, newestEvidence);
    }

}
