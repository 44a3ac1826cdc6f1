package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AdsDrawables {
    public static int ads_house_badge_bg = R.drawable.ads_house_badge_bg;
}
