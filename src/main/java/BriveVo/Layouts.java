package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class Layouts {
    public static int activity_announcement_detail = R.layout.activity_announcement_detail;
    public static int activity_announcement_list = R.layout.activity_announcement_list;
    public static int activity_cwbeew = R.layout.activity_cwbeew;
    public static int activity_image_viewer = R.layout.activity_image_viewer;
    public static int activity_weather_widget_configure = R.layout.activity_weather_widget_configure;
    public static int activity_webview = R.layout.activity_webview;
    public static int fragment_my_favorite_town_list = R.layout.fragment_my_favorite_town_list;
    public static int item_announcement_home_line = R.layout.item_announcement_home_line;
    public static int item_intensity_setting = R.layout.item_intensity_setting;
}
