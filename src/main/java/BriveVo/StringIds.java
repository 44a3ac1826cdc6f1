package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Strings the code shows. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class StringIds {
    public static int ads_house_badge = R.string.ads_house_badge;
    public static int city_layout_toggle_card = R.string.city_layout_toggle_card;
    public static int city_layout_toggle_list = R.string.city_layout_toggle_list;
    public static int fragment_title_airQualityLastBlockFragment = R.string.fragment_title_airQualityLastBlockFragment;
    public static int fragment_title_airQualityLastGaugeFragment = R.string.fragment_title_airQualityLastGaugeFragment;
    public static int fragment_title_cityWeatherAssistantFragment = R.string.fragment_title_cityWeatherAssistantFragment;
    public static int fragment_title_ermiLastBlockFragment = R.string.fragment_title_ermiLastBlockFragment;
    public static int fragment_title_ermiLastGaugeFragment = R.string.fragment_title_ermiLastGaugeFragment;
    public static int fragment_title_forecastTown1Week = R.string.fragment_title_forecastTown1Week;
    public static int fragment_title_forecastTown2Day = R.string.fragment_title_forecastTown2Day;
    public static int fragment_title_forecastTownOneWeekChartFragment = R.string.fragment_title_forecastTownOneWeekChartFragment;
    public static int fragment_title_forecastTownPre3HourChart = R.string.fragment_title_forecastTownPre3HourChart;
    public static int fragment_title_uviLastBlockFragment = R.string.fragment_title_uviLastBlockFragment;
    public static int fragment_title_uviLastGaugeFragment = R.string.fragment_title_uviLastGaugeFragment;
    public static int gis_stale_notice = R.string.gis_stale_notice;
    public static int gis_stale_notice_never = R.string.gis_stale_notice_never;
    public static int gis_updated_at = R.string.gis_updated_at;
    public static int password_toggle_content_description = R.string.password_toggle_content_description;
    public static int weather_image_error_next_reload = R.string.weather_image_error_next_reload;
    public static int weather_image_error_no_images = R.string.weather_image_error_no_images;
    public static int weather_image_error_two_lines = R.string.weather_image_error_two_lines;
    public static int weather_image_speed_seconds = R.string.weather_image_speed_seconds;
}
