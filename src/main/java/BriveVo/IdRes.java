package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class IdRes {
    public static int ad_banner = R.id.ad_banner;
    public static int alertInfo = R.id.alertInfo;
    public static int appbar_layout = R.id.appbar_layout;
    public static int button_request_eew_test_message = R.id.button_request_eew_test_message;
    public static int button_sound = R.id.button_sound;
    public static int channelTitle = R.id.channelTitle;
    public static int channel_icon = R.id.channel_icon;
    public static int channel_name = R.id.channel_name;
    public static int debug_url = R.id.debug_url;
    public static int diff_time = R.id.diff_time;
    public static int drag_handle = R.id.drag_handle;
    public static int earthquakeScale = R.id.earthquakeScale;
    public static int earthquakeScale_gi = R.id.earthquakeScale_gi;
    public static int earthquake_no = R.id.earthquake_no;
    public static int earthquake_received_fragment_preference = R.id.earthquake_received_fragment_preference;
    public static int fragment_earthquake = R.id.fragment_earthquake;
    public static int gis_bottom_bar = R.id.gis_bottom_bar;
    public static int gis_stale_notice = R.id.gis_stale_notice;
    public static int gis_update_toast = R.id.gis_update_toast;
    public static int google_map_type_hybrid = R.id.google_map_type_hybrid;
    public static int google_map_type_normal = R.id.google_map_type_normal;
    public static int google_map_type_satellite = R.id.google_map_type_satellite;
    public static int google_map_type_terrain = R.id.google_map_type_terrain;
    public static int icon_check = R.id.icon_check;
    public static int icon_outline = R.id.icon_outline;
    public static int icon_water = R.id.icon_water;
    public static int image = R.id.image;
    public static int imageview = R.id.imageview;
    public static int item_tag = R.id.item_tag;
    public static int item_tag_2 = R.id.item_tag_2;
    public static int item_tag_row = R.id.item_tag_row;
    public static int magnitude = R.id.magnitude;
    public static int magnitude_layout = R.id.magnitude_layout;
    public static int main_menu_browser = R.id.main_menu_browser;
    public static int main_menu_map = R.id.main_menu_map;
    public static int main_menu_reload = R.id.main_menu_reload;
    public static int main_menu_share = R.id.main_menu_share;
    public static int map = R.id.map;
    public static int max_intensity = R.id.max_intensity;
    public static int max_intensity_layout = R.id.max_intensity_layout;
    public static int max_intensity_title = R.id.max_intensity_title;
    public static int noti_custom_time = R.id.noti_custom_time;
    public static int play_badge = R.id.play_badge;
    public static int progressBar = R.id.progressBar;
    public static int recycler_view = R.id.recycler_view;
    public static int relativePosition = R.id.relativePosition;
    public static int resolve_progress = R.id.resolve_progress;
    public static int row_favorite = R.id.row_favorite;
    public static int sWaveArrivalTime = R.id.sWaveArrivalTime;
    public static int sWaveCountDownTime_ms = R.id.sWaveCountDownTime_ms;
    public static int sWaveCountDownTime_sec = R.id.sWaveCountDownTime_sec;
    public static int scale_title = R.id.scale_title;
    public static int sliding_header_title = R.id.sliding_header_title;
    public static int status_message = R.id.status_message;
    public static int switch_heat_map = R.id.switch_heat_map;
    public static int switch_show_player = R.id.switch_show_player;
    public static int switch_show_type = R.id.switch_show_type;
    public static int text_name = R.id.text_name;
    public static int time = R.id.time;
    public static int title = R.id.title;
    public static int toolbar = R.id.toolbar;
    public static int weather_icon_local = R.id.weather_icon_local;
    public static int weather_icon_remote = R.id.weather_icon_remote;
    public static int weather_icon_title = R.id.weather_icon_title;
    public static int webview_container = R.id.webview_container;
    public static int youtube_player_view = R.id.youtube_player_view;
}
