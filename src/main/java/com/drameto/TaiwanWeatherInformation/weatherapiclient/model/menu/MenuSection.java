package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;

import java.io.Serializable;
import java.util.List;

/**
 * One widget block on a manifest page. The {@code component} id selects which
 * block card is rendered (see {@link BlockComponent}); visibility is decided by
 * {@link MenuBlockFilter}.
 */
public class MenuSection implements Serializable {
    @JsonField("id")        public String id;
    /** Display order. */
    @JsonField("order")     public Integer order;
    /**
     * Resolved through BlockComponent.fromString. A null or unrecognized id makes the block
     * invisible, and "IconGrid" and "TileGrid" both resolve to ICON_GRID.
     */
    @JsonField("component") public String component;
    @JsonField("props")     public Props props;
    /**
     * Unlike a tile, a block needs no action to be visible.
     */
    @JsonField("action")    public MenuAction action;

    /** Visibility gates, read by {@link MenuBlockFilter}. */
    @JsonField("enabled")    public Boolean enabled;
    /**
     * Same type as on tiles; only its android value is compared.
     */
    @JsonField("minVersion") public MenuItem.MinVersion minVersion;
    /**
     * Presence alone hides the block whenever ad surfaces are not allowed.
     */
    @JsonField("ad")         public AdSpec ad;
    /** Block outer margins. */
    @JsonField("margin")               public MarginSpec margin;
    /**
     * Expects MenuItemFilter's ENTITLEMENT_* values. Null passes, and any other string hides the
     * block.
     */
    @JsonField("requiresEntitlement")  public String requiresEntitlement;
    /** Time-window gate. */
    @JsonField("schedule")             public ScheduleSpec schedule;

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
     * One props shape is shared by every component type; which fields apply depends on component.
     */
    public static class Props implements Serializable {
        @JsonField("title")       public String title;
        @JsonField("titleColor")  public String titleColor;
        @JsonField("titleSize")   public Integer titleSize;
        @JsonField("body")        public String body;
        @JsonField("bodyColor")   public String bodyColor;
        @JsonField("bodySize")    public Integer bodySize;
        @JsonField("backgroundColor") public String backgroundColor;
        @JsonField("cornerRadius") public Integer cornerRadius;
        @JsonField("gravity")     public String gravity;
        @JsonField("style")       public String style;
        @JsonField("html")        public String html;
        @JsonField("url")         public String url;
        @JsonField("imageUrl")    public String imageUrl;
        /**
         * Boxed Booleans, so an absent key stays null rather than false.
         */
        @JsonField("javascript")  public Boolean javascript;
        @JsonField("fullWidth")   public Boolean fullWidth;
        @JsonField("scrollable")  public Boolean scrollable;

        // IconGrid
        @JsonField("aspect") public String aspect;
        @JsonField("iconSize")           public String iconSize;
        @JsonField("itemStyle")          public String itemStyle;
        @JsonField("scaleType") public String scaleType;
        @JsonField("tileMinWidthDp")     public Integer tileMinWidthDp;
        @JsonField("maxColumns")         public Integer maxColumns;
        @JsonField("columns")            public Integer columns;

        @JsonField("height")             public Integer height;

        // tiles of the block
        @JsonField("items") public List<MenuItem> items;
    }
}
