/*
 * Maps names to integer ids through public static fields that are not final, so any code can
 * reassign one at runtime. Values rise strictly as the names sort in character order, and they
 * interleave with the values of ReaderViewIds and ViewIds2. Names that differ only in letter case
 * are separate fields with separate values.
 */
package BriveVo;

public abstract class WidgetIds {
    /**
     * Capitalised names sort before any lower-case one, so AQI 2131361793 through WindSpeed
     * 2131361827 all lie below ad 2131361895.
     */
    public static int AQI = 2131361793;
    /**
     * Order follows characters, not numbers: H12 2131361799 and H24 2131361800 come before H3
     * 2131361802 and H6 2131361803.
     */
    public static int H1 = 2131361798;
    public static int H12 = 2131361799;
    public static int H24 = 2131361800;
    /**
     * H24R 2131361801 and h24r 2131362576 differ only in case yet hold different values, so a
     * lookup by name must match case exactly.
     */
    public static int H24R = 2131361801;
    public static int H3 = 2131361802;
    public static int H6 = 2131361803;
    public static int HUMD = 2131361804;
    /**
     * Location 2131361805 is not location 2131362807; the same split holds for HUMD and humd, PRES
     * and pres, TEMP and temp, WDIR and wdir, WDSD and wdsd.
     */
    public static int Location = 2131361805;
    public static int M10 = 2131361806;
    public static int MajorPollutant = 2131361808;
    public static int NOW = 2131361809;
    public static int PRES = 2131361811;
    /**
     * SiteName 2131361817 and sitename 2131363297 are likewise two independent fields; reassigning
     * one leaves the other unchanged.
     */
    public static int SiteName = 2131361817;
    public static int Status = 2131361818;
    public static int TEMP = 2131361820;
    public static int Time = 2131361823;
    public static int WDIR = 2131361824;
    public static int WDSD = 2131361825;
    public static int WindDir = 2131361826;
    public static int WindSpeed = 2131361827;
    public static int ad = 2131361895;
    public static int aq_layout = 2131362001;
    public static int aq_sort_location = 2131362004;
    public static int aq_sort_sitename = 2131362005;
    public static int aq_sort_value = 2131362006;
    public static int aq_value = 2131362009;
    /**
     * bottom_sheet_1 through bottom_sheet_scroll_view take four consecutive values, 2131362053 to
     * 2131362056, since digits sort before letters.
     */
    public static int bottom_sheet_1 = 2131362053;
    public static int bottom_sheet_2 = 2131362054;
    public static int bottom_sheet_drag_handle = 2131362055;
    public static int bottom_sheet_scroll_view = 2131362056;
    /**
     * button_aqi 2131362097 opens the button_ run; ViewIds2.button_next 2131362120 lands inside it
     * between button_co_8h and button_no, and ViewIds2.button_play 2131362126 between button_o3_8h
     * and button_pm10.
     */
    public static int button_aqi = 2131362097;
    public static int button_co = 2131362101;
    /**
     * button_co 2131362101 precedes button_co_8h 2131362102 because a name sorts before any longer
     * name it prefixes.
     */
    public static int button_co_8h = 2131362102;
    public static int button_no = 2131362121;
    public static int button_no2 = 2131362122;
    public static int button_nox = 2131362123;
    public static int button_o3 = 2131362124;
    public static int button_o3_8h = 2131362125;
    public static int button_pm10 = 2131362127;
    public static int button_pm10_avg = 2131362128;
    public static int button_pm25 = 2131362129;
    public static int button_pm25_avg = 2131362130;
    public static int button_press = 2131362132;
    public static int button_rain = 2131362136;
    public static int button_rh = 2131362142;
    public static int button_site = 2131362144;
    public static int button_so2 = 2131362145;
    public static int button_temp = 2131362150;
    public static int button_wind = 2131362157;
    public static int cluster_toggle_panel = 2131362232;
    public static int co = 2131362233;
    /**
     * The detail_ fields run from 2131362293 to 2131362384 in name order, e.g. detail_co_card
     * 2131362299 then detail_co_value 2131362300.
     */
    public static int detail_aqi_card = 2131362293;
    public static int detail_aqi_level = 2131362294;
    public static int detail_aqi_value = 2131362295;
    public static int detail_co_card = 2131362299;
    public static int detail_co_value = 2131362300;
    public static int detail_content = 2131362301;
    public static int detail_daily_rainfall_card = 2131362303;
    public static int detail_daily_rainfall_value = 2131362304;
    public static int detail_day_card = 2131362305;
    public static int detail_day_value = 2131362306;
    public static int detail_ermi_card = 2131362307;
    public static int detail_ermi_level = 2131362308;
    public static int detail_ermi_risk = 2131362309;
    public static int detail_ermi_value = 2131362310;
    /**
     * detail_h12_card 2131362311 sorts ahead of detail_h1_card 2131362313 because the digit 2
     * comes before the underscore in character order.
     */
    public static int detail_h12_card = 2131362311;
    public static int detail_h12_value = 2131362312;
    public static int detail_h1_card = 2131362313;
    public static int detail_h1_value = 2131362314;
    public static int detail_h24_card = 2131362315;
    public static int detail_h24_value = 2131362316;
    public static int detail_h3_card = 2131362317;
    public static int detail_h3_value = 2131362318;
    public static int detail_h6_card = 2131362319;
    public static int detail_h6_value = 2131362320;
    public static int detail_humidity_card = 2131362325;
    public static int detail_humidity_label = 2131362326;
    public static int detail_humidity_unit = 2131362327;
    public static int detail_humidity_value = 2131362328;
    public static int detail_m10_card = 2131362333;
    public static int detail_m10_value = 2131362334;
    public static int detail_main_pollutant = 2131362337;
    public static int detail_max_wind_card = 2131362341;
    public static int detail_max_wind_value = 2131362342;
    public static int detail_no2_card = 2131362343;
    public static int detail_no2_value = 2131362344;
    public static int detail_o3_card = 2131362345;
    public static int detail_o3_value = 2131362346;
    public static int detail_observation_time = 2131362347;
    public static int detail_pm10_card = 2131362348;
    public static int detail_pm10_value = 2131362349;
    public static int detail_pm25_card = 2131362350;
    public static int detail_pm25_value = 2131362351;
    public static int detail_pressure_card = 2131362352;
    public static int detail_pressure_value = 2131362353;
    public static int detail_protection_indoor = 2131362354;
    public static int detail_protection_monitor = 2131362355;
    public static int detail_protection_rainwater = 2131362356;
    public static int detail_protection_window = 2131362357;
    public static int detail_sheet_header = 2131362358;
    public static int detail_so2_card = 2131362359;
    public static int detail_so2_value = 2131362360;
    public static int detail_station_location = 2131362361;
    public static int detail_station_name = 2131362362;
    public static int detail_summary_card = 2131362364;
    public static int detail_summary_row = 2131362365;
    public static int detail_temp_card = 2131362366;
    public static int detail_temp_label = 2131362367;
    public static int detail_temp_unit = 2131362368;
    public static int detail_temp_value = 2131362369;
    public static int detail_uvi_advice_card = 2131362370;
    public static int detail_uvi_advice_container = 2131362371;
    public static int detail_uvi_card = 2131362372;
    public static int detail_uvi_level = 2131362373;
    public static int detail_uvi_value = 2131362374;
    public static int detail_visibility_card = 2131362376;
    public static int detail_visibility_value = 2131362377;
    public static int detail_wind_block = 2131362378;
    public static int detail_wind_compass = 2131362379;
    public static int detail_wind_direction = 2131362380;
    public static int detail_wind_direction_indicator = 2131362381;
    public static int detail_wind_level = 2131362382;
    public static int detail_wind_speed = 2131362383;
    public static int detail_wind_speed_indicator = 2131362384;
    public static int dragView = 2131362410;
    public static int ermi_scale_view = 2131362475;
    public static int h24r = 2131362576;
    public static int humd = 2131362638;
    public static int humd_card = 2131362639;
    public static int humd_label = 2131362640;
    public static int humd_unit = 2131362641;
    public static int index_humidity = 2131362679;
    public static int index_rainfall = 2131362680;
    public static int index_temperature = 2131362681;
    public static int index_wind = 2131362682;
    public static int layout_loading_message = 2131362744;
    public static int legend_container = 2131362761;
    /**
     * loading_message 2131362802 sits between ViewIds2.loading_container 2131362801 and
     * ViewIds2.loading_status 2131362804 in the shared order.
     */
    public static int loading_message = 2131362802;
    public static int location = 2131362807;
    /**
     * map 2131362822 follows ViewIds2.main_menu_share 2131362820 and precedes menu_icon.
     */
    public static int map = 2131362822;
    /**
     * menu_icon 2131362861 falls between ReaderViewIds.menu_blocked_list 2131362860 and
     * ReaderViewIds.menu_open_in_browser 2131362864.
     */
    public static int menu_icon = 2131362861;
    public static int native_ad_1 = 2131362956;
    public static int native_ad_2 = 2131362957;
    public static int no2 = 2131362977;
    public static int o3 = 2131362989;
    public static int obsTime = 2131362990;
    /**
     * option1 to option7 hold 2131363015 to 2131363021, and ViewIds2.option_check continues with
     * 2131363022, as digits sort before the underscore.
     */
    public static int option1 = 2131363015;
    public static int option2 = 2131363016;
    public static int option3 = 2131363017;
    public static int option4 = 2131363018;
    public static int option5 = 2131363019;
    public static int option6 = 2131363020;
    public static int option7 = 2131363021;
    /**
     * pm10 2131363060 precedes pm2_5 2131363061 because the character 1 sorts before 2.
     */
    public static int pm10 = 2131363060;
    public static int pm2_5 = 2131363061;
    public static int pollutant_indicator = 2131363062;
    public static int pollutant_name = 2131363063;
    public static int pollutant_unit = 2131363064;
    public static int pollutant_value = 2131363065;
    public static int pres = 2131363079;
    /**
     * Same value as ViewIds2.progressBar, but the two fields are separate, so reassigning either
     * breaks the match.
     */
    public static int progressBar = 2131363088;
    public static int rain_card = 2131363104;
    public static int rain_label = 2131363105;
    /**
     * Suffixes sort by character, so 10_minute, 12_hours and 1_hour take 2131363107 to 2131363109,
     * ahead of 24_hours and 3_hours.
     */
    public static int rainfall_info_10_minute = 2131363107;
    public static int rainfall_info_12_hours = 2131363108;
    public static int rainfall_info_1_hour = 2131363109;
    public static int rainfall_info_24_hours = 2131363110;
    public static int rainfall_info_3_hours = 2131363111;
    public static int rainfall_info_6_hours = 2131363112;
    public static int rainfall_info_location = 2131363113;
    public static int rainfall_info_sitename = 2131363114;
    public static int rainfall_info_today = 2131363115;
    /**
     * recycler_view_stations 2131363134 directly follows ReaderViewIds.recycler_view 2131363133.
     */
    public static int recycler_view_stations = 2131363134;
    public static int search_edittext = 2131363245;
    public static int segmentegroup = 2131363261;
    /**
     * sheet_drag_handle 2131363288 precedes ViewIds2.sheet_options 2131363290 and
     * ViewIds2.sheet_title 2131363291.
     */
    public static int sheet_drag_handle = 2131363288;
    public static int sitename = 2131363297;
    public static int sliding_header_title = 2131363303;
    public static int so2 = 2131363309;
    public static int station_name = 2131363338;
    public static int switch_cluster = 2131363393;
    public static int temp = 2131363441;
    public static int temp_card = 2131363442;
    public static int temp_label = 2131363443;
    public static int temp_unit = 2131363444;
    public static int tv_map_date = 2131363604;
    public static int usv = 2131363644;
    public static int uvi = 2131363645;
    public static int uvi_ad_image = 2131363646;
    public static int uvi_ad_text = 2131363647;
    public static int uvi_ad_title = 2131363648;
    public static int uvi_agency = 2131363649;
    public static int uvi_color = 2131363650;
    public static int uvi_location = 2131363653;
    public static int uvi_scale_view = 2131363655;
    public static int uvi_short_desc = 2131363656;
    public static int uvi_siteName = 2131363657;
    public static int uvi_town = 2131363660;
    public static int wdir = 2131363687;
    /**
     * wdir 2131363687, then wdir_degree 2131363688, then wdsd 2131363689: each name sorts ahead of
     * its longer extensions.
     */
    public static int wdir_degree = 2131363688;
    public static int wdsd = 2131363689;
    public static int wind_card = 2131363733;
    public static int wind_label = 2131363737;
    /**
     * wind_unit 2131363743 is the highest value in this class, above
     * ReaderViewIds.webview_container 2131363701, the highest there.
     */
    public static int wind_unit = 2131363743;
}
