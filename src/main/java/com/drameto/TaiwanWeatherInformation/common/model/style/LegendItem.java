/*
 * Holds one legend entry: a label, background and text colours, optional range text and an icon
 * resource id, where 0 means no icon. The constructors that take no text colour derive it from the
 * background's luminance; the five-argument one uses the colour it is given. Equality and hashing
 * use the label, background, range and icon, but not the text colour.
 */
package com.drameto.TaiwanWeatherInformation.common.model.style;

import androidx.core.graphics.ColorUtils;

import BriveVo.StringUtils;

/**
 * 圖例項目
 * 描述圖例中單個項目的顯示內容：標籤、背景色、文字顏色、數值範圍和圖標
 */
public class LegendItem {
    
    private final String label;
    private final int backgroundColor;
    private final int textColor;
    private final String range;
    private final int iconResId;

    public LegendItem(String label, int backgroundColor, int textColor, String range, int iconResId) {
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.range = range;
        this.iconResId = iconResId;
    }
    
    public LegendItem(String label, int backgroundColor) {
        this(label, backgroundColor, (String) null, 0);
    }
    
    public LegendItem(String label, int backgroundColor, String range) {
        this(label, backgroundColor, range, 0);
    }
    
    public LegendItem(String label, int backgroundColor, String range, int iconResId) {
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.range = range;
        this.iconResId = iconResId;
        // Text colour is computed here from the background. For example, 0xFFFFEB3B has a
        // luminance of about 0.81 and gets black text, and 0xFFF44336 has about 0.24 and gets
        // white.
        this.textColor = getContrastColor(backgroundColor);
    }

    // 亮背景用黑字，暗背景用白字
    private static int getContrastColor(int backgroundColor) {
        // calculateLuminance returns relative luminance from 0 to 1, and the test is strict, so
        // exactly 0.5 gets white.
        return ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * When a range is present, starts with the label followed by " (", then passes the range and
     * ")" to StringUtils.appendWithSuffix; otherwise returns the label alone.
     */
    public String getDisplayText() {
        return this.hasRange() ? StringUtils.appendWithSuffix(new StringBuilder().append(this.label).append(" ("), this.range, ")") : this.label;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public String getLabel() {
        return this.label;
    }

    public String getRange() {
        return this.range;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public boolean hasIcon() {
        return this.iconResId != 0;
    }

    /**
     * A whitespace-only range counts as absent, so it never appears in getDisplayText.
     */
    public boolean hasRange() {
        return this.range != null && !this.range.trim().isEmpty();
    }

    /**
     * Text colour is not compared, so two items that differ only in an explicitly given text
     * colour are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LegendItem that = (LegendItem)o;
            if (this.backgroundColor != that.backgroundColor) {
                return false;
            } else if (this.iconResId != that.iconResId) {
                return false;
            } else if (!this.label.equals(that.label)) {
                return false;
            } else {
                return this.range != null ? this.range.equals(that.range) : that.range == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines the same four fields as equals, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        int result = this.label.hashCode();
        result = 31 * result + this.backgroundColor;
        result = 31 * result + (this.range != null ? this.range.hashCode() : 0);
        result = 31 * result + this.iconResId;
        return result;
    }

    @Override
    public String toString() {
        return "LegendItem{label='" + this.label + "', backgroundColor=" + String.format("#%08X", this.backgroundColor) + ", range='" + this.range + "', hasIcon=" + this.hasIcon() + "}";
    }
}
