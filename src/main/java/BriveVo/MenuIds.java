package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up and menus the code inflates. Each field takes the generated R value;
 * like the other holders, the fields are not final.
 */
public abstract class MenuIds {
    public static int forecast_image_actions = R.menu.forecast_image_actions;
    public static int main_menu_reload = R.id.main_menu_reload;
    public static int menu_forecast_one_town = R.menu.menu_forecast_one_town;
    public static int menu_image_viewer = R.menu.menu_image_viewer;
    public static int menu_moon_detail = R.menu.menu_moon_detail;
    public static int tide_image_activity = R.menu.tide_image_activity;
    public static int weather_image_player = R.menu.weather_image_player;
}
