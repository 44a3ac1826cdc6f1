/*
 * Holds 418 public static int fields and nothing else. Each field starts at its literal when the
 * class is initialized and is then read by name from other code. The names are sorted in
 * String.compareTo order, and the values rise strictly in that same order, from T at 2131361819 to
 * wx at 2131363752. The table keeps both orders together throughout, so a new field placed by name
 * needs a value between its two neighbours.
 */
package BriveVo;

/**
 * Being abstract, the class cannot be instantiated with new, and its members are reached
 * statically, as ResourceIds3.almanac_page. No field is final, so none is a constant expression.
 * The values cannot serve as case labels in a switch, and the compiler does not inline them into
 * other classes. Readers therefore see the current value at run time, and any code with access may
 * assign a new one.
 */
public abstract class ResourceIds3 {
    /**
     * T sorts first because uppercase letters come before lowercase ones and before the underscore
     * in code-unit order. Its value, 2131361819, sits 48 below the next field,
     * action_almanac_large_text at 2131361867. Values are ordered but not consecutive across the
     * table, so never compute one field from another by adding an offset.
     */
    public static int T=2131361819;
    /**
     * The action_ run shows gaps within one prefix. Four fields step by one from 2131361867 to
     * 2131361870, then action_favorite jumps to 2131361881 and action_moon_now to 2131361888, so
     * lookups must name each field directly.
     */
    public static int action_almanac_large_text=2131361867;
    public static int action_almanac_month=2131361868;
    public static int action_almanac_share=2131361869;
    public static int action_almanac_today=2131361870;
    public static int action_favorite=2131361881;
    public static int action_moon_now=2131361888;
    public static int ad_banner=2131361897;
    public static int all_town_grid_view=2131361912;
    /**
     * The almanac_ run is the longest unbroken stretch: 78 fields, from almanac_action_button at
     * 2131361913 to almanac_yiji_grid at 2131361990. Since 2131361990 - 2131361913 + 1 = 78, every
     * value in that interval is taken. A new almanac_ name placed in sort order has no free value
     * between its neighbours, so keeping the ascending rule would mean renumbering the fields
     * after it.
     */
    public static int almanac_action_button=2131361913;
    public static int almanac_banner=2131361914;
    public static int almanac_banner_main=2131361915;
    public static int almanac_banner_sub=2131361916;
    public static int almanac_big_day=2131361917;
    public static int almanac_book_grid=2131361918;
    public static int almanac_calendar_appbar=2131361919;
    public static int almanac_calendar_area=2131361920;
    /**
     * The fourteen almanac_card_ fields run from 2131361921 to 2131361934. Their suffixes sort as
     * body, day, head, head_text, ji, ji_count, ji_mark, lunar, meta, settings, weekday, yi,
     * yi_count, yi_mark. The ji and yi triples therefore sit seven values apart (2131361925 versus
     * 2131361932), an offset that holds only inside this group.
     */
    public static int almanac_card_body=2131361921;
    public static int almanac_card_day=2131361922;
    public static int almanac_card_head=2131361923;
    public static int almanac_card_head_text=2131361924;
    public static int almanac_card_ji=2131361925;
    public static int almanac_card_ji_count=2131361926;
    public static int almanac_card_ji_mark=2131361927;
    public static int almanac_card_lunar=2131361928;
    public static int almanac_card_meta=2131361929;
    public static int almanac_card_settings=2131361930;
    public static int almanac_card_weekday=2131361931;
    public static int almanac_card_yi=2131361932;
    public static int almanac_card_yi_count=2131361933;
    public static int almanac_card_yi_mark=2131361934;
    public static int almanac_clash=2131361935;
    public static int almanac_day_god=2131361936;
    /**
     * almanac_dir_grid (2131361938) falls between almanac_dir_fortune and almanac_dir_joy because
     * g sorts between f and j. The table is ordered purely by name, so related names do not form a
     * head-then-members layout.
     */
    public static int almanac_dir_fortune=2131361937;
    public static int almanac_dir_grid=2131361938;
    public static int almanac_dir_joy=2131361939;
    public static int almanac_dir_noble=2131361940;
    public static int almanac_dir_wealth=2131361941;
    public static int almanac_disclaimer=2131361942;
    public static int almanac_era_line=2131361943;
    public static int almanac_ganzhi=2131361944;
    public static int almanac_hour_detail=2131361945;
    public static int almanac_hour_expand_all=2131361946;
    public static int almanac_hour_grid=2131361947;
    public static int almanac_hour_title=2131361948;
    /**
     * The almanac_ji_ triple (body, count and mark, at 2131361949 to 2131361951) precedes
     * almanac_jianchu at 2131361952 because the underscore, code 95, sorts before the letter a,
     * code 97.
     */
    public static int almanac_ji_body=2131361949;
    public static int almanac_ji_count=2131361950;
    public static int almanac_ji_mark=2131361951;
    public static int almanac_jianchu=2131361952;
    public static int almanac_lucky_gods=2131361953;
    public static int almanac_lucky_gods_title=2131361954;
    public static int almanac_lunar=2131361955;
    public static int almanac_month_nav=2131361956;
    public static int almanac_month_pager=2131361957;
    public static int almanac_moon_line=2131361958;
    public static int almanac_moon_phase=2131361959;
    public static int almanac_moon_view=2131361960;
    public static int almanac_nayin=2131361961;
    public static int almanac_next_month=2131361962;
    public static int almanac_page=2131361963;
    public static int almanac_pager=2131361964;
    public static int almanac_pengzu_gan=2131361965;
    public static int almanac_pengzu_zhi=2131361966;
    public static int almanac_pick_month=2131361967;
    public static int almanac_pick_year=2131361968;
    public static int almanac_pills=2131361969;
    public static int almanac_prev_month=2131361970;
    public static int almanac_scroll=2131361971;
    public static int almanac_strip_month=2131361972;
    public static int almanac_sun_line=2131361973;
    public static int almanac_sunmoon=2131361974;
    public static int almanac_taishen=2131361975;
    public static int almanac_taisui=2131361976;
    public static int almanac_title=2131361977;
    public static int almanac_title_date=2131361978;
    public static int almanac_title_ganzhi=2131361979;
    public static int almanac_toolbar_appbar=2131361980;
    public static int almanac_unlucky_gods=2131361981;
    public static int almanac_unlucky_gods_title=2131361982;
    public static int almanac_week_of_year=2131361983;
    public static int almanac_week_strip=2131361984;
    public static int almanac_xiu=2131361985;
    public static int almanac_xunkong=2131361986;
    public static int almanac_yi_body=2131361987;
    public static int almanac_yi_count=2131361988;
    public static int almanac_yi_mark=2131361989;
    public static int almanac_yiji_grid=2131361990;
    /**
     * aq_, ermi_ and uvi_ share six suffixes (desc, level, scale, station, time and value) but
     * space them differently. Offsets from each desc field are 0, 2, 3, 7, 8, 9 for aq_
     * (2131362000 to 2131362009); 0, 1, 2, 4, 5, 6 for ermi_; and 0, 1, 3, 7, 8, 10 for uvi_. Code
     * that treats these groups alike must pick each field by name rather than add a fixed offset
     * to desc.
     */
    public static int aq_desc=2131362000;
    public static int aq_level=2131362002;
    public static int aq_scale=2131362003;
    public static int aq_station=2131362007;
    public static int aq_time=2131362008;
    public static int aq_value=2131362009;
    public static int assistant_root=2131362013;
    /**
     * backgroundImageTitle (2131362025) comes before background_ad_frame (2131362026) because
     * uppercase I, code 73, sorts below the underscore. The same rule puts cityName before
     * city_recycler and windDir before wind_compass.
     */
    public static int backgroundImageTitle=2131362025;
    public static int background_ad_frame=2131362026;
    /**
     * The four btn_ fields are consecutive, 2131362073 to 2131362076. button_layout_mode then
     * jumps to 2131362115, and the button_time1 to button_time3 trio resumes stepping by one at
     * 2131362153.
     */
    public static int btn_assistant_reload=2131362073;
    public static int btn_card_reload=2131362074;
    public static int btn_chart_reload=2131362075;
    public static int btn_chart_settings=2131362076;
    public static int button_layout_mode=2131362115;
    public static int button_time1=2131362153;
    public static int button_time2=2131362154;
    public static int button_time3=2131362155;
    public static int calendar_day_moon=2131362160;
    public static int calendar_day_number=2131362161;
    public static int calendar_info_view=2131362162;
    public static int card_icon=2131362177;
    public static int card_title=2131362187;
    public static int celsius=2131362191;
    /**
     * chart_header, chart_legend and chart_title are three consecutive values, 2131362203 to
     * 2131362205. They are separate fields from week_chart_header and week_chart_legend, which
     * hold 2131363703 and 2131363704.
     */
    public static int chart_header=2131362203;
    public static int chart_legend=2131362204;
    public static int chart_title=2131362205;
    public static int checkbox=2131362206;
    public static int ci=2131362221;
    public static int city=2131362223;
    public static int cityName=2131362224;
    public static int city_recycler=2131362225;
    public static int city_recyclerview_today_tomorrow=2131362226;
    public static int container=2131362241;
    public static int content=2131362245;
    public static int content_linear_layout=2131362248;
    public static int date=2131362265;
    public static int drag_handle=2131362411;
    public static int dumbbell_chart=2131362415;
    public static int ermi_desc=2131362472;
    public static int ermi_level=2131362473;
    public static int ermi_scale=2131362474;
    public static int ermi_station=2131362476;
    public static int ermi_time=2131362477;
    public static int ermi_value=2131362478;
    public static int fahrenheit=2131362489;
    public static int favorite_star=2131362490;
    public static int forecast_town_hourly_chart_view=2131362509;
    public static int forecast_town_one_week_dumbbell_channel_chart_view=2131362510;
    /**
     * fragment_01 to fragment_09 hold nine consecutive values, 2131362512 to 2131362520. The seven
     * fragment_id_ fields follow at 2131362522 to 2131362528, leaving 2131362521 unassigned.
     * Digits sort before letters, so a name such as fragment_10 would fall after fragment_09 but
     * still before fragment_id_.
     */
    public static int fragment_01=2131362512;
    public static int fragment_02=2131362513;
    public static int fragment_03=2131362514;
    public static int fragment_04=2131362515;
    public static int fragment_05=2131362516;
    public static int fragment_06=2131362517;
    public static int fragment_07=2131362518;
    public static int fragment_08=2131362519;
    public static int fragment_09=2131362520;
    public static int fragment_id_forecastCityWeatherAssistantFragment=2131362522;
    public static int fragment_id_forecastTown1WeekFragment=2131362523;
    public static int fragment_id_forecastTown2Day=2131362524;
    public static int fragment_id_forecastTownOneWeekChartFragment=2131362525;
    public static int fragment_id_forecastTownOneWeekChartFragment2=2131362526;
    public static int fragment_id_forecastTownPre3HourChart=2131362527;
    public static int fragment_id_home_bottom_margin=2131362528;
    public static int group1=2131362549;
    public static int guideline_v_1=2131362575;
    public static int header_bar=2131362577;
    public static int header_padding=2131362578;
    public static int header_top_row=2131362580;
    /**
     * The thirteen home_ fields span 2131362604 to 2131362629 with gaps. For example, home_layout
     * is at 2131362608 and home_location_header_slot at 2131362611.
     */
    public static int home_air_quality_card=2131362604;
    public static int home_almanac_card=2131362605;
    public static int home_ermi_card=2131362606;
    public static int home_humidity_card=2131362607;
    public static int home_layout=2131362608;
    public static int home_location_header_slot=2131362611;
    public static int home_moon_card=2131362618;
    public static int home_pressure_card=2131362623;
    public static int home_rainfall_card=2131362624;
    public static int home_sun_card=2131362625;
    public static int home_uvi_card=2131362627;
    public static int home_visibility_card=2131362628;
    public static int home_wind_card=2131362629;
    /**
     * hour_cell_ (2131362633 to 2131362636), month_cell_ (2131362875 to 2131362877) and
     * strip_item_ (2131363345 to 2131363348) are each unbroken runs. Within any one of these
     * groups, values differ by at most three.
     */
    public static int hour_cell_gan=2131362633;
    public static int hour_cell_luck=2131362634;
    public static int hour_cell_root=2131362635;
    public static int hour_cell_zhi=2131362636;
    public static int humidity_desc=2131362642;
    public static int humidity_drop=2131362643;
    public static int humidity_level=2131362644;
    public static int humidity_station=2131362645;
    public static int humidity_time=2131362646;
    public static int icon=2131362649;
    public static int icon_humidity=2131362653;
    public static int icon_umbrella=2131362659;
    public static int imageview_parallax=2131362675;
    public static int issueTime=2131362695;
    /**
     * The layout_ names show the whole ordering rule. layout_1 and layout_2 (digits) precede
     * layout_POP, layout_RH, layout_T and layout_WindSpeed (uppercase), which precede
     * layout_container (lowercase). Values step by one from 2131362722 to 2131362729.
     */
    public static int layout_1=2131362722;
    public static int layout_2=2131362723;
    public static int layout_POP=2131362724;
    public static int layout_RH=2131362725;
    public static int layout_T=2131362726;
    public static int layout_WindSpeed=2131362727;
    public static int layout_container=2131362728;
    public static int layout_content=2131362729;
    public static int layout_home_cards=2131362740;
    public static int layout_home_item_container=2131362741;
    public static int layout_loading_message=2131362744;
    public static int layout_no_data=2131362745;
    public static int layout_rain=2131362747;
    public static int layout_temperture=2131362753;
    /**
     * The legend_ block holds seven names (apparent, desc, dew, pop, rh, temp and wind), each with
     * a bare, _label and _swatch field, giving 7 × 3 = 21 fields. They span 2131362758 to
     * 2131362779, which is 22 values, because 2131362761 between legend_apparent_swatch and
     * legend_desc is unassigned. The week_legend_ block repeats the same 21 names with no gap.
     */
    public static int legend_apparent=2131362758;
    public static int legend_apparent_label=2131362759;
    public static int legend_apparent_swatch=2131362760;
    public static int legend_desc=2131362762;
    public static int legend_desc_label=2131362763;
    public static int legend_desc_swatch=2131362764;
    public static int legend_dew=2131362765;
    public static int legend_dew_label=2131362766;
    public static int legend_dew_swatch=2131362767;
    public static int legend_pop=2131362768;
    public static int legend_pop_label=2131362769;
    public static int legend_pop_swatch=2131362770;
    public static int legend_rh=2131362771;
    public static int legend_rh_label=2131362772;
    public static int legend_rh_swatch=2131362773;
    public static int legend_temp=2131362774;
    public static int legend_temp_label=2131362775;
    public static int legend_temp_swatch=2131362776;
    public static int legend_wind=2131362777;
    public static int legend_wind_label=2131362778;
    public static int legend_wind_swatch=2131362779;
    public static int line_chart=2131362783;
    public static int list_column_header=2131362786;
    public static int loading_message=2131362802;
    public static int loading_message_hint=2131362803;
    public static int maxT=2131362850;
    public static int memo=2131362857;
    public static int minT=2131362868;
    public static int mode_chart=2131362871;
    public static int mode_switch=2131362872;
    public static int mode_text=2131362873;
    public static int month_cell_day=2131362875;
    public static int month_cell_root=2131362876;
    public static int month_cell_sub=2131362877;
    public static int month_page_grid=2131362883;
    /**
     * All 42 moon_ fields form one unbroken run from 2131362885 to 2131362926. moon_calendar_
     * precedes moon_card_ because l sorts before r.
     */
    public static int moon_appbar=2131362885;
    public static int moon_calendar_card=2131362886;
    public static int moon_calendar_grid=2131362887;
    public static int moon_calendar_month=2131362888;
    public static int moon_calendar_next=2131362889;
    public static int moon_calendar_prev=2131362890;
    public static int moon_calendar_weekdays=2131362891;
    public static int moon_card_icon=2131362892;
    public static int moon_card_title=2131362893;
    public static int moon_coordinator=2131362894;
    public static int moon_detail_distance=2131362895;
    public static int moon_detail_illumination=2131362896;
    public static int moon_detail_image=2131362897;
    public static int moon_detail_moonrise=2131362898;
    public static int moon_detail_moonset=2131362899;
    public static int moon_detail_next_full=2131362900;
    public static int moon_detail_next_new=2131362901;
    public static int moon_detail_phase_name=2131362902;
    public static int moon_detail_ruler=2131362903;
    public static int moon_detail_sphere=2131362904;
    public static int moon_detail_time=2131362905;
    public static int moon_hero=2131362906;
    public static int moon_hero_content=2131362907;
    public static int moon_hero_moon=2131362908;
    public static int moon_hero_texts=2131362909;
    public static int moon_illumination=2131362910;
    public static int moon_image=2131362911;
    public static int moon_next_full=2131362912;
    public static int moon_next_new=2131362913;
    public static int moon_page=2131362914;
    public static int moon_rise=2131362915;
    public static int moon_scroll=2131362916;
    public static int moon_scroll_content=2131362917;
    public static int moon_set=2131362918;
    public static int moon_text_block=2131362919;
    public static int moon_toolbar_appbar=2131362920;
    public static int moon_zoom_backdrop=2131362921;
    public static int moon_zoom_close=2131362922;
    public static int moon_zoom_image=2131362923;
    public static int moon_zoom_overlay=2131362924;
    public static int moon_zoom_sphere=2131362925;
    public static int moon_zoom_stage=2131362926;
    public static int notify_scroll_view=2131362987;
    public static int page_scrim=2131363030;
    public static int pop=2131363067;
    public static int pop_bar=2131363068;
    public static int pressure_desc=2131363081;
    public static int pressure_gauge=2131363082;
    public static int pressure_station=2131363083;
    public static int pressure_time=2131363084;
    public static int progressBar=2131363088;
    public static int rain=2131363103;
    public static int rainfall_desc=2131363106;
    public static int rainfall_station=2131363116;
    public static int rainfall_time=2131363117;
    public static int rainfall_value=2131363118;
    public static int recycler_view=2131363133;
    public static int rh=2131363147;
    /**
     * The seven row_ fields skip widely. The apparent high, low and values fields take 2131363157
     * to 2131363159, row_dew_values takes 2131363172, and the temp triple takes 2131363208 to
     * 2131363210.
     */
    public static int row_apparent_high=2131363157;
    public static int row_apparent_low=2131363158;
    public static int row_apparent_values=2131363159;
    public static int row_dew_values=2131363172;
    public static int row_temp_high=2131363208;
    public static int row_temp_low=2131363209;
    public static int row_temp_values=2131363210;
    public static int scrollview_content=2131363237;
    public static int section_title=2131363255;
    /**
     * The setting_ block is 17 consecutive values, 2131363267 to 2131363283. settings_title comes
     * after setting_wind, at 2131363285, because the underscore in setting_ sorts below the letter
     * s.
     */
    public static int setting_apparent=2131363267;
    public static int setting_apparent_high=2131363268;
    public static int setting_apparent_low=2131363269;
    public static int setting_apparent_values=2131363270;
    public static int setting_desc=2131363271;
    public static int setting_dew=2131363272;
    public static int setting_dew_values=2131363273;
    public static int setting_pop=2131363274;
    public static int setting_relative_date=2131363275;
    public static int setting_rh=2131363276;
    public static int setting_temp=2131363277;
    public static int setting_temp_high=2131363278;
    public static int setting_temp_label=2131363279;
    public static int setting_temp_low=2131363280;
    public static int setting_temp_values=2131363281;
    public static int setting_weekday=2131363282;
    public static int setting_wind=2131363283;
    public static int settings_title=2131363285;
    public static int space_50dp=2131363311;
    public static int strip_item_day=2131363345;
    public static int strip_item_lunar=2131363346;
    public static int strip_item_root=2131363347;
    public static int strip_item_weekday=2131363348;
    /**
     * The 24 sun_ fields are unbroken from 2131363353 to 2131363376. sunrise (2131363377) and
     * sunset (2131363379) follow them because sun_ sorts before sunr.
     */
    public static int sun_arc=2131363353;
    public static int sun_daylight=2131363354;
    public static int sun_event_icon=2131363355;
    public static int sun_event_label=2131363356;
    public static int sun_event_time=2131363357;
    public static int sun_first_light=2131363358;
    public static int sun_last_light=2131363359;
    public static int sun_longest_day=2131363360;
    public static int sun_month_bar=2131363361;
    public static int sun_month_list=2131363362;
    public static int sun_month_name=2131363363;
    public static int sun_month_rise=2131363364;
    public static int sun_month_set=2131363365;
    public static int sun_other_event=2131363366;
    public static int sun_page=2131363367;
    public static int sun_path=2131363368;
    public static int sun_primary_time=2131363369;
    public static int sun_rise=2131363370;
    public static int sun_scroll=2131363371;
    public static int sun_secondary_time=2131363372;
    public static int sun_set=2131363373;
    public static int sun_shortest_day=2131363374;
    public static int sun_toolbar_appbar=2131363375;
    public static int sun_town=2131363376;
    public static int sunrise=2131363377;
    public static int sunset=2131363379;
    public static int swipe_refresh=2131363388;
    public static int swipe_refresh_layout=2131363389;
    public static int temperature_slot=2131363449;
    public static int temperature_view=2131363450;
    public static int temperture=2131363451;
    public static int textview_moon=2131363516;
    public static int textview_no_data_hint=2131363517;
    public static int textview_no_data_title=2131363518;
    public static int textview_stale_age=2131363519;
    public static int textview_time=2131363520;
    public static int textview_wx=2131363521;
    public static int title=2131363533;
    public static int toolbar=2131363545;
    public static int top_space=2131363551;
    public static int town=2131363553;
    public static int town_now_weather_view=2131363555;
    public static int town_recyclerview=2131363556;
    public static int tv_minus=2131363605;
    public static int tv_temperature=2131363627;
    public static int tv_unit=2131363632;
    public static int uvi_desc=2131363651;
    public static int uvi_level=2131363652;
    public static int uvi_scale=2131363654;
    public static int uvi_station=2131363658;
    public static int uvi_time=2131363659;
    public static int uvi_value=2131363661;
    public static int view_city_one_week_chart=2131363669;
    public static int view_city_weather_assistant=2131363670;
    public static int view_home=2131363671;
    public static int view_one_city_today_tomorrow_grid=2131363673;
    public static int visibility_desc=2131363680;
    public static int visibility_station=2131363681;
    public static int visibility_time=2131363682;
    public static int visibility_value=2131363683;
    public static int weather_icon_view=2131363696;
    /**
     * The week_ block is 26 consecutive values, 2131363702 to 2131363727: one settings field, two
     * chart fields, 21 legend fields and two mode fields.
     */
    public static int week_btn_settings=2131363702;
    public static int week_chart_header=2131363703;
    public static int week_chart_legend=2131363704;
    public static int week_legend_apparent=2131363705;
    public static int week_legend_apparent_label=2131363706;
    public static int week_legend_apparent_swatch=2131363707;
    public static int week_legend_desc=2131363708;
    public static int week_legend_desc_label=2131363709;
    public static int week_legend_desc_swatch=2131363710;
    public static int week_legend_dew=2131363711;
    public static int week_legend_dew_label=2131363712;
    public static int week_legend_dew_swatch=2131363713;
    public static int week_legend_pop=2131363714;
    public static int week_legend_pop_label=2131363715;
    public static int week_legend_pop_swatch=2131363716;
    public static int week_legend_rh=2131363717;
    public static int week_legend_rh_label=2131363718;
    public static int week_legend_rh_swatch=2131363719;
    public static int week_legend_temp=2131363720;
    public static int week_legend_temp_label=2131363721;
    public static int week_legend_temp_swatch=2131363722;
    public static int week_legend_wind=2131363723;
    public static int week_legend_wind_label=2131363724;
    public static int week_legend_wind_swatch=2131363725;
    public static int week_mode_chart=2131363726;
    public static int week_mode_text=2131363727;
    /**
     * windDir and windSpeed sort ahead of wind_compass because D and S are uppercase. The six
     * wind_ fields then run from 2131363734 to 2131363742, with 2131363736, 2131363737 and
     * 2131363740 unassigned.
     */
    public static int windDir=2131363731;
    public static int windSpeed=2131363732;
    public static int wind_compass=2131363734;
    public static int wind_direction=2131363735;
    public static int wind_level=2131363738;
    public static int wind_speed=2131363739;
    public static int wind_station=2131363741;
    public static int wind_time=2131363742;
    /**
     * wx is last by name and holds the largest value, 2131363752, so every value lies within 1933
     * of T's 2131361819. Differences between two fields fit easily in an int, but sums do not:
     * 2131361819 + 2131363752 = 4262725571, which exceeds Integer.MAX_VALUE (2147483647) and wraps
     * to -32241725.
     */
    public static int wx=2131363752;
}
