/*
 * Holds only public static int fields. They are declared in alphabetical order of name, with
 * values ascending in that same order, from ad_banner_border at 2131230839 to website at
 * 2131231458. The values interleave with those of ColorRes in one sequence: ic_locate_arrow_hollow
 * here is 2131231133 and ColorRes.ic_locate_disabled is 2131231134. Numbered and suffixed families
 * sit in consecutive runs, so a member's value can be computed from its suffix within a run. The
 * order follows the spelling of names, not their numeric meaning.
 */
package BriveVo;

/**
 * The class is abstract and has no methods, so it is never instantiated. Because the fields are
 * not final, they are not compile-time constants and cannot label switch cases, and any
 * reassignment is seen by every reader.
 */
public abstract class MapDrawableIds {

    public static int ad_banner_border = 2131230839;

    public static int bg_gis_drag_handle = 2131230891;

    public static int bg_gis_overlay_panel = 2131230892;

    public static int bg_gis_overlay_pill = 2131230893;

    public static int bg_gis_sheet = 2131230894;

    public static int bg_glass_capsule = 2131230895;

    public static int bg_image_chip = 2131230906;

    public static int bg_image_control_panel = 2131230907;

    public static int bg_image_scrim_top = 2131230908;

    public static int bg_image_time_pill = 2131230909;

    /**
     * These three share names and values (2131230913 to 2131230915) with ColorRes. They are
     * separate fields, so changing one copy does not change the other.
     */
    public static int bg_item_dragging_active_state = 2131230913;

    public static int bg_item_dragging_state = 2131230914;

    public static int bg_item_normal_state = 2131230915;

    /**
     * The two swiping entries continue the same run at 2131230916 and 2131230917, right after the
     * normal state.
     */
    public static int bg_item_swiping_active_state = 2131230916;

    public static int bg_item_swiping_state = 2131230917;

    public static int bg_list_card = 2131230918;

    public static int bg_list_row_flush = 2131230919;

    public static int bg_location_row_attention = 2131230920;

    public static int bg_segment_track = 2131230939;

    public static int bg_source_tag = 2131230943;

    public static int bg_subtab_pill = 2131230944;

    /**
     * Left, neutral and right take 2131230945, 2131230946 and 2131230947, in that alphabetical
     * order.
     */
    public static int bg_swipe_item_left = 2131230945;

    public static int bg_swipe_item_neutral = 2131230946;

    public static int bg_swipe_item_right = 2131230947;

    public static int bg_tab_pill = 2131230948;

    public static int bg_tag_outline = 2131230949;

    /**
     * big_weather_01 to _10 are consecutive, so _N equals 2131230950 plus N; for example, _07 is
     * 2131230957.
     */
    public static int big_weather_01 = 2131230951;

    public static int big_weather_02 = 2131230952;

    public static int big_weather_03 = 2131230953;

    public static int big_weather_04 = 2131230954;

    public static int big_weather_05 = 2131230955;

    public static int big_weather_06 = 2131230956;

    public static int big_weather_07 = 2131230957;

    public static int big_weather_08 = 2131230958;

    public static int big_weather_09 = 2131230959;

    public static int big_weather_10 = 2131230960;

    /**
     * The gif run starts right after the static run, so each gif entry is exactly 10 above the
     * static entry with the same suffix. For example, big_weather_03 is 2131230953 and
     * big_weather_gif_03 is 2131230963.
     */
    public static int big_weather_gif_01 = 2131230961;

    public static int big_weather_gif_02 = 2131230962;

    public static int big_weather_gif_03 = 2131230963;

    public static int big_weather_gif_04 = 2131230964;

    public static int big_weather_gif_05 = 2131230965;

    public static int big_weather_gif_06 = 2131230966;

    public static int big_weather_gif_07 = 2131230967;

    public static int big_weather_gif_08 = 2131230968;

    public static int big_weather_gif_09 = 2131230969;

    public static int big_weather_gif_10 = 2131230970;

    /**
     * Comes directly after the gif run, at 2131230971.
     */
    public static int big_weather_transparent = 2131230971;

    public static int black_stripe = 2131230972;

    public static int black_stripe_bg = 2131230973;

    public static int block_dynamic_black_border_background = 2131230974;

