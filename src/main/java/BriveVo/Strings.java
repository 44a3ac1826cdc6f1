package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * String resource ids; they take the generated R values.
 */
public abstract class Strings {
    public static int weather_image_title_satellite = R.string.weather_image_title_satellite;
    public static int weather_image_title_radar = R.string.weather_image_title_radar;
    public static int weather_image_title_rainfall = R.string.weather_image_title_rainfall;
    public static int weather_image_title_temperature = R.string.weather_image_title_temperature;
    public static int weather_image_title_lightning = R.string.weather_image_title_lightning;
    public static int weather_image_title_surface_chart = R.string.weather_image_title_surface_chart;
}
