package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class DrawableRes {
    public static int app_icon = R.drawable.app_icon;
}