    public static int block_dynamic_white_border_background = 2131230975;

    public static int block_white_border_background = 2131230976;

    public static int bottom_sheet_drag_handle = 2131230979;

    /**
     * The bubble entries run without a break from bubble_blue at 2131230988 to bubble_yellow at
     * 2131231014, the scale entries included.
     */
    public static int bubble_blue = 2131230988;

    public static int bubble_cyan = 2131230989;

    public static int bubble_darkred = 2131230990;

    public static int bubble_deepskyblue = 2131230991;

    /**
     * bubble_earthquake_scale_0 to _7 are consecutive, so scale k equals 2131230992 plus k, and
     * scale 5 is 2131230997. By name this run sits between deepskyblue and gold, and so do its
     * values.
     */
    public static int bubble_earthquake_scale_0 = 2131230992;

    public static int bubble_earthquake_scale_1 = 2131230993;

    public static int bubble_earthquake_scale_2 = 2131230994;

    public static int bubble_earthquake_scale_3 = 2131230995;

    public static int bubble_earthquake_scale_4 = 2131230996;

    public static int bubble_earthquake_scale_5 = 2131230997;

    public static int bubble_earthquake_scale_6 = 2131230998;

    public static int bubble_earthquake_scale_7 = 2131230999;

    public static int bubble_gold = 2131231000;

    public static int bubble_gray = 2131231001;

    public static int bubble_green = 2131231002;

    public static int bubble_lime = 2131231003;

    public static int bubble_orange = 2131231004;

    public static int bubble_pink = 2131231005;

    public static int bubble_purple = 2131231006;

    public static int bubble_purpledark = 2131231007;

    public static int bubble_purplelight = 2131231008;

    public static int bubble_purplelight2 = 2131231009;

    public static int bubble_red = 2131231010;

    public static int bubble_redbrick = 2131231011;

    public static int bubble_skyblue = 2131231012;

    public static int bubble_white = 2131231013;

    public static int bubble_yellow = 2131231014;

    public static int ic_action_location_off = 2131231051;

    public static int ic_action_location_on = 2131231052;

    public static int ic_action_location_searching = 2131231053;

    public static int ic_action_refresh = 2131231055;

    public static int ic_add = 2131231056;

    public static int ic_add_adaptive = 2131231057;

    public static int ic_add_white_36dp = 2131231058;

    public static int ic_check = 2131231084;

    /**
     * Same name and value as ColorRes.ic_chevron_right, again as a separate field.
     */
    public static int ic_chevron_right = 2131231087;

    public static int ic_close = 2131231090;

    public static int ic_delete_white = 2131231094;

    public static int ic_drag_handle = 2131231098;

    /**
     * The four ic_gis_ icons take 2131231111 to 2131231114 in name order.
     */
    public static int ic_gis_layers_24 = 2131231111;

    public static int ic_gis_refresh_24 = 2131231112;

    public static int ic_gis_search_24 = 2131231113;

    public static int ic_gis_unfold_24 = 2131231114;

    public static int ic_humidity_24dp_vector = 2131231116;

    public static int ic_humidity_wave_24dp = 2131231117;

    public static int ic_humidity_wave_outline = 2131231118;

    public static int ic_humidity_wave_water = 2131231119;

    public static int ic_humidity_wave_water_full = 2131231120;

    public static int ic_item_swipe_delete = 2131231122;

    public static int ic_item_swipe_dismiss = 2131231123;

    public static int ic_item_swipe_pinned = 2131231124;

    public static int ic_list_image_placeholder = 2131231130;

    public static int ic_locate_arrow = 2131231131;

    public static int ic_locate_arrow_disabled = 2131231132;

    public static int ic_locate_arrow_hollow = 2131231133;

    public static int ic_near_me_white_18dp = 2131231150;

    public static int ic_near_me_white_36dp = 2131231151;

    public static int ic_pin_solid = 2131231160;

    public static int ic_play_badge_inapp = 2131231162;

    public static int ic_quake_map_24 = 2131231190;

    public static int ic_quake_settings_24 = 2131231191;

    public static int ic_rain_gauge_24dp = 2131231193;

    public static int ic_rain_gauge_outline = 2131231194;

    public static int ic_rain_gauge_water = 2131231195;

