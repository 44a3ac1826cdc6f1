package BriveVo;

import android.content.Context;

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

    public final Map<String, Integer> byProduct;

    public final int total;

    public final long lastAt;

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

    public final JsonMap toJson() {
        final JsonMap json = new JsonMap();
        json.putString("adFreeLicense", adFreeLicense);
        json.putBoolean("autoRenew", autoRenew);
        json.putNumber(subscriptionExpiresAt, "subscriptionExpiresAt");

        JsonMap donationsJson = new JsonMap();
        JsonMap byProductJson = new JsonMap();

        for (Iterator it =
            byProduct.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry entry = (Map.Entry) it.next();

            String sku = (String) entry.getKey();
            byProductJson.putNumber((Number) entry.getValue(), sku);
        }

        donationsJson.putObject("byProduct", byProductJson);

        donationsJson.putNumber(total, "total");
        donationsJson.putNumber(lastAt, "lastAt");
        json.putObject("donations", donationsJson);
        json.putNumber(receivedAt, "receivedAt");
        return json;
    }

    // Stores the count only when it is positive and larger than the one already present.
    public static void mergeMax(TreeMap map, String sku, int count) {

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

    public static DonationSummary fromJson(JsonMap json, long receivedAtFallback) {
        String adFreeLicense = json.get("adFreeLicense").asString();
        boolean autoRenew = json.get("autoRenew").asBoolean();
        long subscriptionExpiresAt = json.get("subscriptionExpiresAt").asLong();

        final MemberMap members = json.members;
        JsonMap donations = (JsonMap) members.get("donations");
        TreeMap<String, Integer> byProduct = new TreeMap<String, Integer>();

        final JsonMap byProductJson = (JsonMap) donations.members.get("byProduct");
        final MemberMap byProductMap = byProductJson.members;

        for (Iterator it = byProductMap.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry entry = (Map.Entry) it.next();
            JsonValue countValue = (JsonValue) entry.getValue();
            int count = countValue.asInt();

            if (count > 0) {
                byProduct.put((String) entry.getKey(), count);
            }
        }

        int total = donations.get("total").asInt();
        total = Math.max(0, total);
        long lastAt = donations.get("lastAt").asLong();
        long receivedAt = receivedAtFallback;
        if (receivedAt < 0) {
            receivedAt = 0;
            if (members.containsKey("receivedAt")) {
                receivedAt = json.get("receivedAt").asLong();
            }
        }

        return new DonationSummary(adFreeLicense, autoRenew, subscriptionExpiresAt,
                byProduct, total, lastAt, receivedAt);
    }


        public static DonationTotals buildSummary(Context context,
                ArrayList purchaseList) {

            ArrayList donationIds = StoreProductIds.getDonationProductIds(context);
            DonationSummary summary = null;
            String json = "";

            try {

                SettingsStore settings =
                    SettingsStore.getInstance(context, "_STORE_DONATED");

                json = settings.getString("backendSummary", "");

                if (json != null && !json.isEmpty()) {
                    JsonValue element = JsonParser.parse(json);

                    if (element instanceof JsonMap) {
                        summary =
                            fromJson(element.asObject(), -1);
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
            long newestEvidence = (summary != null) ? summary.lastAt : 0L;

            // Counts distinct purchase tokens per donation product from local history.
            for (int i = 0; i < localPurchases.size(); i++) {

                LocalPurchase purchase =
                    (LocalPurchase) localPurchases.get(i);

                if (!purchase.revoked) {

                    String sku = purchase.productId;

                    if (productSet.contains(sku)) {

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

            int total = 0;
            Iterator countIterator = byProduct.values().iterator();

            while (countIterator.hasNext()) {
                int value = (int) countIterator.next();
                total += value;
            }

            return new DonationTotals(byProduct, total, newestEvidence);
    }

}
