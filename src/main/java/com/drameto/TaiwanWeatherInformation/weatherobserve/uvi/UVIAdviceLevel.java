/*
 * Holds one UV index band read from JSON, made of inclusive integer bounds, a name, HTML content
 * and two display flags, with a range test that rounds the reading first.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.uvi;

import com.google.gson.annotations.SerializedName;

public class UVIAdviceLevel {
    @SerializedName("uvi_min")
    private int uviMin;

    @SerializedName("uvi_max")
    private int uviMax;

    @SerializedName("level_name")
    private String levelName;

    @SerializedName("content_html")
    private String contentHtml;

    @SerializedName("is_ad")
    private boolean isAd;

    @SerializedName("is_expanded")
    private boolean isExpanded;

    /**
     * The reading is rounded half up before the inclusive check, so with bounds 3 to 5 the value
     * 2.5 rounds to 3 and matches, while 5.5 rounds to 6 and does not; NaN rounds to 0.
     */
    public boolean containsUVI(double uvi) {
        int uviInt = (int) Math.round(uvi);
        return uviInt >= uviMin && uviInt <= uviMax;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getUviMax() {
        return uviMax;
    }

    public int getUviMin() {
        return uviMin;
    }

    /**
     * HTML made only of whitespace counts as having no content.
     */
    public boolean hasContentHtml() {
        return contentHtml != null && !contentHtml.trim().isEmpty();
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }
    public void setIsAd(boolean ad) {
        isAd = ad;
    }
    public void setIsExpanded(boolean expanded) {
        isExpanded = expanded;
    }
    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
    public void setUviMax(int uviMax) {
        this.uviMax = uviMax;
    }
    public void setUviMin(int uviMin) {
        this.uviMin = uviMin;
    }

    @Override
    public String toString() {
        // The content is cut to its first 50 characters, and "..." is appended even when nothing
        // was cut; a null field prints as null.
        return "UVIAdviceLevel{" +
                "uviMin=" + uviMin +
                ", uviMax=" + uviMax +
                ", levelName='" + levelName + '\'' +
                ", contentHtml='" + (contentHtml != null ? contentHtml.substring(0, Math.min(50, contentHtml.length())) + "..." : "null") + '\'' +
                ", isAd=" + isAd +
                ", isExpanded=" + isExpanded +
                '}';
    }
}
