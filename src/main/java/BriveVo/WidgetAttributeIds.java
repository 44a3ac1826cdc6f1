/*
 * Groups id arrays with index constants, one group per view name, each constant a position in its
 * own array. Within a group the ids ascend and the constants follow the alphabetical order of
 * their suffixes, so the constants must move with any change to the array. The same id can sit in
 * several arrays at different positions.
 */
package BriveVo;

public abstract class WidgetAttributeIds {
    public static int[] AspectRatioFrameLayout = new int[]{2130968672, 2130968673};
    public static int AspectRatioFrameLayout_arflCornerRadius = 0;
    public static int AspectRatioFrameLayout_arflRatio = 1;

    /**
     * Eleven ids; textAlignment at 10 is the last.
     */
    public static int[] CalendarInfoView = new int[]{2130969036, 2130969037, 2130969139, 2130969140, 2130969298, 2130969299, 2130969532, 2130969533, 2130969896, 2130969897, 2130970019};
    public static int CalendarInfoView_dateTextColor = 0;
    public static int CalendarInfoView_dateTextSize = 1;
    public static int CalendarInfoView_eventTextColor = 2;
    public static int CalendarInfoView_eventTextSize = 3;
    public static int CalendarInfoView_holidayTextColor = 4;
    public static int CalendarInfoView_holidayTextSize = 5;
    public static int CalendarInfoView_lunarTextColor = 6;
    public static int CalendarInfoView_lunarTextSize = 7;
    public static int CalendarInfoView_solarTermTextColor = 8;
    public static int CalendarInfoView_solarTermTextSize = 9;
    public static int CalendarInfoView_textAlignment = 10;
    public static int[] IntensitySliderView = new int[]{2130969346};
    public static int IntensitySliderView_initialValue = 0;

    /**
     * Three ids; minMagnitude at 2 picks the highest.
     */
    public static int[] MagnitudeSliderView = new int[]{2130969345, 2130969611, 2130969625};
    public static int MagnitudeSliderView_initialMagnitude = 0;
    public static int MagnitudeSliderView_maxMagnitude = 1;
    public static int MagnitudeSliderView_minMagnitude = 2;

    /**
     * strokeWidth at 4 picks the fifth and last id.
     */
    public static int[] OutlineTextView = new int[]{2130969712, 2130969939, 2130969940, 2130969941, 2130969942};
    public static int OutlineTextView_outerShadowRadius = 0;
    public static int OutlineTextView_strokeColor = 1;
    public static int OutlineTextView_strokeJoinStyle = 2;
    public static int OutlineTextView_strokeMiter = 3;
    public static int OutlineTextView_strokeWidth = 4;

    /**
     * Three ids read by indices 0 to 2.
     */
    public static int[] WeatherIconView = new int[]{2130969321, 2130969877, 2130970240};
    public static int WeatherIconView_iconType = 0;
    public static int WeatherIconView_showTitle = 1;
    public static int WeatherIconView_weatherIconSize = 2;

    /**
     * animationEnabled at index 0 shares its id with index 1 of TemperatureView, and
     * backgroundColor at 2 shares its id with index 1 of MapAttrs.
     */
    public static int[] WindDirectionView = new int[]{2130968653, 2130968674, 2130968694, 2130969061, 2130969711, 2130970243, 2130970244};
    public static int WindDirectionView_animationEnabled = 0;
    public static int WindDirectionView_arrowColor = 1;
    public static int WindDirectionView_backgroundColor = 2;
    public static int WindDirectionView_displayMode = 3;
    public static int WindDirectionView_oscillationAngle = 4;
    public static int WindDirectionView_windDirection = 5;
    public static int WindDirectionView_windSpeed = 6;
}
