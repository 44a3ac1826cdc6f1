package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Styles the code applies. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ThemeRes {
    public static int AppTheme_MyTheme = R.style.AppTheme_MyTheme;
}
