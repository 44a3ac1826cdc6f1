/*
 * Holds a table of named integer ids as public static int fields that callers read through the
 * class name. Names run in ASCII order, where digits and uppercase letters sort before the
 * underscore and lowercase letters after it. The values rise strictly along that order, from
 * 2131361897 at ad_banner to 2131363686 at volume_seekbar, so no two fields here share a value.
 * PlayerIds and ResourceIds2 follow the same numbering: each name they share with this class has
 * the same value, and their other names fall into the same ordered sequence without matching any
 * value here.
 */
package BriveVo;

/**
 * Being abstract, the class can't be instantiated with new; every member is static, so no instance
 * is needed to read an id.
 */
public abstract class DetailIds {
    /**
     * None of these fields is final, so none is a compile-time constant. Each value is read at run
     * time instead of being copied into the calling code, an assignment anywhere changes it for
     * every reader, and a field can't appear as a case label in a switch, which needs constant
     * expressions. ad_banner holds 2131361897, the same as PlayerIds.ad_banner.
     */
    public static int ad_banner = 2131361897;
    /**
     * ad_banner_holder sorts right after ad_banner because the shorter name is a prefix of the
     * longer one, and its value 2131361898 is one higher.
     */
    public static int ad_banner_holder = 2131361898;
    /**
     * alertInfo and alertSource precede alert_control_buttons because uppercase 'I' (73) and 'S'
     * (83) sort below '_' (95); the values follow as 2131361904 and 2131361905 before 2131361907.
     */
    public static int alertInfo = 2131361904;
    public static int alertSource = 2131361905;
    public static int alert_control_buttons = 2131361907;
    /**
     * Same value, 2131361999, as ResourceIds2.appbar_layout; keeping the two equal keeps this name
     * mapped to one number in every table.
     */
    public static int appbar_layout = 2131361999;
    /**
     * bottom_sheet_1, bottom_sheet_2 and bottom_sheet_drag_handle take the consecutive values
     * 2131362053 to 2131362055; the drag handle comes last because the digits '1' and '2' sort
     * below 'd'.
     */
    public static int bottom_sheet_1 = 2131362053;
    public static int bottom_sheet_2 = 2131362054;
    public static int bottom_sheet_drag_handle = 2131362055;
    public static int btnEewLocationAction = 2131362071;
    public static int btn_close = 2131362077;
    public static int btn_eew_close = 2131362079;
    public static int btn_play_pause = 2131362085;
    public static int btn_replay_toggle = 2131362086;
    public static int btn_reset = 2131362087;
    public static int btn_sound_blocked_dismiss = 2131362089;
    public static int btn_sound_blocked_open_settings = 2131362090;
    public static int btn_test_headphone_sound = 2131362091;
    public static int btn_toggle_sound = 2131362092;
    /**
     * ResourceIds2.button_change_plan holds 2131362099, one below this 2131362100, because
     * 'change' sorts before 'cluster'; the three tables interleave in one shared order.
     */
    public static int button_cluster_toggle = 2131362100;
    public static int button_copy_test_id = 2131362104;
    public static int button_earthquake_map = 2131362106;
    public static int button_earthquake_settings = 2131362107;
    public static int button_flash = 2131362111;
    public static int button_intensity_toggle = 2131362114;
    public static int button_marker_toggle = 2131362117;
    public static int button_mode_intensity = 2131362118;
    public static int button_mode_magnitude = 2131362119;
    public static int button_next = 2131362120;
    public static int button_play = 2131362126;
    public static int button_polygon_toggle = 2131362131;
    public static int button_previous = 2131362133;
    public static int button_query_status = 2131362135;
    public static int button_replay_toggle = 2131362139;
    public static int button_request_eew_test_message = 2131362140;
    public static int button_sound = 2131362146;
    public static int button_vibrate = 2131362156;
    public static int camera_preview = 2131362164;
    public static int card_alert_readiness = 2131362167;
    public static int card_content = 2131362168;
    public static int card_earthquake_eew = 2131362169;
    public static int card_earthquake_report = 2131362170;
    public static int card_eew_demo = 2131362171;
    public static int card_eew_test = 2131362172;
    public static int card_flashlight_all = 2131362174;
    public static int card_guide_all = 2131362175;
    public static int card_headphone_mode = 2131362176;
    public static int card_root = 2131362183;
    public static int card_sound_all = 2131362184;
    public static int card_sound_blocked_warning = 2131362185;
    public static int card_vibrate_all = 2131362188;
    public static int chevron_eew_card = 2131362211;
    public static int chevron_report_card = 2131362212;
    public static int colon = 2131362235;
    public static int controllbar_layout = 2131362252;
    public static int countdown = 2131362255;
    public static int detail_areas = 2131362296;
    public static int detail_areas_group = 2131362297;
    public static int detail_card = 2131362298;
    public static int detail_content = 2131362301;
    public static int detail_coordinate = 2131362302;
    public static int detail_header_diff = 2131362321;
    public static int detail_header_no = 2131362322;
    public static int detail_header_time = 2131362323;
    public static int detail_headline = 2131362324;
    public static int detail_intensity_label = 2131362329;
    public static int detail_intensity_pill = 2131362330;
    public static int detail_intensity_value = 2131362331;
    public static int detail_left_column = 2131362332;
    public static int detail_magnitude = 2131362335;
    public static int detail_magnitude_label = 2131362336;
    public static int detail_map = 2131362338;
    public static int detail_map_caption = 2131362339;
    public static int detail_map_open = 2131362340;
    public static int detail_subline = 2131362363;
    public static int detail_summary_card = 2131362364;
    public static int detail_value_row = 2131362375;
    public static int dragView = 2131362410;
    public static int earthquakeScale = 2131362416;
    public static int earthquakeScale_gi = 2131362418;
    public static int earthquakeScale_title = 2131362419;
    public static int earthquake_info = 2131362420;
    public static int earthquake_report = 2131362421;
    public static int edittext_container = 2131362430;
    /**
     * eew_detail_areas through eew_local_place hold the unbroken run 2131362431 to 2131362446,
     * each exactly one more than the entry above it.
     */
    public static int eew_detail_areas = 2131362431;
    public static int eew_detail_areas_group = 2131362432;
    public static int eew_detail_coordinate = 2131362433;
    public static int eew_detail_headline = 2131362434;
    public static int eew_detail_intensity_pill = 2131362435;
    public static int eew_detail_intensity_value = 2131362436;
    public static int eew_detail_local_main = 2131362437;
    public static int eew_detail_local_sub = 2131362438;
    public static int eew_detail_magnitude = 2131362439;
    public static int eew_detail_map = 2131362440;
    public static int eew_detail_max_label = 2131362441;
    public static int eew_detail_meta = 2131362442;
    public static int eew_detail_replay = 2131362443;
    public static int eew_detail_subline = 2131362444;
    public static int eew_guide_holder = 2131362445;
    public static int eew_local_place = 2131362446;
    public static int eew_root_constraint = 2131362448;
    public static int eew_screenshot_button = 2131362449;
    public static int eew_screenshot_count = 2131362450;
    /**
     * eew_viewer_close through eew_viewer_share are ten entries one apart, running from 2131362451
     * to 2131362460.
     */
    public static int eew_viewer_close = 2131362451;
    public static int eew_viewer_error = 2131362452;
    public static int eew_viewer_gallery = 2131362453;
    public static int eew_viewer_image = 2131362454;
    public static int eew_viewer_label = 2131362455;
    public static int eew_viewer_next = 2131362456;
    public static int eew_viewer_pager = 2131362457;
    public static int eew_viewer_prev = 2131362458;
    public static int eew_viewer_root = 2131362459;
    public static int eew_viewer_share = 2131362460;
    public static int empty_status = 2131362463;
    public static int epicenter = 2131362471;
    /**
     * The four google_map_type_* ids are consecutive, 2131362543 to 2131362546, in the
     * alphabetical order hybrid, normal, satellite, terrain.
     */
    public static int google_map_type_hybrid = 2131362543;
    public static int google_map_type_normal = 2131362544;
    public static int google_map_type_satellite = 2131362545;
    public static int google_map_type_terrain = 2131362546;
    public static int group_eew_children = 2131362552;
    public static int group_report_children = 2131362553;
    public static int group_results = 2131362554;
    public static int group_status_debug = 2131362555;
    /**
     * The digit in these names is not an offset: guideline3, guideline5 and guideline6 hold the
     * consecutive values 2131362566 to 2131362568 and guideline8 holds 2131362570, so an id can't
     * be computed from the suffix. The digits also make these names sort before
     * guideline_land_left and guideline_land_mid.
     */
    public static int guideline3 = 2131362566;
    public static int guideline5 = 2131362567;
    public static int guideline6 = 2131362568;
    public static int guideline8 = 2131362570;
    public static int guideline_land_left = 2131362572;
    public static int guideline_land_mid = 2131362573;
    /**
     * Same value, 2131362578, as PlayerIds.header_padding.
     */
    public static int header_padding = 2131362578;
    public static int hero_collapsed = 2131362584;
    public static int hero_detail = 2131362585;
    public static int hero_diff_time = 2131362586;
    public static int hero_expanded = 2131362587;
    public static int hero_header = 2131362588;
    public static int hero_mini_ago = 2131362589;
    public static int hero_mini_no = 2131362590;
    public static int hero_mini_region = 2131362591;
    public static int hero_mini_time = 2131362592;
    public static int hero_no = 2131362593;
    public static int hero_time = 2131362594;
    public static int image_container = 2131362666;
    public static int imageview = 2131362673;
    public static int info_panel_touch_blocker = 2131362685;
    public static int info_window_snippet = 2131362686;
    public static int info_window_title = 2131362687;
    public static int intensity_scale_background = 2131362689;
    public static int intensity_slider_eew = 2131362690;
    public static int intensity_slider_notification = 2131362691;
    public static int iv_arrow = 2131362705;
    public static int layoutEewLocationDisplay = 2131362720;
    public static int layoutEewLocationWarning = 2131362721;
    public static int layout_countdown = 2131362730;
    public static int layout_eew_card_subtitle = 2131362733;
    public static int layout_eew_countdown_switch = 2131362734;
    public static int layout_eew_main_switch = 2131362735;
    public static int layout_eew_notification_switch = 2131362736;
    public static int layout_flashlight = 2131362737;
    public static int layout_guide = 2131362738;
    public static int layout_report_card_subtitle = 2131362748;
    public static int layout_report_main_switch = 2131362749;
    public static int layout_sound = 2131362751;
    public static int layout_vibrate = 2131362754;
    /**
     * live_ago through live_where form the consecutive run 2131362789 to 2131362799, eleven
     * entries in all.
     */
    public static int live_ago = 2131362789;
    public static int live_areas = 2131362790;
    public static int live_countdown = 2131362791;
    public static int live_dot = 2131362792;
    public static int live_empty_text = 2131362793;
    public static int live_epicenter = 2131362794;
    public static int live_ok_dot = 2131362795;
    public static int live_recycler_view = 2131362796;
    public static int live_row = 2131362797;
    public static int live_time = 2131362798;
    public static int live_where = 2131362799;
    public static int loading_message = 2131362802;
    public static int local_info = 2131362805;
    public static int magnitude = 2131362814;
    public static int magnitude_slider_report = 2131362815;
    /**
     * The four main_menu_* ids run consecutively from 2131362817 to 2131362820.
     */
    public static int main_menu_browser = 2131362817;
    public static int main_menu_map = 2131362818;
    public static int main_menu_reload = 2131362819;
    public static int main_menu_share = 2131362820;
    public static int map = 2131362822;
    public static int map_type_group = 2131362823;
    public static int map_view = 2131362824;
    public static int max_intensity = 2131362851;
    public static int max_intensity_label = 2131362853;
    public static int max_intensity_layout = 2131362854;
    public static int max_intensity_title = 2131362855;
    public static int mode_toggle_group = 2131362874;
    public static int play_eew_sound_button = 2131363057;
    public static int progressBar = 2131363088;
    public static int progress_status = 2131363095;
    public static int quake_header = 2131363101;
    public static int recycler_alert_cards = 2131363129;
    public static int recycler_intensity_settings = 2131363130;
    /**
     * Same value, 2131363133, as PlayerIds.recycler_view.
     */
    public static int recycler_view = 2131363133;
    public static int relativePosition = 2131363136;
    public static int replay_controls = 2131363140;
    public static int replay_controls_container = 2131363141;
    public static int replay_mode_label = 2131363142;
    public static int row_ago = 2131363156;
    public static int row_areas = 2131363160;
    public static int row_body = 2131363162;
    public static int row_depth = 2131363170;
    public static int row_detail = 2131363171;
    public static int row_eew_auto_screenshot = 2131363175;
    public static int row_eew_effects = 2131363176;
    public static int row_eew_map_type = 2131363177;
    public static int row_expanded = 2131363180;
    public static int row_header = 2131363183;
    public static int row_header_diff = 2131363184;
    public static int row_header_kind = 2131363185;
    public static int row_header_no = 2131363186;
    public static int row_header_time = 2131363187;
    public static int row_middle = 2131363189;
    public static int row_result_alert = 2131363195;
    public static int row_result_general = 2131363196;
    public static int row_status_test_id = 2131363202;
    public static int row_top = 2131363214;
    /**
     * sWaveArrivalTime and the two sWaveCountDownTime fields sort after row_top and before
     * section_title because uppercase 'W' (87) is below lowercase 'e' (101), and their values
     * 2131363220 to 2131363222 sit between those neighbours accordingly.
     */
    public static int sWaveArrivalTime = 2131363220;
    public static int sWaveCountDownTime_ms = 2131363221;
    public static int sWaveCountDownTime_sec = 2131363222;
    public static int section_title = 2131363255;
    public static int section_toggle_icon = 2131363256;
    public static int section_toggle_text = 2131363257;
    public static int seekbar_time = 2131363259;
    public static int slider_headphone_volume = 2131363301;
    public static int slider_volume = 2131363302;
    public static int sliding_header_title = 2131363303;
    /**
     * Same value, 2131363386, as PlayerIds.swipeRefreshLayout.
     */
    public static int swipeRefreshLayout = 2131363386;
    public static int switchEewLocationAuto = 2131363390;
    public static int switch_eew_auto_screenshot = 2131363397;
    public static int switch_eew_main = 2131363398;
    public static int switch_eew_notification = 2131363399;
    public static int switch_eew_received = 2131363400;
    public static int switch_flashlight = 2131363401;
    public static int switch_guide = 2131363402;
    public static int switch_heat_map = 2131363403;
    public static int switch_report_main = 2131363404;
    public static int switch_show_player = 2131363406;
    public static int switch_show_type = 2131363407;
    public static int switch_sound = 2131363408;
    public static int switch_vibrate = 2131363414;
    public static int switch_widget = 2131363417;
    /**
     * tabLayout precedes tab_live_dot because uppercase 'L' sorts below '_'.
     */
    public static int tabLayout = 2131363418;
    public static int tab_live_dot = 2131363421;
    /**
     * The text_* and thanks_* ids in ResourceIds2, 2131363466 to 2131363528, lie between textView2
     * at 2131363460 and time at 2131363529, since 'V' sorts below '_' and 'th' below 'ti'.
     */
    public static int textView2 = 2131363460;
    public static int time = 2131363529;
    /**
     * Same value, 2131363545, as ResourceIds2.toolbar.
     */
    public static int toolbar = 2131363545;
    /**
     * The tvEewLocation* ids, 2131363568 to 2131363572, sort after toolbar because 'o' is below
     * 'v'. They come before tv_alert_readiness_badge at 2131363573 because uppercase 'E' is below
     * '_'.
     */
    public static int tvEewLocationCoords = 2131363568;
    public static int tvEewLocationFixTime = 2131363569;
    public static int tvEewLocationMode = 2131363570;
    public static int tvEewLocationName = 2131363571;
    public static int tvEewLocationWarning = 2131363572;
    public static int tv_alert_readiness_badge = 2131363573;
    public static int tv_alert_readiness_desc = 2131363574;
    public static int tv_countdown = 2131363575;
    public static int tv_current_eew_intensity = 2131363576;
    public static int tv_current_notification_intensity = 2131363577;
    public static int tv_current_report_magnitude = 2131363578;
    public static int tv_current_value = 2131363579;
    public static int tv_description = 2131363582;
    public static int tv_eew_card_subtitle = 2131363584;
    public static int tv_eew_identifier = 2131363585;
    public static int tv_eew_map_type_value = 2131363586;
    public static int tv_emoji = 2131363587;
    public static int tv_flashlight_label = 2131363592;
    public static int tv_guide_label = 2131363594;
    public static int tv_headphone_status = 2131363596;
    public static int tv_headphone_volume_value = 2131363597;
    public static int tv_headphone_warning = 2131363598;
    public static int tv_intensity = 2131363601;
    public static int tv_intensity_title = 2131363602;
    public static int tv_replay_title = 2131363611;
    public static int tv_report_card_subtitle = 2131363612;
    public static int tv_result_advice = 2131363613;
    public static int tv_result_alert = 2131363614;
    public static int tv_result_general = 2131363615;
    public static int tv_result_when = 2131363616;
    public static int tv_sound_blocked_detail = 2131363618;
    public static int tv_sound_blocked_title = 2131363619;
    public static int tv_sound_label = 2131363620;
    public static int tv_status = 2131363622;
    public static int tv_status_body = 2131363623;
    public static int tv_status_test_id = 2131363624;
    public static int tv_status_watermark_en = 2131363625;
    public static int tv_status_watermark_zh = 2131363626;
    public static int tv_test_state = 2131363628;
    public static int tv_test_state_detail = 2131363629;
    public static int tv_time_progress = 2131363630;
    public static int tv_title = 2131363631;
    public static int tv_vibrate_label = 2131363633;
    public static int tv_volume_label = 2131363634;
    public static int tv_volume_value = 2131363635;
    public static int viewPager = 2131363665;
    /**
     * At 2131363686 this is the largest value in the table and still below Integer.MAX_VALUE,
     * 2147483647, so every id here is a positive int; PlayerIds.youtube_player_view, at
     * 2131363755, comes after it in the shared order.
     */
    public static int volume_seekbar = 2131363686;
}
