package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class RLayout {
    public static int notification_weather_information = R.layout.notification_weather_information;
    public static int notification_weather_information_big = R.layout.notification_weather_information_big;
}