    /**
     * This run follows name spelling, not numeric order: _100 is 2131231196 and comes before _20
     * at 2131231197. Then _40, _60 and _80 take 2131231198 to 2131231200.
     */
    public static int ic_rain_gauge_water_100 = 2131231196;

    public static int ic_rain_gauge_water_20 = 2131231197;

    public static int ic_rain_gauge_water_40 = 2131231198;

    public static int ic_rain_gauge_water_60 = 2131231199;

    public static int ic_rain_gauge_water_80 = 2131231200;

    public static int ic_report_problem_black_48dp = 2131231205;

    public static int ic_umbrella_24dp_vector = 2131231222;

    /**
     * ic_weather_boundary_01 to _10 are consecutive, so _N equals 2131231226 plus N; for example,
     * _04 is 2131231230.
     */
    public static int ic_weather_boundary_01 = 2131231227;

    public static int ic_weather_boundary_02 = 2131231228;

    public static int ic_weather_boundary_03 = 2131231229;

    public static int ic_weather_boundary_04 = 2131231230;

    public static int ic_weather_boundary_05 = 2131231231;

    public static int ic_weather_boundary_06 = 2131231232;

    public static int ic_weather_boundary_07 = 2131231233;

    public static int ic_weather_boundary_08 = 2131231234;

    public static int ic_weather_boundary_09 = 2131231235;

    public static int ic_weather_boundary_10 = 2131231236;

    public static int ic_weather_sun = 2131231237;

    public static int ic_weather_transparent = 2131231238;

    public static int ic_wind_24dp = 2131231239;

    public static int ic_wind_compass = 2131231240;

    public static int ic_wind_compass_needle = 2131231241;

    public static int ic_wind_compass_ring = 2131231242;

    public static int ic_youtube_badge = 2131231243;

    public static int icon_umbrella = 2131231245;

    public static int icon_wind = 2131231246;

    /**
     * Wind suffixes are ordered by spelling, not by compass position: e, en and es take 2131231247
     * to 2131231249, before n at 2131231250.
     */
    public static int icon_wind_e = 2131231247;

    public static int icon_wind_en = 2131231248;

    public static int icon_wind_es = 2131231249;

    public static int icon_wind_n = 2131231250;

    public static int icon_wind_s = 2131231253;

    public static int icon_wind_w = 2131231254;

    public static int icon_wind_wn = 2131231255;

    public static int icon_wind_ws = 2131231256;

    public static int list_image_bleed = 2131231261;

    public static int list_image_placeholder = 2131231262;

    public static int marker_bubble_rounded = 2131231299;

    /**
     * The eleven menu_forecast_ and twelve menu_observe_ entries form one unbroken run from
     * 2131231345 to 2131231367, with forecast first because of name order.
     */
    public static int menu_forecast_global_city = 2131231345;

    public static int menu_forecast_ocean_far = 2131231346;

    public static int menu_forecast_ocean_near = 2131231347;

    public static int menu_forecast_predict_image = 2131231348;

    public static int menu_forecast_tide = 2131231349;

    public static int menu_forecast_tide_high = 2131231350;

    public static int menu_forecast_travel = 2131231351;

    public static int menu_forecast_underground_image = 2131231352;

    public static int menu_forecast_weather_helper = 2131231353;

    public static int menu_forecast_weather_situation = 2131231354;

    public static int menu_forecast_week_report = 2131231355;

    public static int menu_observe_aqi = 2131231356;

    public static int menu_observe_earthquake = 2131231357;

    public static int menu_observe_lightning = 2131231358;

    public static int menu_observe_radar = 2131231359;

    public static int menu_observe_radiation = 2131231360;

    public static int menu_observe_rainfall = 2131231361;

    public static int menu_observe_rainfall_station = 2131231362;

    public static int menu_observe_sat = 2131231363;

    public static int menu_observe_temp = 2131231364;

    public static int menu_observe_typhoon = 2131231365;

    public static int menu_observe_uv = 2131231366;

    public static int menu_observe_weather_now = 2131231367;

    public static int share = 2131231436;

    public static int weather_data_cell = 2131231456;

    /**
     * Last and highest value in the class.
     */
    public static int website = 2131231458;
}
