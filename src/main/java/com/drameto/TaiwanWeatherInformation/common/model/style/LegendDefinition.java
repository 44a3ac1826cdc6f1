/*
 * Describes a legend as an immutable value: a title, an ordered list of LegendItem entries, and
 * display settings such as orientation, title visibility, an item cap, and title colours and
 * sizes. Instances come from Builder, or from the one-argument constructor for an empty legend.
 * The static factories build fixed air-quality legends by chaining Builder.addItem calls. The
 * instance addItem methods never change this object; they feed every current setting plus the new
 * item into a Builder and return a fresh definition. getItems applies maxItems when reading, while
 * the stored list keeps every item.
 */
package com.drameto.TaiwanWeatherInformation.common.model.style;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 圖例定義
 * 描述圖例的標題和所有圖例項目
 */
public class LegendDefinition {
    
    private final String title;
    /**
     * Private copy made in the constructor and only read afterwards, so the list a caller passed
     * in cannot change this instance.
     */
    private final List<LegendItem> items;
    private final boolean horizontal;
    private final boolean showTitle;
    /**
     * 0 means no cap; a value above 0 limits what getItems returns, not what is stored.
     */
    private final int maxItems;
    private final int titleBackgroundColor;
    private final int titleTextColor;
    private final float titleTextSize;
    /**
     * Boxed so that null can mean no item text size was set; it stays null unless
     * Builder.itemTextSize is called.
     */
    private final Float itemTextSize;
    
    /**
     * Empty legend with the same defaults as Builder: vertical, title shown, no cap, black title
     * background, white title text, title size 10 and no item text size.
     */
    public LegendDefinition(String title) {
        this(title, new ArrayList<>(), false, true, 0, 0xFF000000, 0xFFFFFFFF, 10, null);
    }
    
    private LegendDefinition(String title, List<LegendItem> items, boolean horizontal, boolean showTitle, int maxItems, int titleBackgroundColor, int titleTextColor, float titleTextSize, Float itemTextSize) {
        this.title = title;
        // Copying here detaches the instance from the Builder's list, so adding to the same
        // Builder after build does not alter definitions already built.
        this.items = new ArrayList<>(items);
        this.horizontal = horizontal;
        this.showTitle = showTitle;
        this.maxItems = maxItems;
        this.titleBackgroundColor = titleBackgroundColor;
        this.titleTextColor = titleTextColor;
        this.titleTextSize = titleTextSize;
        this.itemTextSize = itemTextSize;
    }
    
    public static Builder builder(String title) {
        return new Builder(title);
    }
    
    /**
     * Every factory uses the three-argument addItem, so each item's text colour is derived from
     * its background luminance, not given. Items go in from the lowest band to the highest, and
     * that is the list order. horizontal(false) repeats the Builder default.
     */
    public static LegendDefinition createAQILegend() {
        return LegendDefinition.builder("AQI 空氣品質指標")
            .addItem("良好", 0xFF4CAF50, "0-50")
            .addItem("普通", 0xFFFFEB3B, "51-100")
            .addItem("對敏感族群不健康", 0xFFFF9800, "101-150")
            .addItem("對所有族群不健康", 0xFFF44336, "151-200")
            .addItem("非常不健康", 0xFF9C27B0, "201-300")
            .addItem("危害", 0xFF7B1FA2, "301+")
            .horizontal(false)
            .build();
    }
    
    public static LegendDefinition createCOLegend() {
        return LegendDefinition.builder("CO 一氧化碳")
            .addItem("良好", 0xFF4CAF50, "0-4.4")
            .addItem("普通", 0xFFFFEB3B, "4.5-9.4")
            .addItem("不健康", 0xFFFF9800, "9.5-15.4")
            .addItem("非常不健康", 0xFFF44336, "15.5+")
            .horizontal(false)
            .build();
    }
    
    public static LegendDefinition createNO2Legend() {
        return LegendDefinition.builder("NO2 二氧化氮")
            .addItem("良好", 0xFF4CAF50, "0-53")
            .addItem("普通", 0xFFFFEB3B, "54-100")
            .addItem("不健康", 0xFFFF9800, "101-360")
            .addItem("非常不健康", 0xFFF44336, "361+")
            .horizontal(false)
            .build();
    }
    
