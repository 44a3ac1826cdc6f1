/*
 * Eight named integer ids in ASCII name order with rising values; ad_banner, header_padding,
 * recycler_view and swipeRefreshLayout hold the same numbers as in DetailIds.
 */
package BriveVo;

public abstract class PlayerIds {
    public static int ad_banner = 2131361897;
    public static int channelTitle = 2131362200;
    public static int fullscreen_container = 2131362532;
    public static int header_padding = 2131362578;
    public static int player_normal_content = 2131363059;
    public static int recycler_view = 2131363133;
    public static int swipeRefreshLayout = 2131363386;
    public static int youtube_player_view = 2131363755;
}
