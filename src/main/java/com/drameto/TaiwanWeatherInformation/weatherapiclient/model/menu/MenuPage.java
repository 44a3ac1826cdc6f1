package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.JsonField;

import java.io.Serializable;
import java.util.List;

/** One page of the manifest: a page id plus its widget blocks. */
public class MenuPage implements Serializable {
    /** Page id. */
    @JsonField("page")      public String page;
    /**
     * Each entry is tested on its own by MenuBlockFilter.isVisible, which rejects null entries.
     */
    @JsonField("sections")  public List<MenuSection> sections;
    /**
     * Optional. Unset Integer fields stay null, so zero and absent remain distinguishable.
     */
    @JsonField("layout")    public LayoutSpec layout;

    /** Optional page-layout tuning (spacing/padding). */
    public static class LayoutSpec implements Serializable {
        @JsonField("itemSpacing")    public Integer itemSpacing;
        @JsonField("contentPadding") public PaddingSpec contentPadding;

        /**
         * Each edge is independently optional.
         */
        public static class PaddingSpec implements Serializable {
            @JsonField("top")    public Integer top;
            @JsonField("bottom") public Integer bottom;
            @JsonField("left")   public Integer left;
            @JsonField("right")  public Integer right;
        }
    }
}
