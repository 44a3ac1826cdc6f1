package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class RId {
    public static int feels_like_detail = R.id.feels_like_detail;
    public static int humidity_value = R.id.humidity_value;
    public static int location_age = R.id.location_age;
    public static int location_full = R.id.location_full;
    public static int location_name = R.id.location_name;
    public static int menu_block = R.id.menu_block;
    public static int menu_blocked_list = R.id.menu_blocked_list;
    public static int menu_open_in_browser = R.id.menu_open_in_browser;
    public static int menu_prioritize = R.id.menu_prioritize;
    public static int precipitation_text = R.id.precipitation_text;
    public static int precipitation_value = R.id.precipitation_value;
    public static int sunrise_value = R.id.sunrise_value;
    public static int sunset_value = R.id.sunset_value;
    public static int temperature = R.id.temperature;
    public static int temperature_large = R.id.temperature_large;
    public static int update_time = R.id.update_time;
    public static int weather_description = R.id.weather_description;
    public static int weather_icon = R.id.weather_icon;
    public static int weather_icon_large = R.id.weather_icon_large;
    public static int wind_direction_icon = R.id.wind_direction_icon;
    public static int wind_speed_value = R.id.wind_speed_value;
}
