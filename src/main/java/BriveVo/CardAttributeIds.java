/*
 * Pairs each int array of ids with named index constants that point into it, one group per view
 * name. Within a group the ids ascend and the constants run from 0 to length minus one in the
 * alphabetical order of their suffixes, so the constants must move with any change to the array.
 * All fields are static and not final.
 */
package BriveVo;

public abstract class CardAttributeIds {
    /**
     * Three ids, read by the indices 0 to 2 below; cellMinWidth picks the last entry.
     */
    public static int[] HomeCardMasonryLayout = new int[]{2130968809, 2130968810, 2130968811};
    public static int HomeCardMasonryLayout_cellAspect = 0;
    public static int HomeCardMasonryLayout_cellGap = 1;
    public static int HomeCardMasonryLayout_cellMinWidth = 2;

    /**
     * A separate one-entry array, so layout_cellSpan is index 0 of this array and not an index
     * into HomeCardMasonryLayout.
     */
    public static int[] HomeCardMasonryLayout_Layout = new int[]{2130969414};
    public static int HomeCardMasonryLayout_Layout_layout_cellSpan = 0;

    /**
     * Twenty-four ids matched by indices 0 to 23; for example sunColor at 12 pairs with the
     * thirteenth id.
     */
    public static int[] SunPathView = new int[]{2130968690, 2130968693, 2130968704, 2130969302, 2130969308, 2130969309, 2130969394, 2130969737, 2130969738, 2130969740, 2130969775, 2130969776, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130970128};
    public static int SunPathView_autoUpdateEnabled = 0;
    public static int SunPathView_backgroundBottomColor = 1;
    public static int SunPathView_backgroundTopColor = 2;
    public static int SunPathView_horizonLineColor = 3;
    public static int SunPathView_hoursAfterSunset = 4;
    public static int SunPathView_hoursBeforeSunrise = 5;
    public static int SunPathView_labelFontSize = 6;
    public static int SunPathView_pathAboveHorizonColor = 7;
    public static int SunPathView_pathBelowHorizonColor = 8;
    public static int SunPathView_pathStrokeWidth = 9;
    public static int SunPathView_previewSunriseTime = 10;
    public static int SunPathView_previewSunsetTime = 11;
    public static int SunPathView_sunColor = 12;
    public static int SunPathView_sunGlowColor1 = 13;
    public static int SunPathView_sunGlowColor2 = 14;
    public static int SunPathView_sunPathAmplitude = 15;
    public static int SunPathView_sunRadius = 16;
    public static int SunPathView_sunriseContentFontSize = 17;
    public static int SunPathView_sunriseLabel = 18;
    public static int SunPathView_sunriseTimeFontSize = 19;
    public static int SunPathView_sunsetContentFontSize = 20;
    public static int SunPathView_sunsetLabel = 21;
    public static int SunPathView_sunsetTimeFontSize = 22;
    public static int SunPathView_timeFontSize = 23;

    /**
     * The id at index 1 also appears at index 0 of WindDirectionView, so an index constant only
     * makes sense with its own array.
     */
    public static int[] TemperatureView = new int[]{2130968652, 2130968653, 2130969878, 2130970017, 2130970205, 2130970206};
    public static int TemperatureView_animationDelay = 0;
    public static int TemperatureView_animationEnabled = 1;
    public static int TemperatureView_showUnit = 2;
    public static int TemperatureView_temperatureTextSize = 3;
    public static int TemperatureView_unitTextSize = 4;
    public static int TemperatureView_unitType = 5;
}
