package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Strings the code shows. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ImageSettingKeys {
    public static int weather_image_action_pause = R.string.weather_image_action_pause;
    public static int weather_image_action_play = R.string.weather_image_action_play;
    public static int weather_image_already_latest = R.string.weather_image_already_latest;
    public static int weather_image_radar_area_taiwan_nearby = R.string.weather_image_radar_area_taiwan_nearby;
    public static int weather_image_radar_area_wide = R.string.weather_image_radar_area_wide;
    public static int weather_image_radar_station_linyuan = R.string.weather_image_radar_station_linyuan;
    public static int weather_image_radar_station_nantun = R.string.weather_image_radar_station_nantun;
    public static int weather_image_radar_station_shulin = R.string.weather_image_radar_station_shulin;
    public static int weather_image_radar_type_no_terrain = R.string.weather_image_radar_type_no_terrain;
    public static int weather_image_radar_type_rainfall_radar = R.string.weather_image_radar_type_rainfall_radar;
    public static int weather_image_radar_type_terrain = R.string.weather_image_radar_type_terrain;
    public static int weather_image_rainfall_area_2day = R.string.weather_image_rainfall_area_2day;
    public static int weather_image_rainfall_area_3day = R.string.weather_image_rainfall_area_3day;
    public static int weather_image_rainfall_area_4day = R.string.weather_image_rainfall_area_4day;
    public static int weather_image_rainfall_area_5day = R.string.weather_image_rainfall_area_5day;
    public static int weather_image_rainfall_area_day_before = R.string.weather_image_rainfall_area_day_before;
    public static int weather_image_rainfall_area_today = R.string.weather_image_rainfall_area_today;
    public static int weather_image_rainfall_area_yesterday = R.string.weather_image_rainfall_area_yesterday;
    public static int weather_image_rainfall_type_colorblind_large = R.string.weather_image_rainfall_type_colorblind_large;
    public static int weather_image_rainfall_type_colorblind_small = R.string.weather_image_rainfall_type_colorblind_small;
    public static int weather_image_rainfall_type_gray_large = R.string.weather_image_rainfall_type_gray_large;
    public static int weather_image_rainfall_type_gray_small = R.string.weather_image_rainfall_type_gray_small;
    public static int weather_image_rainfall_type_normal_large = R.string.weather_image_rainfall_type_normal_large;
    public static int weather_image_rainfall_type_normal_small = R.string.weather_image_rainfall_type_normal_small;
    public static int weather_image_satellite_area_east_asia = R.string.weather_image_satellite_area_east_asia;
    public static int weather_image_satellite_area_global = R.string.weather_image_satellite_area_global;
    public static int weather_image_satellite_area_taiwan = R.string.weather_image_satellite_area_taiwan;
    public static int weather_image_satellite_type_color = R.string.weather_image_satellite_type_color;
    public static int weather_image_satellite_type_enhanced = R.string.weather_image_satellite_type_enhanced;
    public static int weather_image_satellite_type_mono = R.string.weather_image_satellite_type_mono;
    public static int weather_image_satellite_type_true_color = R.string.weather_image_satellite_type_true_color;
    public static int weather_image_satellite_type_visible = R.string.weather_image_satellite_type_visible;
    public static int weather_image_updated_at = R.string.weather_image_updated_at;
}
