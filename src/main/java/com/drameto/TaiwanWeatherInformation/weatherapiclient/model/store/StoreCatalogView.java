/*
 * Converts a possibly null or partial StoreCatalog into an immutable, normalized view. The private
 * constructor means the view can only be built through from(). from() merges the ad-free and
 * permanent ID lists with the built-in ones from StoreProductIds, trims and deduplicates plans,
 * replaces blank texts with the Chinese defaults at the end, and restricts each default product
 * choice to IDs that are actually present. isSupported is a separate check on the raw catalog, and
 * from() never calls it.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store;

import BriveVo.StoreProductIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class StoreCatalogView {
    /**
     * For example, schemaVersion 1 is rejected and 2 or higher is accepted.
     */
    private static final int MIN_SCHEMA_VERSION = 2;

    public final List<String> adFreeIds;
    public final List<String> permanentIds;
    public final boolean subscriptionsEnabled;
    public final String subscriptionsDescription;
    public final String defaultPlanId;
    public final List<Plan> plans;
    public final boolean donationsEnabled;
    public final String donationsDescription;
    public final String defaultDonationId;
    public final List<String> donationIds;
    public final boolean redeemEnabled;
    public final String thanksTitle;
    public final String thanksDescription;

    /**
     * Builds a new list on every call, so a caller may change it without affecting this view.
     */
    public List<String> planIds() {
        return planIds(plans);
    }

    private StoreCatalogView(List<String> adFreeIds, List<String> permanentIds,
                             boolean subscriptionsEnabled, String subscriptionsDescription,
                             String defaultPlanId, List<Plan> plans,
                             boolean donationsEnabled, String donationsDescription,
                             String defaultDonationId, List<String> donationIds,
                             boolean redeemEnabled, String thanksTitle, String thanksDescription) {
        // Each list is wrapped, not copied, so the caller must not keep and change the lists it
        // passes in. from() always passes lists it has just built.
        this.adFreeIds = Collections.unmodifiableList(adFreeIds);
        this.permanentIds = Collections.unmodifiableList(permanentIds);
        this.subscriptionsEnabled = subscriptionsEnabled;
        this.subscriptionsDescription = orDefault(subscriptionsDescription, DEFAULT_SUBSCRIPTIONS_DESCRIPTION);
        this.plans = Collections.unmodifiableList(plans);
        // The default must be one of the plan IDs. With plans [yearly, monthly], a preferred value
        // of " monthly " gives "monthly", an unknown value gives "yearly", and no plans gives "".
        this.defaultPlanId = pickDefault(defaultPlanId, planIds(plans));
        this.donationsEnabled = donationsEnabled;
        this.donationsDescription = orDefault(donationsDescription, DEFAULT_DONATIONS_DESCRIPTION);
        this.donationIds = Collections.unmodifiableList(donationIds);
        this.defaultDonationId = pickDefault(defaultDonationId, donationIds);
        this.redeemEnabled = redeemEnabled;
        this.thanksTitle = orDefault(thanksTitle, DEFAULT_THANKS_TITLE);
        this.thanksDescription = orDefault(thanksDescription, DEFAULT_THANKS_DESCRIPTION);
    }

    /**
     * A null catalog still produces a usable view: built-in ad-free and permanent IDs, every
     * section disabled, and the default texts, because "" counts as blank.
     */
    public static StoreCatalogView from(StoreCatalog catalog) {
        if (catalog == null) {
            return new StoreCatalogView(
                    new ArrayList<>(StoreProductIds.AD_FREE_PRODUCT_IDS),
                    new ArrayList<>(StoreProductIds.PERMANENT_PRODUCT_IDS),
                    false, "", "", new ArrayList<>(),
                    false, "", "", new ArrayList<>(),
                    false, "", "");
        }
        // adFree may be missing, in which case mergeIds receives null for the catalog part.
        ArrayList<String> adFreeIds = StoreProductIds.mergeIds(
                StoreProductIds.AD_FREE_PRODUCT_IDS,
                catalog.adFree != null ? catalog.adFree.productIds : null);
        ArrayList<String> permanentIds = StoreProductIds.mergeIds(
                StoreProductIds.PERMANENT_PRODUCT_IDS,
                catalog.adFree != null ? catalog.adFree.permanentProductIds : null);

        List<Plan> plans = new ArrayList<>();
        // Holds trimmed IDs. add returns false for a repeat, so only the first plan with a given
        // ID is kept.
        Set<String> seen = new LinkedHashSet<>();
        if (catalog.subscriptions != null && catalog.subscriptions.plans != null) {
            for (StoreCatalog.Plan p : catalog.subscriptions.plans) {
                if (p == null || blank(p.productId)) continue;
                if (seen.add(p.productId.trim())) {
                    String pid = p.productId.trim();
                    // A blank name falls back to the ID. For example, {productId:" pro ", name:""}
                    // becomes Plan("pro", "pro").
                    plans.add(new Plan(pid, orDefault(p.name, pid)));
                }
            }
        }
        // Merged against an empty list, so donations get no built-in IDs.
        ArrayList<String> donationIds = catalog.donations != null
                ? StoreProductIds.mergeIds(Collections.emptyList(), catalog.donations.productIds)
                : new ArrayList<>();

        return new StoreCatalogView(
                adFreeIds,
                permanentIds,
                catalog.subscriptions == null || !Boolean.FALSE.equals(catalog.subscriptions.enabled),
                catalog.subscriptions != null ? catalog.subscriptions.description : null,
                catalog.subscriptions != null ? catalog.subscriptions.defaultProductId : null,
                plans,
                catalog.donations == null || !Boolean.FALSE.equals(catalog.donations.enabled),
                catalog.donations != null ? catalog.donations.description : null,
                catalog.donations != null ? catalog.donations.defaultProductId : null,
                donationIds,
                catalog.redeem == null || !Boolean.FALSE.equals(catalog.redeem.enabled),
                catalog.thanks != null ? catalog.thanks.title : null,
                catalog.thanks != null ? catalog.thanks.description : null);
    }

    /**
     * A present schemaVersion decides on its own. Without one, any of subscriptions, donations or
     * adFree is enough. A catalog with only thanks returns false.
     */
    public static boolean isSupported(StoreCatalog catalog) {
        if (catalog == null) return false;
        if (catalog.meta != null && catalog.meta.schemaVersion != null) {
            return catalog.meta.schemaVersion >= MIN_SCHEMA_VERSION;
        }
        return catalog.subscriptions != null || catalog.donations != null || catalog.adFree != null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String orDefault(String value, String fallback) {
        return blank(value) ? fallback : value.trim();
    }

    /**
     * The preferred ID is trimmed before the lookup. If it is missing, the first ID is used, or ""
     * when the list is empty.
     */
    private static String pickDefault(String preferred, List<String> productIds) {
        if (preferred != null && productIds.contains(preferred.trim())) {
            return preferred.trim();
        }
        return productIds.isEmpty() ? "" : productIds.get(0);
    }

    private static List<String> planIds(List<Plan> plans) {
        ArrayList<String> ids = new ArrayList<>();
        for (Plan plan : plans) ids.add(plan.productId);
        return ids;
    }

    /**
     * Uses exact matching against the trimmed IDs, so an untrimmed or null argument finds nothing
     * and the method returns null.
     */
    public String planName(String productId) {
        for (Plan plan : plans) {
            if (plan.productId.equals(productId)) return plan.name;
        }
        return null;
    }

    public static final class Plan {
        public final String productId;
        public final String name;

        public Plan(String productId, String name) {
            this.productId = productId;
            this.name = name;
        }
    }

    /**
     * Used when the catalog text is blank or the catalog is null.
     */
    public static final String DEFAULT_SUBSCRIPTIONS_DESCRIPTION = "取得解除廣告授權，就不會再看到廣告訊息。";
    public static final String DEFAULT_DONATIONS_DESCRIPTION = "贊助可以對作者表達鼓勵與您的心意。贊助後，App 不會有任何的改變。贊助次數不限，無法退款。";
    public static final String DEFAULT_THANKS_TITLE = "感謝您的贊助";
    public static final String DEFAULT_THANKS_DESCRIPTION = "您的心意已收到。這份支持會用在伺服器與資料維護上，讓 App 繼續走下去。";
}
