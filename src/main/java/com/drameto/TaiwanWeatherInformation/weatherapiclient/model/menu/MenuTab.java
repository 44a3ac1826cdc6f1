package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A top tab of the manifest. */
public class MenuTab implements Serializable {
    @SerializedName("key")     public String key;
    @SerializedName("type")    public String type;    // "sdui" for SDUI-rendered tabs
    @SerializedName("title")   public String title;
    @SerializedName("icon")    public String icon;
    /**
     * Tabs without an order get Integer.MAX_VALUE from orderOrMax, placing them after every
     * ordered tab.
     */
    @SerializedName("order")   public Integer order;
    /** Absent or true means visible. */
    @SerializedName("visible") public Boolean visible;

    /**
     * Only an explicit false hides the tab.
     */
    public boolean isVisible() { return visible == null || visible; }

    /**
     * Case-insensitive, unlike block component ids. A null type is not SDUI and does not throw,
     * because the literal is the receiver.
     */
    public boolean isSdui() { return "sdui".equalsIgnoreCase(type); }

    /** Order value, or Integer.MAX_VALUE when absent. */
    public int orderOrMax() { return order != null ? order : Integer.MAX_VALUE; }
}
