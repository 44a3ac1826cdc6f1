package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class MainResourceIds {
    public static int bottom_tab_settings_dot = R.id.bottom_tab_settings_dot;
}
