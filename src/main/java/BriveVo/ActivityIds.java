/*
 * Holds three public static int values; none is final, so any code can reassign them.
 */
package BriveVo;

public abstract class ActivityIds {
    public static int fragment_google_map_menu = 2131689474;
    public static int rainfall_station = 2131689482;
    public static int web_activity = 2131689485;
}
