package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Strings the code shows. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AdStrings {
    public static int ads_house_badge = R.string.ads_house_badge;
}