    public static LegendDefinition createO3Legend() {
        return LegendDefinition.builder("O3 臭氧")
            .addItem("良好", 0xFF4CAF50, "0-60")
            .addItem("普通", 0xFFFFEB3B, "61-120")
            .addItem("不健康", 0xFFFF9800, "121-200")
            .addItem("非常不健康", 0xFFF44336, "200+")
            .horizontal(false)
            .build();
    }
    
    public static LegendDefinition createPM10Legend() {
        return LegendDefinition.builder("PM10 懸浮微粒")
            .addItem("低", 0xFF4CAF50, "0-50")
            .addItem("中", 0xFFFFEB3B, "51-100")
            .addItem("高", 0xFFFF9800, "101-200")
            .addItem("非常高", 0xFFF44336, "200+")
            .horizontal(false)
            .build();
    }
    
    public static LegendDefinition createPM25Legend() {
        return LegendDefinition.builder("PM2.5 細懸浮微粒")
            .addItem("低", 0xFF4CAF50, "0-15.4")
            .addItem("中", 0xFFFFEB3B, "15.5-35.4")
            .addItem("高", 0xFFFF9800, "35.5-54.4")
            .addItem("非常高", 0xFFF44336, "54.5+")
            .horizontal(false)
            .build();
    }
    
    public static LegendDefinition createSO2Legend() {
        return LegendDefinition.builder("SO2 二氧化硫")
            .addItem("良好", 0xFF4CAF50, "0-35")
            .addItem("普通", 0xFFFFEB3B, "36-75")
            .addItem("不健康", 0xFFFF9800, "76-185")
            .addItem("非常不健康", 0xFFF44336, "186+")
            .horizontal(false)
            .build();
    }
    
    /**
     * Rebuilds through a Builder: existing items first, then the new one, then every setting
     * copied across, so the result differs from this object only by one appended item.
     * itemTextSize is copied only when set, because the Builder setter takes a primitive float and
     * unboxing null would throw. Skipping it leaves the Builder default of null.
     */
    public LegendDefinition addItem(String label, int backgroundColor) {
        Builder builder = LegendDefinition.builder(this.title)
            .addItems(this.items)
            .addItem(label, backgroundColor)
            .horizontal(this.horizontal)
            .showTitle(this.showTitle)
            .maxItems(this.maxItems)
            .titleStyle(this.titleBackgroundColor, this.titleTextColor, this.titleTextSize);
        if (this.itemTextSize != null) {
            builder.itemTextSize(this.itemTextSize);
        }
        return builder.build();
    }
    
    /**
     * Same as the two-argument form, except the new item also carries a range; its text colour is
     * still derived from the background.
     */
    public LegendDefinition addItem(String label, int backgroundColor, String range) {
        Builder builder = LegendDefinition.builder(this.title)
            .addItems(this.items)
            .addItem(label, backgroundColor, range)
            .horizontal(this.horizontal)
            .showTitle(this.showTitle)
            .maxItems(this.maxItems)
            .titleStyle(this.titleBackgroundColor, this.titleTextColor, this.titleTextSize);
        if (this.itemTextSize != null) {
            builder.itemTextSize(this.itemTextSize);
        }
        return builder.build();
    }
    
    /**
     * An out-of-range index, including a negative one, gives null instead of throwing. Indexes
     * refer to the full stored list, so an item beyond maxItems can still be fetched here.
     */
    public LegendItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
    
    /**
     * Counts every stored item and ignores maxItems. With 6 items and maxItems 4 this returns 6,
     * while getItems returns 4.
     */
    public int getItemCount() {
        return items.size();
    }
    
    public Float getItemTextSize() {
        return itemTextSize;
    }
    
    /**
     * Copies first so that neither the subList view nor the returned list reaches the stored list.
     * For example, 6 items with maxItems 4 gives items 0 to 3, and maxItems 0 gives all 6. The
     * caller cannot modify the result.
     */
    public List<LegendItem> getItems() {
        List<LegendItem> result = new ArrayList<>(items);
        if (maxItems > 0 && result.size() > maxItems) {
            result = result.subList(0, maxItems);
        }
        return Collections.unmodifiableList(result);
    }
    
