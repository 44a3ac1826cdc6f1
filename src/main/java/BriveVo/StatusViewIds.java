package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class StatusViewIds {
    public static int ad_banner = R.id.ad_banner;
    public static int appbar_layout = R.id.appbar_layout;
    public static int button_refresh_gps = R.id.button_refresh_gps;
    public static int icon_check = R.id.icon_check;
    public static int icon_pin = R.id.icon_pin;
    public static int item_tag = R.id.item_tag;
    public static int item_tag_2 = R.id.item_tag_2;
    public static int item_tag_row = R.id.item_tag_row;
    public static int progress_gps = R.id.progress_gps;
    public static int row_current = R.id.row_current;
    public static int text_subtitle = R.id.text_subtitle;
    public static int text_title = R.id.text_title;
    public static int toolbar = R.id.toolbar;
}
