package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class Drawables {
    public static int bg_announcement_home_card = R.drawable.bg_announcement_home_card;
    public static int ic_weather_transparent = R.drawable.ic_weather_transparent;
    public static int play = R.drawable.play;
    public static int speaker_off = R.drawable.speaker_off;
    public static int speaker_on = R.drawable.speaker_on;
    public static int stop = R.drawable.stop;
}