    public int getMaxItems() {
        return maxItems;
    }
    
    public String getTitle() {
        return title;
    }
    
    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }
    
    public int getTitleTextColor() {
        return titleTextColor;
    }
    
    public float getTitleTextSize() {
        return titleTextSize;
    }
    
    public boolean hasItems() {
        return !items.isEmpty();
    }
    
    public boolean isHorizontal() {
        return horizontal;
    }
    
    public boolean isShowTitle() {
        return showTitle;
    }
    
    /**
     * itemCount is the full stored count, not capped by maxItems.
     */
    @Override
    public String toString() {
        return "LegendDefinition{" +
                "title='" + title + '\'' +
                ", itemCount=" + items.size() +
                ", horizontal=" + horizontal +
                ", showTitle=" + showTitle +
                ", maxItems=" + maxItems +
                '}';
    }
    
    /**
     * Collects items and settings, with defaults matching the public one-argument constructor.
     * Each setter returns the same Builder for chaining. build can be called more than once,
     * because each resulting definition copies the list.
     */
    public static class Builder {
        private final String title;
        private final List<LegendItem> items = new ArrayList<>();
        private boolean horizontal = false;
        private boolean showTitle = true;
        private int maxItems = 0;
        private int titleBackgroundColor = 0xFF000000;
        private int titleTextColor = 0xFFFFFFFF;
        private float titleTextSize = 10.0f;
        private Float itemTextSize = null;
        
        private Builder(String title) {
            this.title = title;
        }
        
        public Builder addItem(String label, int backgroundColor) {
            this.items.add(new LegendItem(label, backgroundColor));
            return this;
        }
        
        public Builder addItem(String label, int backgroundColor, String range) {
            this.items.add(new LegendItem(label, backgroundColor, range));
            return this;
        }
        
        /**
         * Unlike the overloads that take no text colour, this one and the next use the given text
         * colour instead of deriving it, and both set the icon to 0.
         */
        public Builder addItem(String label, int backgroundColor, int textColor) {
            this.items.add(new LegendItem(label, backgroundColor, textColor, null, 0));
            return this;
        }
        
        public Builder addItem(String label, int backgroundColor, int textColor, String range) {
            this.items.add(new LegendItem(label, backgroundColor, textColor, range, 0));
            return this;
        }
        
        public Builder addItem(LegendItem item) {
            this.items.add(item);
            return this;
        }
        
        /**
         * Appends the given items in order after any already added; the instance addItem methods
         * rely on this to keep old items before the new one.
         */
        public Builder addItems(List<LegendItem> items) {
            this.items.addAll(items);
            return this;
        }
        
        public Builder addItems(LegendItem... items) {
            this.items.addAll(Arrays.asList(items));
            return this;
        }
        
        public LegendDefinition build() {
            return new LegendDefinition(this.title, this.items, this.horizontal, this.showTitle, this.maxItems, this.titleBackgroundColor, this.titleTextColor, this.titleTextSize, this.itemTextSize);
        }
        
        public Builder horizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }
        
        public Builder itemTextSize(float itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }
        
        /**
         * A negative value is clamped to 0, which means no cap; maxItems(-3) stores 0.
         */
        public Builder maxItems(int maxItems) {
            this.maxItems = Math.max(0, maxItems);
            return this;
        }
        
        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }
        
        /**
         * Leaves the title text size unchanged.
         */
        public Builder titleStyle(int backgroundColor, int textColor) {
            this.titleBackgroundColor = backgroundColor;
            this.titleTextColor = textColor;
            return this;
        }
        
        public Builder titleStyle(int backgroundColor, int textColor, float textSize) {
            this.titleBackgroundColor = backgroundColor;
            this.titleTextColor = textColor;
            this.titleTextSize = textSize;
            return this;
        }
        
        public Builder titleTextSize(float textSize) {
            this.titleTextSize = textSize;
            return this;
        }
    }
}
