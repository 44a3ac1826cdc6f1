package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store;

import BriveVo.JsonKey;

import java.io.Serializable;
import java.util.List;

/**
 * Every section may be null. StoreCatalogView treats a null section as absent and substitutes
 * built-in defaults.
 */
public class StoreCatalog implements Serializable {
    @JsonKey("meta")
    public Meta meta;
    @JsonKey("adFree")
    public AdFree adFree;
    @JsonKey("subscriptions")
    public Subscriptions subscriptions;
    @JsonKey("donations")
    public Donations donations;
    @JsonKey("redeem")
    public Redeem redeem;
    @JsonKey("thanks")
    public Thanks thanks;

    public static class Meta implements Serializable {
        /**
         * When set, isSupported accepts the catalog only if this is at least 2. When null,
         * isSupported instead needs an adFree, subscriptions or donations section.
         */
        @JsonKey("schemaVersion")
        public Integer schemaVersion;
    }

    public static class AdFree implements Serializable {
        /**
         * StoreCatalogView merges these with StoreProductIds.AD_FREE_PRODUCT_IDS, and
         * permanentProductIds with PERMANENT_PRODUCT_IDS.
         */
        @JsonKey("productIds")
        public List<String> productIds;
        @JsonKey("permanentProductIds")
        public List<String> permanentProductIds;
    }

    public static class Subscriptions implements Serializable {
        /**
         * Only an explicit false disables a feature. Null is read as enabled, and the same holds
         * for donations and redeem.
         */
        @JsonKey("enabled")
        public Boolean enabled;
        @JsonKey("description")
        public String description;
        @JsonKey("defaultProductId")
        public String defaultProductId;
        @JsonKey("plans")
        public List<Plan> plans;
    }

    public static class Plan implements Serializable {
        @JsonKey("productId")
        public String productId;
        @JsonKey("name")
        public String name;
    }

    public static class Donations implements Serializable {
        @JsonKey("enabled")
        public Boolean enabled;
        @JsonKey("description")
        public String description;
        @JsonKey("defaultProductId")
        public String defaultProductId;
        @JsonKey("productIds")
        public List<String> productIds;
    }

    public static class Redeem implements Serializable {
        @JsonKey("enabled")
        public Boolean enabled;
    }

    public static class Thanks implements Serializable {
        @JsonKey("title")
        public String title;
        @JsonKey("description")
        public String description;
    }
}
