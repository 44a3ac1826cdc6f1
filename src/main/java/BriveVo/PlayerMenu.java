package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Menus the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class PlayerMenu {
    public static int radar_image_player = R.menu.radar_image_player;
    public static int rainfall_image_player = R.menu.rainfall_image_player;
    public static int satellite_image_player = R.menu.satellite_image_player;
    public static int temperature_image_player = R.menu.temperature_image_player;
}
