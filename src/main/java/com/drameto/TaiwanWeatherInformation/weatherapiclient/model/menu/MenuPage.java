/*
 * Gson-mapped manifest page: its id, its blocks, and optional layout tuning with item spacing and
 * four-sided padding. Any field stays null when its key is absent.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** One page of the manifest: a page id plus its widget blocks. */
public class MenuPage implements Serializable {
    /** Page id. */
    @SerializedName("page")      public String page;
    /**
     * Blocks in manifest order. MenuBlockFilter decides the visibility of each one separately, and
     * the list may be null.
     */
    @SerializedName("sections")  public List<MenuSection> sections;
    @SerializedName("layout")    public LayoutSpec layout;

    /** Optional page-layout tuning (spacing/padding). */
    public static class LayoutSpec implements Serializable {
        @SerializedName("itemSpacing")    public Integer itemSpacing;
        @SerializedName("contentPadding") public PaddingSpec contentPadding;

        public static class PaddingSpec implements Serializable {
            @SerializedName("top")    public Integer top;
            @SerializedName("bottom") public Integer bottom;
            @SerializedName("left")   public Integer left;
            @SerializedName("right")  public Integer right;
        }
    }
}
