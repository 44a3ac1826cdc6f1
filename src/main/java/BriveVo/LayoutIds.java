package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutIds {
    public static int activity_airquality = R.layout.activity_airquality;
    public static int activity_disaster_prevention_map = R.layout.activity_disaster_prevention_map;
    public static int activity_ermi = R.layout.activity_ermi;
    public static int activity_forecast_one_city = R.layout.activity_forecast_one_city;
    public static int activity_forecast_one_town = R.layout.activity_forecast_one_town;
    public static int activity_main = R.layout.activity_main;
    public static int activity_moon_detail = R.layout.activity_moon_detail;
    public static int activity_predict_image = R.layout.activity_predict_image;
    public static int activity_sun_detail = R.layout.activity_sun_detail;
    public static int activity_survey = R.layout.activity_survey;
    public static int activity_uvi = R.layout.activity_uvi;
    public static int activity_weather_now = R.layout.activity_weather_now;
    public static int card_city_forecast_tile = R.layout.card_city_forecast_tile;
    public static int dialog_eew_screenshot_viewer = R.layout.dialog_eew_screenshot_viewer;
    public static int dialog_forecast_chart_settings = R.layout.dialog_forecast_chart_settings;
    public static int fragment_forecast_city_one_week = R.layout.fragment_forecast_city_one_week;
    public static int fragment_forecast_city_weather_assistant = R.layout.fragment_forecast_city_weather_assistant;
    public static int fragment_forecast_one_city_today_tomorrow_grid = R.layout.fragment_forecast_one_city_today_tomorrow_grid;
    public static int fragment_home = R.layout.fragment_home;
    public static int fragment_observe_uvi = R.layout.fragment_observe_uvi;
    public static int fragment_observe_weather_now = R.layout.fragment_observe_weather_now;
    public static int item_airquality = R.layout.item_airquality;
    public static int item_card_town_now = R.layout.item_card_town_now;
    public static int item_city_section_header = R.layout.item_city_section_header;
    public static int item_moon_calendar_day = R.layout.item_moon_calendar_day;
    public static int item_one_city_today_tomorrow = R.layout.item_one_city_today_tomorrow;
    public static int item_quake_row_area_chip = R.layout.item_quake_row_area_chip;
    public static int item_rainfall = R.layout.item_rainfall;
    public static int item_sun_month = R.layout.item_sun_month;
    public static int list_item_uvi = R.layout.list_item_uvi;
    public static int page_earthquake_report = R.layout.page_earthquake_report;
    public static int page_home = R.layout.page_home;
    public static int page_today_and_tomorrow = R.layout.page_today_and_tomorrow;
    public static int row_city_forecast = R.layout.row_city_forecast;
    public static int row_town_now = R.layout.row_town_now;
    public static int view_all_town_grid_in_city = R.layout.view_all_town_grid_in_city;
    public static int view_calendar_info = R.layout.view_calendar_info;
    public static int view_forecast_city_weather_assistant = R.layout.view_forecast_city_weather_assistant;
    public static int view_forecast_town_hourly_chart = R.layout.view_forecast_town_hourly_chart;
    public static int view_forecast_town_one_week_dumbbell_channel_chart = R.layout.view_forecast_town_one_week_dumbbell_channel_chart;
    public static int view_home_air_quality_card = R.layout.view_home_air_quality_card;
    public static int view_home_almanac_card = R.layout.view_home_almanac_card;
    public static int view_home_ermi_card = R.layout.view_home_ermi_card;
    public static int view_home_humidity_card = R.layout.view_home_humidity_card;
    public static int view_home_moon_card = R.layout.view_home_moon_card;
    public static int view_home_pressure_card = R.layout.view_home_pressure_card;
    public static int view_home_rainfall_card = R.layout.view_home_rainfall_card;
    public static int view_home_sun_card = R.layout.view_home_sun_card;
    public static int view_home_uvi_card = R.layout.view_home_uvi_card;
    public static int view_home_visibility_card = R.layout.view_home_visibility_card;
    public static int view_home_wind_card = R.layout.view_home_wind_card;
    public static int view_one_city_today_tomorrow_grid = R.layout.view_one_city_today_tomorrow_grid;
    public static int view_quake_tab_item = R.layout.view_quake_tab_item;
    public static int view_temperature = R.layout.view_temperature;
    public static int view_town_now_weather = R.layout.view_town_now_weather;
}
