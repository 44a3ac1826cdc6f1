package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;

import java.io.Serializable;

/**
 * One tile inside a block's props.items. The gate fields are read by MenuItemFilter, and a tile
 * with a null action is never shown.
 */
public class MenuItem implements Serializable {
    @JsonField("id")      public String id;
    @JsonField("title")   public String title;
    @JsonField("subtitle")public String subtitle;
    @JsonField("icon")    public String icon;
    @JsonField("action")  public MenuAction action;
    /** SDUI visibility gate: hidden when false; absent = visible. */
    @JsonField("enabled")           public Boolean enabled;
    /** SDUI visibility gate: hidden on old app builds. */
    @JsonField("minVersion")        public MinVersion minVersion;
    /** SDUI visibility gate: ad-labeled tile — shown only when ad surfaces allowed. */
    @JsonField("ad")                public AdSpec ad;
    /** SDUI visibility gate: entitlement the tile depends on (see MenuItemFilter ENTITLEMENT_*). */
    @JsonField("requiresEntitlement") public String requiresEntitlement;
    /** SDUI display order. */
    @JsonField("order")             public Integer order;

    /** Per-platform minimum supported build versions. */
    public static class MinVersion implements Serializable {
        @JsonField("ios")     public Integer ios;
        /**
         * Only android is compared by the filters; ios is carried but not read by them.
         */
        @JsonField("android") public Integer android;
    }
}
