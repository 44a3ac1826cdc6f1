/*
 * Holds a WebView and its MutableContextWrapper together with the unit id, format, level caps and
 * house ad they go with, plus a rotation index, all in final fields set once by the constructor.
 */
package com.drameto.ads;

import android.content.MutableContextWrapper;
import android.webkit.WebView;

public final class AdViewHolder {
    public final String unitId;
    /**
     * Boxed, so null is possible and is distinct from index 0.
     */
    public final Integer rotateIndex;
    public final String format;
    public final AdUnitFile.LevelCaps levelCaps;
    public final WebView webView;
    public final MutableContextWrapper contextWrapper;
    public final AdUnitFile.HouseAd houseAd;

    public AdViewHolder(String unitId, Integer rotateIndex, String format, AdUnitFile.LevelCaps levelCaps, AdUnitFile.HouseAd houseAd, WebView webView, MutableContextWrapper wrapper) {
        this.unitId = unitId;
        this.rotateIndex = rotateIndex;
        this.format = format;
        this.levelCaps = levelCaps;
        this.houseAd = houseAd;
        this.webView = webView;
        this.contextWrapper = wrapper;
    }
}
