/*
 * Named integer ids held in public static fields that are not final and can be reassigned at
 * runtime; values climb in the character order of the names and interleave with those of
 * ReaderViewIds and WidgetIds.
 */
package BriveVo;

public abstract class ViewIds2 {
    /**
     * Shares 2131361897 with ReaderViewIds.ad_banner; the two stay equal only while neither field
     * is reassigned.
     */
    public static int ad_banner = 2131361897;
    public static int button_next = 2131362120;
    /**
     * button_play 2131362126 falls between WidgetIds.button_o3_8h 2131362125 and
     * WidgetIds.button_pm10 2131362127.
     */
    public static int button_play = 2131362126;
    public static int button_previous = 2131362133;
    public static int button_reload = 2131362138;
    public static int button_speed = 2131362147;
    public static int chip_area = 2131362217;
    public static int chip_row = 2131362218;
    public static int chip_type = 2131362219;
    public static int control_panel = 2131362251;
    public static int full_or_dry = 2131362531;
    /**
     * image_stage 2131362670 precedes imageview 2131362673 because the underscore sorts before v.
     */
    public static int image_stage = 2131362670;
    public static int imageview = 2131362673;
    public static int loading_container = 2131362801;
    public static int loading_status = 2131362804;
    public static int main_menu_reload = 2131362819;
    public static int main_menu_share = 2131362820;
    public static int option_check = 2131363022;
    public static int option_label = 2131363023;
    /**
     * Same value as WidgetIds.progressBar, held in an independent field.
     */
    public static int progressBar = 2131363088;
    public static int reload_action = 2131363137;
    public static int reload_icon = 2131363138;
    public static int reload_progress = 2131363139;
    public static int seekbar_time = 2131363259;
    public static int sheet_options = 2131363290;
    public static int sheet_title = 2131363291;
    public static int speed_slider = 2131363318;
    public static int speed_value = 2131363319;
    public static int summary_container = 2131363352;
    public static int timeline = 2131363530;
    public static int timeline_bar = 2131363531;
    public static int timeline_progress = 2131363532;
    public static int toolbar = 2131363545;
    public static int updated_toast = 2131363642;
    public static int viewPager2 = 2131363666;
}
