package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class RDrawable {
    public static int ic_weather_transparent = R.drawable.ic_weather_transparent;
}
