/*
 * Gson-mapped widget block of a manifest page: id, display order, component id, properties, a tap
 * action and visibility gates. MenuBlockFilter checks component, enabled, minVersion, ad,
 * requiresEntitlement and schedule, and hides the block if any of them fails. Margin and props
 * only shape rendering. The COMPONENT_* constants hold the same strings that
 * BlockComponent.fromString matches.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;

import java.io.Serializable;
import java.util.List;

/**
 * One widget block on a manifest page. The {@code component} id selects which
 * block card is rendered (see {@link BlockComponent}); visibility is decided by
 * {@link MenuBlockFilter}.
 */
public class MenuSection implements Serializable {
    @SerializedName("id")        public String id;
    /** Display order. */
    @SerializedName("order")     public Integer order;
    /**
     * Resolved by BlockComponent.fromString. Both IconGrid and TileGrid map to the icon grid, and
     * a null or unrecognized id maps to UNKNOWN, which MenuBlockFilter hides.
     */
    @SerializedName("component") public String component;
    @SerializedName("props")     public Props props;
    @SerializedName("action")    public MenuAction action;

    /** Visibility gates, read by {@link MenuBlockFilter}. */
    @SerializedName("enabled")    public Boolean enabled;
    /**
     * Only the android value is compared. With android set to 42, app version 41 hides the block
     * and 42 shows it. A null android value sets no limit.
     */
    @SerializedName("minVersion") public MenuItem.MinVersion minVersion;
    /**
     * Any non-null value hides the block when ad surfaces are not allowed, whatever its label.
     */
    @SerializedName("ad")         public AdSpec ad;
    /** Block outer margins. */
    @SerializedName("margin")               public MarginSpec margin;
    /**
     * The value "ads-allowed" shows the block only when ad surfaces are allowed, and "premium"
     * only when they are not. Null sets no gate, and any other string hides the block.
     */
    @SerializedName("requiresEntitlement")  public String requiresEntitlement;
    /** Time-window gate. */
    @SerializedName("schedule")             public ScheduleSpec schedule;

    // ── Block component type IDs ───────────────────────────────────────────
    /** Plain-text block. */
    public static final String COMPONENT_TEXT_BLOCK   = "TextBlock";
    /** WebView block. */
    public static final String COMPONENT_WEB_BLOCK    = "WebBlock";
    /** Single-image block. */
    public static final String COMPONENT_IMAGE_BLOCK  = "ImageBlock";
    /** Button block. */
    public static final String COMPONENT_BUTTON_BLOCK = "ButtonBlock";
    /** Icon grid. */
    public static final String COMPONENT_ICON_GRID    = "IconGrid";
    /** Icon grid, alternate ID. */
    public static final String COMPONENT_TILE_GRID    = "TileGrid";

    /**
     * Union of the properties used by every block type, with each component reading the subset it
     * needs. Absent keys leave the boxed fields null rather than zero or false.
     */
    public static class Props implements Serializable {
        @SerializedName("title")       public String title;
        @SerializedName("titleColor")  public String titleColor;
        @SerializedName("titleSize")   public Integer titleSize;
        @SerializedName("body")        public String body;
        @SerializedName("bodyColor")   public String bodyColor;
        @SerializedName("bodySize")    public Integer bodySize;
        @SerializedName("backgroundColor") public String backgroundColor;
        @SerializedName("cornerRadius") public Integer cornerRadius;
        @SerializedName("gravity")     public String gravity;
        @SerializedName("style")       public String style;
        @SerializedName("html")        public String html;
        @SerializedName("url")         public String url;
        @SerializedName("imageUrl")    public String imageUrl;
        @SerializedName("javascript")  public Boolean javascript;
        @SerializedName("fullWidth")   public Boolean fullWidth;
        @SerializedName("scrollable")  public Boolean scrollable;

        // IconGrid
        @SerializedName("aspect") public String aspect;
        @SerializedName("iconSize")           public String iconSize;
        @SerializedName("itemStyle")          public String itemStyle;
        @SerializedName("scaleType") public String scaleType;
        @SerializedName("tileMinWidthDp")     public Integer tileMinWidthDp;
        @SerializedName("maxColumns")         public Integer maxColumns;
        @SerializedName("columns")            public Integer columns;

        @SerializedName("height")             public Integer height;

        // tiles of the block
        @SerializedName("items") public List<MenuItem> items;
    }
}
