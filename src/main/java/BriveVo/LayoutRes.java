package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutRes {
    public static int actionview_gis_reload_progress = R.layout.actionview_gis_reload_progress;
    public static int activity_earthquake_recevied_preference = R.layout.activity_earthquake_recevied_preference;
    public static int activity_earthquake_report_item = R.layout.activity_earthquake_report_item;
    public static int activity_earthquake_report_map = R.layout.activity_earthquake_report_map;
    public static int activity_eew_test_message = R.layout.activity_eew_test_message;
    public static int activity_ermi = R.layout.activity_ermi;
    public static int activity_rainfall = R.layout.activity_rainfall;
    public static int activity_webview = R.layout.activity_webview;
    public static int fragment_eew = R.layout.fragment_eew;
    public static int fragment_observe_earthquake_map_slide = R.layout.fragment_observe_earthquake_map_slide;
    public static int fragment_observe_ermi = R.layout.fragment_observe_ermi;
    public static int fragment_observe_rainfall = R.layout.fragment_observe_rainfall;
    public static int item_list_card = R.layout.item_list_card;
    public static int item_location_current = R.layout.item_location_current;
    public static int item_location_favorite = R.layout.item_location_favorite;
    public static int item_quake_area_chip = R.layout.item_quake_area_chip;
    public static int item_status = R.layout.item_status;
    public static int item_video_card = R.layout.item_video_card;
    public static int layout_city_town_choose_listview = R.layout.layout_city_town_choose_listview;
    public static int listview_item_choose_city_town = R.layout.listview_item_choose_city_town;
    public static int view_weather_icon = R.layout.view_weather_icon;
}
