package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AppBarIds {
    public static int appbar_layout = R.id.appbar_layout;
    public static int toolbar = R.id.toolbar;
}
