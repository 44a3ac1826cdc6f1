package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class DrawableIds2 {
    public static int ic_player_arrow_back = R.drawable.ic_player_arrow_back;
    public static int ic_player_pause = R.drawable.ic_player_pause;
    public static int ic_player_play = R.drawable.ic_player_play;
}
