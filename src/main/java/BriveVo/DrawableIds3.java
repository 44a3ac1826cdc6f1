package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class DrawableIds3 {
    public static int app_icon = R.drawable.app_icon;
    public static int bg_home_page_dot = R.drawable.bg_home_page_dot;
    public static int ic_stat_cloud_message = R.drawable.ic_stat_cloud_message;
    public static int ic_stat_earthquake_report = R.drawable.ic_stat_earthquake_report;
    public static int ic_stat_info = R.drawable.ic_stat_info;
}
