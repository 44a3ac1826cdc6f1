package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;

import java.io.Serializable;

/**
 * One tile inside a block's props.items. The gate fields are read by MenuItemFilter, and a tile
 * with a null action is never shown.
 */
public class MenuItem implements Serializable {
    @SerializedName("id")      public String id;
    @SerializedName("title")   public String title;
    @SerializedName("subtitle")public String subtitle;
    @SerializedName("icon")    public String icon;
    @SerializedName("action")  public MenuAction action;
    /** SDUI visibility gate: hidden when false; absent = visible. */
    @SerializedName("enabled")           public Boolean enabled;
    /** SDUI visibility gate: hidden on old app builds. */
    @SerializedName("minVersion")        public MinVersion minVersion;
    /** SDUI visibility gate: ad-labeled tile — shown only when ad surfaces allowed. */
    @SerializedName("ad")                public AdSpec ad;
    /** SDUI visibility gate: entitlement the tile depends on (see MenuItemFilter ENTITLEMENT_*). */
    @SerializedName("requiresEntitlement") public String requiresEntitlement;
    /** SDUI display order. */
    @SerializedName("order")             public Integer order;

    /** Per-platform minimum supported build versions. */
    public static class MinVersion implements Serializable {
        @SerializedName("ios")     public Integer ios;
        /**
         * Only android is compared by the filters; ios is carried but not read by them.
         */
        @SerializedName("android") public Integer android;
    }
}
