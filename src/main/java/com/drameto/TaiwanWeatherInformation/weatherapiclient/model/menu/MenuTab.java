package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.JsonField;

import java.io.Serializable;

/** A top tab of the manifest. */
public class MenuTab implements Serializable {
    @JsonField("key")     public String key;
    @JsonField("type")    public String type;    // "sdui" for SDUI-rendered tabs
    @JsonField("title")   public String title;
    @JsonField("icon")    public String icon;
    /**
     * Tabs without an order get Integer.MAX_VALUE from orderOrMax, placing them after every
     * ordered tab.
     */
    @JsonField("order")   public Integer order;
    /** Absent or true means visible. */
    @JsonField("visible") public Boolean visible;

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
