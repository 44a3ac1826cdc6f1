package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class UILayoutIds {
    public static int list_item_ermi = R.layout.list_item_ermi;
    public static int list_item_weather_now = R.layout.list_item_weather_now;
}
