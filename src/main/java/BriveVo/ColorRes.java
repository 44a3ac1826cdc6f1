/*
 * Holds a flat table of public static int fields and nothing else; the class is abstract and has
 * no methods, so it is never instantiated. Fields are declared in alphabetical order of name, and
 * their values rise in that same order, from allow_alert_window_example at 2131230851 up to
 * toolbar_dropshadow at 2131231451. The values fall in one ascending sequence with those of
 * MapDrawableIds, and four names appear in both classes with equal values.
 */
package BriveVo;

/**
 * Every field is static but not final, so none is a compile-time constant. None can serve as a
 * switch case label, and an assignment anywhere changes the value seen by every later reader.
 */
public abstract class ColorRes {
    public static int allow_alert_window_example = 2131230851;

    public static int antenna_512 = 2131230854;

    public static int app_icon = 2131230855;

    public static int background_explanation_panel = 2131230859;

    public static int background_priority_badge = 2131230860;

    public static int background_rounded_light_gray = 2131230861;

    public static int background_status_badge = 2131230862;

    public static int bg_bottom_sheet_header = 2131230876;

    public static int bg_bottom_sheet_header_alert_orange = 2131230877;

    public static int bg_bottom_sheet_header_alert_red = 2131230878;

    public static int bg_bottom_sheet_rounded = 2131230879;

    public static int bg_bottom_tab_bar = 2131230880;

    public static int bg_bottom_tab_pill = 2131230881;

    public static int bg_guide_btn_primary = 2131230896;

    public static int bg_guide_btn_secondary = 2131230897;

    public static int bg_guide_card = 2131230898;

    public static int bg_home_page_dot = 2131230905;

    /**
     * This field and the next two carry the same names and values (2131230913 to 2131230915) as in
     * MapDrawableIds. The copies are separate fields, so reassigning one class's copy leaves the
     * other unchanged.
     */
    public static int bg_item_dragging_active_state = 2131230913;

    public static int bg_item_dragging_state = 2131230914;

    public static int bg_item_normal_state = 2131230915;

    public static int bg_permission_dot = 2131230923;

    public static int bg_readiness_dot = 2131230936;

    public static int bg_sdui_tile = 2131230938;

    public static int bg_settings_badge = 2131230941;

    public static int bg_settings_sheet = 2131230942;

    public static int bg_top_scrim = 2131230950;

    public static int border_shape = 2131230977;

    public static int eew_20160206 = 2131231043;

    public static int ic_action_pin_drop = 2131231054;

    public static int ic_battery_alert = 2131231069;

    public static int ic_block = 2131231070;

    public static int ic_chevron_down = 2131231085;

    /**
     * Also declared in MapDrawableIds with the same value 2131231087, and the same separate-copy
     * rule holds.
     */
    public static int ic_chevron_right = 2131231087;

    public static int ic_close_24 = 2131231091;

    public static int ic_copy = 2131231093;

    public static int ic_eew_horn_24dp = 2131231100;

    public static int ic_expand_less = 2131231103;

    public static int ic_expand_more = 2131231105;

    public static int ic_facebook_box_white_24dp = 2131231107;

    public static int ic_launcher = 2131231126;

    public static int ic_layers = 2131231127;

    public static int ic_locate_disabled = 2131231134;

    public static int ic_locate_fixed = 2131231135;

    public static int ic_locate_searching = 2131231136;

    public static int ic_location_list = 2131231137;

    public static int ic_map = 2131231142;

    public static int ic_menu_settings = 2131231143;

    /**
     * The notification entries run consecutively in name order, from 2131231152 here to
     * ic_notifications at 2131231157.
     */
    public static int ic_notification_alert_24dp = 2131231152;

    public static int ic_notification_app_running = 2131231153;

    public static int ic_notification_emergency_24dp = 2131231154;

    public static int ic_notification_normal_24dp = 2131231155;

    public static int ic_notification_orange = 2131231156;

    public static int ic_notifications = 2131231157;

    /**
     * The eighteen ic_pref_ fields form one unbroken run, book at 2131231172 through weather at
     * 2131231189, so each is one above the entry before it.
     */
    public static int ic_pref_book = 2131231172;

    public static int ic_pref_contrast = 2131231173;

    public static int ic_pref_crown = 2131231174;

    public static int ic_pref_delete = 2131231175;

    public static int ic_pref_earthquake = 2131231176;

    public static int ic_pref_email = 2131231177;

    public static int ic_pref_epicenter = 2131231178;

    public static int ic_pref_image = 2131231179;

    public static int ic_pref_info = 2131231180;

    public static int ic_pref_key = 2131231181;

    public static int ic_pref_notification = 2131231182;

    public static int ic_pref_refresh = 2131231183;

    public static int ic_pref_share = 2131231184;

    public static int ic_pref_shield_check = 2131231185;

    public static int ic_pref_star = 2131231186;

    public static int ic_pref_store = 2131231187;

    public static int ic_pref_theme = 2131231188;

    public static int ic_pref_weather = 2131231189;

    public static int ic_settings_white_48dp = 2131231209;

    public static int ic_skip_next = 2131231210;

    public static int ic_stat_cloud_message = 2131231215;

    public static int ic_stat_earthquake_report = 2131231216;

    public static int ic_stat_info = 2131231217;

    public static int ic_warning_red = 2131231225;

    public static int list_divider_h = 2131231260;

    public static int notification_earthquake_report_title_text_border = 2131231416;

    public static int notification_eew_border = 2131231417;

    public static int sdui_ad_badge_bg = 2131231433;

    public static int star_5 = 2131231439;

    /**
     * Last and highest value in the class.
     */
    public static int toolbar_dropshadow = 2131231451;
}
