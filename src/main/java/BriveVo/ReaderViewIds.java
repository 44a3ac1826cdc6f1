/*
 * Names map to integer ids through public static fields that are not final, so any code may
 * reassign them at runtime; values rise in the character order of the names.
 */
package BriveVo;

public abstract class ReaderViewIds {
    /**
     * Equal to ViewIds2.ad_banner yet a separate field; reassigning one leaves the other at
     * 2131361897.
     */
    public static int ad_banner = 2131361897;
    public static int blocked_host = 2131362046;
    public static int blocked_icon = 2131362047;
    public static int blocked_label = 2131362048;
    public static int blocked_unblock = 2131362049;
    public static int header_padding = 2131362578;
    /**
     * load_more_progress 2131362800 sits just below ViewIds2.loading_container 2131362801 in the
     * shared ascending order.
     */
    public static int load_more_progress = 2131362800;
    public static int menu_block = 2131362859;
    public static int menu_blocked_list = 2131362860;
    public static int menu_open_in_browser = 2131362864;
    public static int menu_prioritize = 2131362865;
    public static int news_reader_appbar = 2131362973;
    public static int news_reader_toolbar = 2131362974;
    public static int reader_back = 2131363121;
    public static int reader_overflow = 2131363122;
    public static int reader_source_icon = 2131363123;
    public static int reader_source_name = 2131363124;
    public static int reader_source_row = 2131363125;
    public static int reader_title = 2131363126;
    public static int recycler_view = 2131363133;
    public static int swipeRefreshLayout = 2131363386;
    public static int webview_container = 2131363701;
}
