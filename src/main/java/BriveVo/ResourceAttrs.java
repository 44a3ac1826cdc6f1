/*
 * Named integer values, one per attribute name, held as public static fields of an abstract class
 * that is never instantiated. Because the fields are not final, they are not compile-time
 * constants: each read returns the field's current value, and any code can reassign them. Within
 * the list, names run alphabetically and the values rise in the same order.
 */
package BriveVo;

public abstract class ResourceAttrs {
    /**
     * The app-prefixed entries form one consecutive run of values, grouping card, glass, list-row
     * and page-scrim attributes.
     */
    public static int animationEnabled = 2130968653;
    public static int appCardStroke = 2130968656;
    public static int appCardSurface = 2130968657;
    public static int appCardTextPrimary = 2130968658;
    public static int appCardTextSecondary = 2130968659;
    public static int appCardTextTertiary = 2130968660;
    public static int appGlassPill = 2130968661;
    public static int appGlassPillText = 2130968662;
    public static int appGlassSurface = 2130968663;
    public static int appGlassText = 2130968664;
    public static int appListCardSurface = 2130968665;
    public static int appListExpandedSurface = 2130968666;
    public static int appListRowDivider = 2130968667;
    public static int appListRowSurface = 2130968668;
    public static int appPageScrim = 2130968669;
    /**
     * The two arfl-prefixed entries sit next to each other in value.
     */
    public static int arflCornerRadius = 2130968672;
    public static int arflRatio = 2130968673;
    public static int arrowColor = 2130968674;
    public static int backgroundColor = 2130968694;
    /**
     * Date, event, holiday, lunar and solar-term entries each come as a color and size pair with
     * adjacent values.
     */
    public static int dateTextColor = 2130969036;
    public static int dateTextSize = 2130969037;
    public static int displayMode = 2130969061;
    public static int eventTextColor = 2130969139;
    public static int eventTextSize = 2130969140;
    /**
     * The four gis overlay entries are consecutive in value.
     */
    public static int gisOverlayStroke = 2130969261;
    public static int gisOverlaySurface = 2130969262;
    public static int gisOverlayTextPrimary = 2130969263;
    public static int gisOverlayTextSecondary = 2130969264;
    public static int holidayTextColor = 2130969298;
    public static int holidayTextSize = 2130969299;
    public static int iconType = 2130969321;
    public static int initialMagnitude = 2130969345;
    public static int initialValue = 2130969346;
    public static int lunarTextColor = 2130969532;
    public static int lunarTextSize = 2130969533;
    public static int maxMagnitude = 2130969611;
    public static int minMagnitude = 2130969625;
    public static int oscillationAngle = 2130969711;
    public static int outerShadowRadius = 2130969712;
    public static int showTitle = 2130969877;
    public static int solarTermTextColor = 2130969896;
    public static int solarTermTextSize = 2130969897;
    /**
     * The four stroke entries are consecutive in value.
     */
    public static int strokeColor = 2130969939;
    public static int strokeJoinStyle = 2130969940;
    public static int strokeMiter = 2130969941;
    public static int strokeWidth = 2130969942;
    public static int textAlignment = 2130970019;
    public static int weatherIconSize = 2130970240;
    public static int windDirection = 2130970243;
    public static int windSpeed = 2130970244;
}
