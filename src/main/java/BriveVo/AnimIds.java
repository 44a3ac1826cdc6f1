package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Animations the code runs. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AnimIds {
    public static int settings_hold = R.anim.settings_hold;
    public static int settings_slide_in_left = R.anim.settings_slide_in_left;
    public static int settings_slide_out_left = R.anim.settings_slide_out_left;
}
