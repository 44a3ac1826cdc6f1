/*
 * A Gson-mapped model of a store catalog JSON document, with six top-level sections (meta, adFree,
 * subscriptions, donations, redeem, thanks), each held in its own nested Serializable class. Every
 * field is public and mutable and is matched to its JSON key by @SerializedName. Sections or keys
 * absent from the JSON stay null, and the boxed Integer and Boolean types keep a missing value
 * apart from false or zero. StoreCatalogView reads this raw model and turns it into defaulted,
 * immutable values.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreCatalog implements Serializable {
    @SerializedName("meta")
    public Meta meta;
    @SerializedName("adFree")
    public AdFree adFree;
    @SerializedName("subscriptions")
    public Subscriptions subscriptions;
    @SerializedName("donations")
    public Donations donations;
    @SerializedName("redeem")
    public Redeem redeem;
    @SerializedName("thanks")
    public Thanks thanks;

    public static class Meta implements Serializable {
        /**
         * When present, StoreCatalogView.isSupported compares this against its minimum version.
         * When null, support is judged by which sections exist.
         */
        @SerializedName("schemaVersion")
        public Integer schemaVersion;
    }

    public static class AdFree implements Serializable {
        /**
         * These are combined with the built-in ad-free IDs, so a null list still leaves those
         * defaults in place.
         */
        @SerializedName("productIds")
        public List<String> productIds;
        @SerializedName("permanentProductIds")
        public List<String> permanentProductIds;
    }

    public static class Subscriptions implements Serializable {
        /**
         * StoreCatalogView treats only an explicit false as disabled, so null or a missing key
         * counts as enabled.
         */
        @SerializedName("enabled")
        public Boolean enabled;
        @SerializedName("description")
        public String description;
        @SerializedName("defaultProductId")
        public String defaultProductId;
        /**
         * Entries may be null or have blank IDs. StoreCatalogView skips those entries and keeps
         * only the first plan for each trimmed productId.
         */
        @SerializedName("plans")
        public List<Plan> plans;
    }

    public static class Plan implements Serializable {
        @SerializedName("productId")
        public String productId;
        @SerializedName("name")
        public String name;
    }

    public static class Donations implements Serializable {
        @SerializedName("enabled")
        public Boolean enabled;
        @SerializedName("description")
        public String description;
        @SerializedName("defaultProductId")
        public String defaultProductId;
        @SerializedName("productIds")
        public List<String> productIds;
    }

    public static class Redeem implements Serializable {
        @SerializedName("enabled")
        public Boolean enabled;
    }

    /**
     * StoreCatalogView copies only title and description from this section.
     */
    public static class Thanks implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("amountLabel")
        public String amountLabel;
        @SerializedName("timeLabel")
        public String timeLabel;
        @SerializedName("note")
        public String note;
        @SerializedName("doneButton")
        public String doneButton;
        @SerializedName("mailButton")
        public String mailButton;
        @SerializedName("shareButton")
        public String shareButton;
        @SerializedName("mailSubject")
        public String mailSubject;
        @SerializedName("mailIntro")
        public String mailIntro;
        @SerializedName("mailDetailsTitle")
        public String mailDetailsTitle;
        @SerializedName("mailItemLabel")
        public String mailItemLabel;
        @SerializedName("mailAmountLabel")
        public String mailAmountLabel;
        @SerializedName("mailTimeLabel")
        public String mailTimeLabel;
        @SerializedName("mailOrderIdLabel")
        public String mailOrderIdLabel;
        @SerializedName("noMailApp")
        public String noMailApp;
    }
}
