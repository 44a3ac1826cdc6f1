package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ReloadViewIds {
    public static int reload_icon = R.id.reload_icon;
    public static int reload_progress = R.id.reload_progress;
}
