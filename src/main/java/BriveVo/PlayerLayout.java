package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class PlayerLayout {
    public static int activity_satellite_image_player = R.layout.activity_satellite_image_player;
    public static int fragment_satellite_image_player = R.layout.fragment_satellite_image_player;
}
