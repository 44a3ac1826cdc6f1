package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class Ids {
    public static int announcement_detail_date = R.id.announcement_detail_date;
    public static int announcement_detail_hero = R.id.announcement_detail_hero;
    public static int announcement_detail_level = R.id.announcement_detail_level;
    public static int announcement_detail_message = R.id.announcement_detail_message;
    public static int announcement_detail_text = R.id.announcement_detail_text;
    public static int announcement_detail_title = R.id.announcement_detail_title;
    public static int announcement_detail_web = R.id.announcement_detail_web;
    public static int announcement_line_level = R.id.announcement_line_level;
    public static int announcement_line_text = R.id.announcement_line_text;
    public static int appbar_layout = R.id.appbar_layout;
    public static int camera_preview = R.id.camera_preview;
    public static int colon = R.id.colon;
    public static int demo_message = R.id.demo_message;
    public static int earthquakeScale_title = R.id.earthquakeScale_title;
    public static int fragment_eew = R.id.fragment_eew;
    public static int intensity_scale_background = R.id.intensity_scale_background;
    public static int map = R.id.map;
    public static int toolbar = R.id.toolbar;
}
