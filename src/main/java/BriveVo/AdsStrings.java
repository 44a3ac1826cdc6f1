package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Strings the code shows. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AdsStrings {
    public static int ads_choice_thanks = R.string.ads_choice_thanks;
    public static int ads_choice_thanks_plain = R.string.ads_choice_thanks_plain;
    public static int ads_choice_wait = R.string.ads_choice_wait;
    public static int ads_fullpage_close = R.string.ads_fullpage_close;
    public static int ads_house_badge = R.string.ads_house_badge;
}
